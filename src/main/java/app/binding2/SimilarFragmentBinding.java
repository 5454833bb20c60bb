/*
 * Binds a screen that embeds a scanner layout: it copies values from a SimilarViewModel into the
 * included binding and forwards taps on an icon to the SimilarListState. Three ObservableFields of
 * the view model are registered as local fields 0, 2 and 3. When one fires, onFieldChange sets its
 * dirty bit, and the next executeBindings re-reads the field and passes it to the include. Bit 16
 * marks a new view model, 32 a new list state and 128 a full refresh. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each cover the include too, so both bindings stay in
 * step.
 */
package app.binding2;

import adunit.AdUnit;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ads.manager.AdSize2;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.ui.similar.SimilarViewModel;
import scene.AdScene;
import similar.SimilarListState;

public final class SimilarFragmentBinding extends ScanBaseBinding implements app.callback.ClickHandler {
    public final app.callback.ClickListener iconClickListener;
    public final ImageView iconImage;
    public long dirtyFlags;
    /**
     * Five slots: the root at slot 0 includes the scanner layout, whose binding fills slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        includedLayouts.setIncludes(0, new String[]{"scanner_"}, new int[]{2}, new int[]{R.layout.scanner_});
        // The id-only views take slots 3 and 4 but get no fields.
        viewIndexes.put(R.id.rel1, 3);
        viewIndexes.put(R.id.type_txt, 4);
    }

    public SimilarFragmentBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIndexes));
    }

    // Maps the views once and hands them to the main constructor.
    private SimilarFragmentBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ScanCardBindingBase) bindings[2]);
        this.dirtyFlags = -1;
        // Registers the include with this binding so its rebind requests go through this one.
        setContainedBinding(this.scanBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        setRootTag(view);
        this.iconClickListener = new app.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        SimilarListState similarListState = this.listState;
        if (similarListState != null) {
            similarListState.onImageClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so callers see pending bindings even when this
        // binding itself is clean.
        return this.scanBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone suffices, because every mask in executeBindings includes it.
            this.dirtyFlags = 128L;
        }
        // Invalidating the include marks all of its views dirty as well, not just this binding's.
        this.scanBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which is how ObservableField.set
        // reports; any other field id is ignored. Returning true lets the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                // selected count
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                // included scan binding
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                // scan count
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                // status text
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so both bindings use one lifecycle.
        this.scanBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 38 takes the view model, 8 the list state and 1 the adapter; any other id returns
        // false.
        if (38 == i) {
            this.viewModel = (SimilarViewModel) obj;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
            return true;
        } else if (8 == i) {
            // The list state drives no view; onClick reads it at tap time.
            this.listState = (SimilarListState) obj;
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
            return true;
        } else if (1 != i) {
            return false;
        } else {
            // The adapter variable has no bindings in this layout.
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        AdScene pageType;
        AdUnit bannerAdUnit;
        AdUnit nativeAdUnit;
        AdSize2 adPosition;
        Integer selectedCount;
        Integer scanCount;
        int scanVisibility;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SimilarViewModel similarViewModel = this.viewModel;
        String statusText = null;
        // 157 is 128+16+8+4+1: a full refresh, a new view model or a change in any of the three
        // observed fields.
        if ((flags & 157) != 0) {
            if ((flags & 145) != 0) {
                // updateRegistration re-points local field 0 at the current view model's field; a
                // null view model unregisters it and leaves the count null.
                ObservableField<Integer> selectedCountField = similarViewModel != null ? similarViewModel.selectedCount : null;
                updateRegistration(0, selectedCountField);
                selectedCount = selectedCountField != null ? selectedCountField.get() : null;
            } else {
                selectedCount = null;
            }
            if ((flags & 144) != 0 && similarViewModel != null) {
                // These four plain fields are not observed, so they are re-read only with a new
                // view model or a full refresh (mask 144 = 128+16).
                bannerAdUnit = similarViewModel.bannerAdUnit;
                pageType = similarViewModel.pageType;
                nativeAdUnit = similarViewModel.nativeAdUnit;
                adPosition = similarViewModel.adPosition;
            } else {
                pageType = null;
                bannerAdUnit = null;
                nativeAdUnit = null;
                adPosition = null;
            }
            // 148 is 128+16+4: a new view model, a full refresh or a change in the scan count.
            long scanFlags = flags & 148;
            if (scanFlags != 0) {
                ObservableField<Integer> scanCountField = similarViewModel != null ? similarViewModel.scanCount : null;
                updateRegistration(2, scanCountField);
                scanCount = scanCountField != null ? scanCountField.get() : null;
                // safeUnbox turns a null count into 0. The scan view stays visible until the
                // count reaches 100, then becomes GONE.
                boolean scanFinished = ViewDataBinding.safeUnbox(scanCount) >= 100;
                if (scanFlags != 0) {
                    flags |= scanFinished ? 512L : 256L;
                }
                scanVisibility = scanFinished ? View.GONE : View.VISIBLE;
            } else {
                scanCount = null;
                // 0 equals View.VISIBLE, but the value is only applied under mask 148, where it is
                // always computed above.
                scanVisibility = 0;
            }
            // 152 is 128+16+8: the status text is re-read on a new view model, a full refresh or a
            // change to the text itself.
            if ((flags & 152) != 0) {
                ObservableField<String> statusTextField = similarViewModel != null ? similarViewModel.statusText : null;
                updateRegistration(3, statusTextField);
                if (statusTextField != null) {
                    statusText = statusTextField.get();
                }
            }
        } else {
            statusText = null;
            bannerAdUnit = null;
            selectedCount = null;
            scanCount = null;
            pageType = null;
            nativeAdUnit = null;
            scanVisibility = 0;
            adPosition = null;
        }
        if ((flags & 145) != 0) {
            // selectedCount is the include's icon state (maxProgress), scanCount its progress bar.
            this.scanBinding.setMaxProgress(selectedCount);
        }
        if ((flags & 152) != 0) {
            this.scanBinding.setLabel(statusText);
        }
        if ((flags & 144) != 0) {
            this.scanBinding.setCardItem(pageType);
            this.scanBinding.setCardInfo(bannerAdUnit);
            this.scanBinding.setThumbnail(adPosition);
            this.scanBinding.setSecondCardInfo(nativeAdUnit);
        }
        if ((flags & 148) != 0) {
            // Visibility and progress change together, so the include hides in the same pass in
            // which the count reaches 100.
            this.scanBinding.getRoot().setVisibility(scanVisibility);
            this.scanBinding.setProgress(scanCount);
        }
        if ((flags & 128) != 0) {
            this.iconImage.setOnClickListener(this.iconClickListener);
        }
        // Runs the include's pending bindings after its setters, so the values set above reach its
        // views in this same pass.
        executeBindingsOn(this.scanBinding);
    }
}
