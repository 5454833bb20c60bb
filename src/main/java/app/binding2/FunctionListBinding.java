/*
 * Binds a screen with a banner card, a clickable image and a RecyclerView. Variable id 38 supplies
 * the MainViewModel, whose banner ad unit and scan type drive AdViewUtils.showBannerAd. Id 1
 * supplies the FunctionAdapter installed on the list, and id 8 supplies a CompleteBackHandler that
 * onClick reads. Each setter marks its own dirty bit (0x1, 0x2 or 0x4) and invalidateAll marks
 * 0x8. executeBindings then updates only the views whose bits are set.
 */
package app.binding2;

import adunit.AdUnit;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.view.AdViewUtils;
import ui.complete.CompleteBackHandler;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.ui.adapter.FunctionAdapter;
import pro.clean.greatful.cleaner.ui.main.MainViewModel;
import scene.AdScene;

public final class FunctionListBinding extends ToolbarContentBinding implements ClickHandler {

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are found by resource id; slots 0 to 3 (root, image, list, card) come from
        // view tags.
        viewsWithIds.put(R.id.rel1, 4);
        viewsWithIds.put(R.id.lay, 5);
        viewsWithIds.put(R.id.complete_img, 6);
        viewsWithIds.put(R.id.txt1, 7);
    }
    public final ImageView mboundView1;
    public final ClickListener mCallback1;

    public FunctionListBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewsWithIds));
    }

    private FunctionListBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot order matters: the card goes up as mainView and the list as contentView, and the
        // casts later in the class rely on those types.
        super(bindingComponent, view, (CardView) bindings[3], (ImageView) bindings[6], (LinearLayout) bindings[5],
                (RecyclerView) bindings[2], (Toolbar) bindings[4], (TextView) bindings[7]);
        ((CardView) this.mainView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        ((RecyclerView) this.contentView).setTag(null);
        setRootTag(view);
        // Source id 1 routes clicks on mboundView1 to onClick.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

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
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            // onClick reads the handler at click time, so bit 0x1 does not need to change any
            // view.
            this.payload = (CompleteBackHandler) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (38 == variableId) {
            this.viewModel = (MainViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        } else if (1 == variableId) {
            this.extra = (FunctionAdapter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FunctionAdapter functionAdapter = (FunctionAdapter) this.extra;
        final MainViewModel mainViewModel = (MainViewModel) this.viewModel;
        AdUnit mainViewModelAdPlacement = null;
        AdScene mainViewModelAdRevenue = null;

        // Mask 0xa covers the view-model bit and the full-rebind bit. Example: setting only the
        // view model gives flags 0x2, so the banner refreshes (0x2 & 0xa is nonzero) but the
        // adapter is left alone (0x2 & 0xc is 0). With a null view model the banner call still
        // runs, with both arguments null.
        if ((dirtyFlags & 0xaL) != 0 && mainViewModel != null) {
            mainViewModelAdPlacement = mainViewModel.getBannerAdUnit();
            mainViewModelAdRevenue = mainViewModel.getScanType();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            AdViewUtils.showBannerAd((CardView) this.mainView, mainViewModelAdRevenue, mainViewModelAdPlacement);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full rebind, since mCallback1 is final and never
            // changes.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ((RecyclerView) this.contentView).setAdapter(functionAdapter);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is ignored because mCallback1, created with source id 1, is the only listener
        // here. With no handler bound, the click does nothing.
        CompleteBackHandler onBack = (CompleteBackHandler) this.payload;
        boolean onBackJavaLangObjectNull = false;

        onBackJavaLangObjectNull = (onBack) != (null);
        if (onBackJavaLangObjectNull) {
            onBack.onDone();
        }
    }
}
