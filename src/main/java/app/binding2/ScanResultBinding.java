/*
 * Concrete binding for the scan result screen: two cards filled with ad data, and three texts
 * whose strings, together with the icon's check state, follow the isError flag. Each setter stores
 * its variable in the base class, sets one dirty bit and requests a rebind. executeBindings then
 * takes the bits and updates only the views whose mask matches. A click on the title calls
 * onActionClick on the current result model.
 */
package app.binding2;

import adunit.AdUnit;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ads.manager.AdSize2;
import app.ads.view.AdViewUtils;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import util.CheckBoxUtils;
import pro.clean.greatful.cleaner.R;
import scan.ProgressModel;
import scene.AdScene;

/**
 * Binds the scan result cards. Dirty bits: 0x1 secondItem, 0x2 scanResult, 0x4 fileItem, 0x8
 * firstItem, 0x10 resultItem, 0x20 isError, 0x40 full rebind.
 */
public final class ScanResultBinding extends ResultCardsBinding implements ClickHandler {

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * the first pass.
     */
    public long dirtyFlags = -1L;
    /**
     * Shared click listener; onClick ignores the id it passes and acts on whatever result model is
     * set at click time.
     */
    public final ClickListener clickListener;

    public ScanResultBinding(View viewRoot, DataBindingComponent component) {
        // mapBindings collects the 7 views found by their binding tags into an array, index 0
        // being the root ConstraintLayout.
        this(viewRoot, component, ViewDataBinding.mapBindings(component, viewRoot, 7, null, null));
    }

    private ScanResultBinding(View viewRoot, DataBindingComponent component, Object[] bindings) {
        super(
                component, viewRoot, (CardView) bindings[6], (CardView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        topCard.setTag(null);
        bottomCard.setTag(null);
        titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        subtitleText.setTag(null);
        iconView.setTag(null);
        valueText.setTag(null);
        setRootTag(viewRoot);
        clickListener = new ClickListener(this, 1);
        // Runs last so the first pass sees 0x40 and binds every view, the title click listener
        // included.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        AdUnit secondItem = this.secondItem;
        AdScene scanItem = this.scanResult;
        AdSize2 fileItem = this.fileItem;
        AdUnit firstItem = this.firstItem;
        Boolean isError = this.isError;
        String titleString = null;
        String subtitleString = null;
        String valueString = null;
        boolean safeIsError = false;
        // The texts depend only on isError (0x20) or a full rebind (0x40). A null isError unboxes
        // to false, which selects the back_home, phone_safe and virus_complete strings.
        long effectiveDirty = dirty & 0x60L;
        if (effectiveDirty != 0L) {
            safeIsError = ViewDataBinding.safeUnbox(isError);
            if (effectiveDirty != 0L) {
                dirty |= safeIsError ? 5376L : 2688L;
            }
            titleString = titleText.getResources().getString(safeIsError ? R.string.rescan_txt : R.string.back_home_txt);
            subtitleString = subtitleText.getResources().getString(safeIsError ? R.string.nor_yet_txt : R.string.phone_safe_txt);
            valueString = valueText.getResources().getString(safeIsError ? R.string.no_results_txt : R.string.virus_complete_txt);
        }
        // 0x4a is scanResult, firstItem or full rebind: setFirst alone sets 0x8 and refreshes only
        // the top card.
        if ((dirty & 0x4aL) != 0L) {
            AdViewUtils.showBannerAd(topCard, scanItem, firstItem);
        }
        // 0x47 is secondItem, scanResult, fileItem or full rebind, so a new scanResult refreshes
        // both cards.
        if ((dirty & 0x47L) != 0L) {
            AdViewUtils.showNativeAd(bottomCard, fileItem, scanItem, secondItem);
        }
        // setResult's 0x10 is in no mask here, since the result model is read only when the title
        // is clicked.
        if ((dirty & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(titleText, titleString);
            TextViewBindingAdapter.setText(subtitleText, subtitleString);
            CheckBoxUtils.setChecked(iconView, safeIsError);
            TextViewBindingAdapter.setText(valueText, valueString);
        }
        // Attached once, on full rebind; the listener stays on the view between passes.
        if ((dirty & 0x40L) != 0L) {
            titleText.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone already matches every mask in executeBindings.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int localIndex) {
        // This binding registers no observable, so there is no field change to act on.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 11, 17, 29, 10, 8 and 23 route to their typed setters; any other id returns false so
        // the caller knows this binding lacks that variable. A value of the wrong type throws
        // ClassCastException.
        if (11 == variableId) {
            setSecond((AdUnit) value);
        } else if (17 == variableId) {
            setScan((AdScene) value);
        } else if (29 == variableId) {
            setFile((AdSize2) value);
        } else if (10 == variableId) {
            setFirst((AdUnit) value);
        } else if (8 == variableId) {
            setResult((ProgressModel) value);
        } else {
            if (23 != variableId) return false;
            setIsError((Boolean) value);
        }
        return true;
    }

    @Override
    public final void onClick(int viewId) {
        ProgressModel result = this.resultItem;
        if (result != null) {
            result.onActionClick();
        }
    }

    @Override
    public final void setFirst(AdUnit item) {
        super.firstItem = item;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setScan(AdScene item) {
        super.scanResult = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setIsError(Boolean flag) {
        super.isError = flag;
        synchronized (this) {
            // setIsError(true) sets 0x20, so the next pass swaps all three texts to the rescan,
            // not-yet and no-results strings and checks the icon.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setSecond(AdUnit item) {
        super.secondItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setResult(ProgressModel result) {
        super.resultItem = result;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setFile(AdSize2 item) {
        super.fileItem = item;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
}
