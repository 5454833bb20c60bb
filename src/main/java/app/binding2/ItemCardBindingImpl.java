/*
 * Fills a CardView with a native ad built from three variables. Each setter stores its value, ORs
 * its own bit into mDirtyFlags and requests a rebind. executeBindings then passes the current
 * item, config and settings to AdViewUtils.showNativeAd whenever any bit is set.
 */
package app.binding2;

import adunit.AdUnit;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.ads.view.AdViewUtils;
import ads.manager.AdSize2;
import scene.AdScene;

public final class ItemCardBindingImpl extends ItemCardBinding {

    public long mDirtyFlags;

    /**
     * Stores only the card and leaves mDirtyFlags at 0, so nothing is pending until a setter or
     * invalidateAll runs.
     */
    public ItemCardBindingImpl(Object bindingComponent, View root, CardView card) {
        super(bindingComponent, root, card);
    }

    /**
     * Built from the inflated layout as CardBindingImpl is: the root CardView is the one bound
     * view, every flag starts dirty and the binding is linked to its root before the first pass.
     */
    public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, (CardView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        mDirtyFlags = -1L;
        card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids are 16 for the item (bit 0x4), 12 for settings (0x2) and 29 for config (0x1); any
        // other id returns false without changing state.
        if (16 == variableId) {
            setItem((AdSize2) variable);
        } else if (12 == variableId) {
            setSettings((AdUnit) variable);
        } else if (29 == variableId) {
            setConfig((AdScene) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setSettings(@Nullable AdUnit Settings) {
        this.mSettings = Settings;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setConfig(@Nullable AdScene Config) {
        this.mConfig = Config;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdScene config = mConfig;
        AdUnit settings = mSettings;
        AdSize2 item = mItem;

        // 0xf covers all four bits, so a single changed variable still redraws the card with all
        // three values, including any that are still null.
        if ((dirtyFlags & 0xfL) != 0) {
            AdViewUtils.showNativeAd(card, item, config, settings);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 marks a full invalidation and replaces any bits already set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setItem(@Nullable AdSize2 Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
