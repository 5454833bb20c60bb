package androidx.activity;

/**
 * The app's R8-outlined string helper (the name R8 gave it; no AndroidX artifact holds it).
 */
public final class a {

    /**
     * s without its first start and last end characters: h("00:11:22:33:44:55:", 1, 0) gives
     * "00:11:22:33:44:55".
     */
    public static String h(String s, int end, int start) {
        return s.substring(start, s.length() - end);
    }
}
