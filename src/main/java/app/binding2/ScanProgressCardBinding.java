/*
 * Fills two ad cards, a progress bar and a percent label from six bound values, and passes taps on
 * the action image to the ProgressModel. Each setter stores its value, sets its own dirty bit and
 * requests a rebind: 1 statusInfo, 2 firstItem, 4 secondItem, 8 progressModel, 16 settings, 32
 * percent, and 64 for a full refresh. executeBindings clears the bits under the lock and uses
 * masks, so each view is touched only when one of its inputs changed. The progress model drives no
 * view; onClick reads it at tap time.
 */
package app.binding2;

import adunit.AdUnit;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ads.view.AdViewUtils;
import ads.manager.AdSize2;
import pro.clean.greatful.cleaner.R;
import scene.AdScene;
import scan.ProgressModel;

public final class ScanProgressCardBinding extends ScanProgressBinding implements app.callback.ClickHandler {
    public final ImageView actionImage;
    public long dirtyFlags;
    public final app.callback.ClickListener imageClickListener;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The percent row gets slot 6 of the 7-slot array but no field.
        viewIndexes.put(R.id.percent_liner, 6);
    }

    public ScanProgressCardBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexes));
    }

    // Maps the views once and hands them to the main constructor.
    private ScanProgressCardBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 5 becomes firstCard and slot 4 secondCard; slot 1 is the action image, 2 the label
        // and 3 the bar.
        super(component, view, (CardView) bindings[5], (CardView) bindings[4], (ProgressBar) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.actionImage = (ImageView) bindings[1];
        this.actionImage.setTag(null);
        this.progressBar.setTag(null);
        this.percentText.setTag(null);
        setRootTag(view);
        this.imageClickListener = new app.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // The id is ignored because only the action image uses this handler; with no ProgressModel
        // set, the tap does nothing.
        ProgressModel progressModel = this.progressModel;
        if (progressModel != null) {
            progressModel.onImageClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask in executeBindings, so a full refresh reruns all the
            // view updates.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // The known ids are 29, 9, 12, 8, 16 and 33. Any other id returns false, and a value of
        // the wrong type throws on the cast.
        if (29 == variableId) {
            setStatusInfo((AdSize2) obj);
        } else if (9 == variableId) {
            setFirstItem((AdUnit) obj);
        } else if (12 == variableId) {
            setSecondItem((AdUnit) obj);
        } else if (8 == variableId) {
            setProgressModel((ProgressModel) obj);
        } else if (16 == variableId) {
            setSettings((AdScene) obj);
        } else if (33 != variableId) {
            return false;
        } else {
            setPercent((Integer) obj);
        }
        return true;
    }

    @Override
    public final void setFirstItem(AdUnit adPlacement) {
        this.firstItem = adPlacement;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setSecondItem(AdUnit adPlacement) {
        this.secondItem = adPlacement;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final void setProgressModel(ProgressModel progressModel) {
        this.progressModel = progressModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setStatusInfo(AdSize2 ad) {
        this.statusInfo = ad;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setPercent(Integer num) {
        this.percent = num;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void setSettings(AdScene adSettings) {
        this.settings = adSettings;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        int progress;
        String percentLabel;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AdSize2 statusInfo = this.statusInfo;
        AdUnit firstItem = this.firstItem;
        AdUnit secondItem = this.secondItem;
        AdScene settings = this.settings;
        Integer percent = this.percent;
        // 85 is 64+16+4+1: the native card reloads on a full refresh or on a change to settings,
        // secondItem or statusInfo.
        long nativeFlags = flags & 85;
        // 82 is 64+16+2: the banner card reloads on a full refresh or on a change to settings or
        // firstItem.
        long bannerFlags = flags & 82;
        // 96 is 64+32: the bar and the label change only on a full refresh or a new percent.
        long percentFlags = flags & 96;
        if (percentFlags != 0) {
            // A null percent unboxes to 0. For example, 42 sets the bar to 42 and the label to
            // "42", while null gives 0 and "0".
            progress = ViewDataBinding.safeUnbox(percent);
            percentLabel = String.valueOf(progress);
        } else {
            percentLabel = null;
            progress = 0;
        }
        if (bannerFlags != 0) {
            // A settings change alone reruns both the banner and the native calls, since both
            // masks include bit 16.
            AdViewUtils.showBannerAd(this.firstCard, settings, firstItem);
        }
        if (nativeFlags != 0) {
            AdViewUtils.showNativeAd(this.secondCard, statusInfo, settings, secondItem);
        }
        // The click listener is attached only on a full refresh.
        if ((flags & 64) != 0) {
            this.actionImage.setOnClickListener(this.imageClickListener);
        }
        if (percentFlags != 0) {
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.percentText, percentLabel);
        }
    }
}
