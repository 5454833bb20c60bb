/*
 * Declares data binding ids as int constants, plus a SparseArray naming every id from 0 to 40.
 * Only some ids get a constant here, yet each constant's value equals the index of its own name in
 * keys, so keys.get(BR.vm) returns "vm".
 */
package pro.clean.greatful.cleaner;

import android.util.SparseArray;

public abstract class BR {
    /**
     * Gaps between constant values, such as 3 to 6 here, are ids that appear only in keys.
     */
    public static final int adapter = 1;

    public static final int addListener = 2;

    public static final int click = 7;

    public static final int clickProxy = 8;

    public static final int deviceAdapter = 15;

    public static final int info = 20;

    public static final int listener = 27;

    public static final int managerLayout = 28;

    public static final int networkAdapter = 30;

    public static final int onRecycleAttachChangeListener = 31;

    public static final int spinnerListener = 36;

    public static final int vm = 38;

    public static final int webClient = 39;

    /**
     * The capacity of 41 matches the 41 ids put below. A get on an id outside 0 to 40 returns
     * null.
     */
    public static final SparseArray keys = new SparseArray<>(41);

    static {
        // Id 0 is named "_all" and has no matching constant in this class.
        keys.put(0, "_all");
        keys.put(1, "adapter");
        keys.put(2, "addListener");
        keys.put(3, "afterSize");
        keys.put(4, "beforeSize");
        keys.put(5, "btnConfirm");
        keys.put(6, "callback");
        keys.put(7, "click");
        keys.put(8, "clickProxy");
        keys.put(9, "configBannerMob");
        keys.put(10, "configMobBannerComplete");
        keys.put(11, "configMobNativeComplete");
        keys.put(12, "configNativeMob");
        keys.put(13, "content");
        keys.put(14, "contentStr");
        keys.put(15, "deviceAdapter");
        keys.put(16, "fromType");
        keys.put(17, "fromTypeComplete");
        keys.put(18, "fromTypeScann");
        keys.put(19, "gifResId");
        keys.put(20, "info");
        keys.put(21, "isAnim");
        keys.put(22, "isCompress");
        keys.put(23, "isError");
        keys.put(24, "isScale");
        keys.put(25, "isStar");
        keys.put(26, "layoutManager");
        keys.put(27, "listener");
        keys.put(28, "managerLayout");
        keys.put(29, "nativeType");
        keys.put(30, "networkAdapter");
        keys.put(31, "onRecycleAttachChangeListener");
        keys.put(32, "path");
        keys.put(33, "progressNumber");
        keys.put(34, "quality");
        keys.put(35, "scanIcon");
        keys.put(36, "spinnerListener");
        keys.put(37, "today");
        keys.put(38, "vm");
        keys.put(39, "webClient");
        keys.put(40, "yesterday");
    }
}
