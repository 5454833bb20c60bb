/*
 * Binds one row of a clean-file list to a CleanFileTrashInfo: its name, its formatted size, its
 * check state, and whether a check box or a progress bar shows. Setting the item through
 * setVariable or setTrashInfo sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings copies and clears these bits, then writes every view from the current item in
 * one block. The item is read once per pass and never observed, so later changes inside the same
 * object show only after it is set again or the binding is invalidated.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clean.helpers.FileUtils;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo;

public final class CleanFileItemBinding extends CleanFileTrashBaseBinding {

    public static final SparseIntArray SPARSE_VIEWS;
    public final TextView nameText;
    public final TextView sizeText;
    /**
     * Bit 0x1 is a new item and 0x2 is a full rebind. All reads and writes take the lock on this
     * binding.
     */
    public long mDirtyFlags;

    public CleanFileItemBinding(@NonNull final View root, @NonNull final DataBindingComponent bindingComponent) {
        // mapBindings fills a six-slot array. Tagged views go to their tag's index, and the lay1
        // id goes to slot 5 through SPARSE_VIEWS.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, SPARSE_VIEWS));
    }

    private CleanFileItemBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The check box (index 3) and the progress bar (index 4) go to the base class, which
        // exposes them as checkBox and progressBar.
        super(bindingComponent, root, (CheckBox) bindings[3], (ProgressBar) bindings[4]);
        // This value is replaced by invalidateAll at the end of the constructor, which leaves only
        // bit 0x2.
        mDirtyFlags = -1;
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        sizeText = (TextView) bindings[2];
        sizeText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // This call comes last so the first pass it schedules sees every field assigned.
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
            // 0x2 falls inside the 0x3 mask, so a full rebind writes every view even when no item
            // has been set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a set arriving during the pass leaves a new
            // bit for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CleanFileTrashInfo trashInfo = super.trashInfo;
        long size = 0L;
        boolean isChecked = false;
        String name = null;
        int checkBoxVisibility = 0;
        int progressVisibility = 0;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            boolean loading = false;
            // A null item leaves the defaults: no name, unchecked, size 0 and not loading. The row
            // then shows a visible, unchecked box and a hidden progress bar.
            if (trashInfo != null) {
                name = trashInfo.getName();
                isChecked = trashInfo.isChecked();
                loading = trashInfo.isLoading();
                size = trashInfo.getSize();
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= loading ? 0x8L : 0x4L;
            }
            // while loading the progress bar shows and the check box is gone
            progressVisibility = loading ? View.VISIBLE : View.INVISIBLE;
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= !loading ? 0x20L : 0x10L;
            }
            // When not loading, the progress bar becomes INVISIBLE and keeps its space, while the
            // check box becomes VISIBLE. While loading, the check box is GONE.
            checkBoxVisibility = loading ? View.GONE : View.VISIBLE;
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // All five views are written together whenever either bit is set.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isChecked);
            this.checkBox.setVisibility(checkBoxVisibility);
            TextViewBindingAdapter.setText(this.nameText, name);
            FileUtils.setFormattedSize(this.sizeText, size);
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public final void setTrashInfo(@Nullable final CleanFileTrashInfo trashInfo) {
        super.trashInfo = trashInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // The 20 is the variable id that setVariable accepts for this item.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Id 20 is the only variable id this binding handles; any other id returns false.
        if (20 == n) {
            this.setTrashInfo((CleanFileTrashInfo) o);
            return true;
        }
        return false;
    }

    static {
        (SPARSE_VIEWS = new SparseIntArray()).put(R.id.lay1, 5);
    }
}
