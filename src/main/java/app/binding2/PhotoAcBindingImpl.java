/*
 * Binds a photo result layout to a PhotoAcViewModel, so its title, completion text and reward hint
 * follow the view model's compressEnabled flag, and routes two clicks to a PhotoListener.
 * invalidateAll marks a full pass. executeBindings registers a listener on compressEnabled in slot
 * 0, picks either the compression or the delete strings from its value, and on a full pass
 * attaches the click listeners. A change to compressEnabled comes back through onFieldChange as
 * bit 0x1, so the next pass refreshes only the three texts. The presenter is read only when a
 * click arrives.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.photo.PhotoDetailsClickListener;
import app.photo.PhotoDetailsListener;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.ui.img.PhotoAcViewModel;
import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc;
import scan.PhotoListener;

public final class PhotoAcBindingImpl extends AboutBindingBase implements ClickHandler {

    /**
     * mCallback7 carries id 1 and is set on logoImg; mCallback8 carries id 2 and is set on
     * nameTxt. Both ids are handled in onClick.
     */
    public final ClickListener mCallback8;
    public final ClickListener mCallback7;
    public static final SparseIntArray SPARSE_VIEWS;
    public final TextView actualTitleView;
    /**
     * Dirty bits: 0x1 the compressEnabled field, 0x2 the view model variable, 0x4 the presenter
     * variable and 0x8 a full rebind. Every access takes the lock on this binding.
     */
    public long mDirtyFlags;

    public PhotoAcBindingImpl(@NonNull final View view, @NonNull final DataBindingComponent dataBindingComponent) {
        // Eight slots: img1 and txt1 take 6 and 7 through SPARSE_VIEWS, and tagged views fill the
        // rest.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 8, null, SPARSE_VIEWS));
    }

    private PhotoAcBindingImpl(final View view, final DataBindingComponent dataBindingComponent, final Object[] bindings) {
        // Five views go to the base class by fixed index. The txt1 view at index 7 is one of them.
        super(dataBindingComponent, view, (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[7]);
        mDirtyFlags = -1;
        this.logoImg.setTag(null);
        this.nameTxt.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        actualTitleView = (TextView) bindings[4];
        actualTitleView.setTag(null);
        this.typeTxt.setTag(null);
        this.versionTxt.setTag(null);
        setRootTag(view);
        mCallback8 = new ClickListener(this, 2);
        mCallback7 = new ClickListener(this, 1);
        // This call comes last so the first scheduled pass sees both callbacks and all views
        // assigned.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x8 attaches the click listeners, and it is also part of the 0xB text mask.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Id 38 stores the view model in the base class's mAdapter. Its bit 0x2 lies in the 0xB
        // mask, so the texts are recomputed.
        if (38 == n) {
            super.mAdapter = (PhotoAcViewModel) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(38);
            super.requestRebind();
        } else {
            // Id 8 stores the presenter. Its bit 0x4 is in no mask below, so setting it updates no
            // view.
            if (8 != n) {
                return false;
            }
            super.mPresenter = (PhotoListener) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PhotoAcViewModel adapter = (PhotoAcViewModel) super.mAdapter;
        // 0xB combines a full rebind, a new view model and a compressEnabled change. Any of them
        // recomputes the texts.
        final long n = mDirtyFlags & 0xBL;
        String title = null;
        String completeString;
        String rewardHint;
        if (n != 0L) {
            ObservableField<Boolean> compressEnabled;
            if (adapter != null) {
                compressEnabled = adapter.compressEnabled;
            } else {
                compressEnabled = null;
            }
            // Slot 0 listens to compressEnabled. Null drops the listener from an earlier view
            // model.
            this.updateRegistration(0, compressEnabled);
            // A null view model or null value unboxes to false, which selects the delete texts.
            // For example, true gives free_compression_txt, compression_complete_txt and
            // compression_reward_hint, while false gives free_delete_txt, cleaning_completed_txt
            // and delete_reward_hint.
            final boolean safeUnbox = ViewDataBinding.safeUnbox(compressEnabled != null ? compressEnabled.get() : null);
            if (n != 0L) {
                mDirtyFlags |= safeUnbox ? 0x2A0L : 0x150L;
            }
            // texts switch between the compression and the delete flow
            title = this.actualTitleView.getResources().getString(safeUnbox ? R.string.free_compression_txt : R.string.free_delete_txt);
            completeString = this.versionTxt.getResources().getString(safeUnbox ? R.string.compression_complete_txt : R.string.cleaning_completed_txt);
            rewardHint = this.typeTxt.getResources().getString(safeUnbox ? R.string.compression_reward_hint : R.string.delete_reward_hint);
        } else {
            rewardHint = null;
            completeString = null;
        }
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            // Listeners are attached only on a full rebind.
            this.logoImg.setOnClickListener(this.mCallback7);
            this.nameTxt.setOnClickListener(this.mCallback8);
        }
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            // All three texts are written together under the same mask that computed them.
            TextViewBindingAdapter.setText(this.actualTitleView, title);
            TextViewBindingAdapter.setText(this.typeTxt, rewardHint);
            TextViewBindingAdapter.setText(this.versionTxt, completeString);
        }
    }

    @Override
    public final void onClick(final int n) {
        // Id 1 hides the result and id 2 starts the confirm action. Any other id, or a null
        // presenter, does nothing.
        if (n != 1) {
            if (n == 2) {
                final PhotoListener presenter = (PhotoListener) super.mPresenter;
                if (presenter != null) {
                    // presenter must be a PhotoDetailsListener, or this cast throws. The action
                    // (free compression / free delete) enters the screen's reward flow.
                    final PhotoDetailsAc activity = ((PhotoDetailsListener) presenter).activity;
                    new PhotoDetailsClickListener(activity, 0).onConfirm();
                }
            }
        } else {
            // Id 1 uses the same cast to PhotoDetailsListener as the other branch. It also casts
            // the activity's view model to PhotoAcViewModel before setting resultVisible to false.
            final PhotoListener presenter2 = (PhotoListener) super.mPresenter;
            if (presenter2 != null) {
                final PhotoDetailsListener listener = (PhotoDetailsListener) presenter2;
                ((PhotoAcViewModel) listener.activity.mViewModel).resultVisible.set(Boolean.FALSE);
            }
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0 is registered, and only a whole-value change (n2 == 0) marks bit 0x1 and
        // lets the library rebind.
        if (n != 0) {
            return false;
        }
        if (n2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
            return true;
        }
    }

    static {
        (SPARSE_VIEWS = new SparseIntArray()).put(R.id.img1, 6);
        // The txt1 id takes slot 7, which the constructor passes to the base class.
        PhotoAcBindingImpl.SPARSE_VIEWS.put(R.id.txt1, 7);
    }
}
