/*
 * Sets an ImageView's picture from an integer resource id. setVariable with id 35 stores the value
 * in data and marks bit 0x2, and invalidateAll marks bit 0x4. executeBindings passes the unboxed
 * value to CheckBoxUtils.setImageResource when either bit is set.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.CheckBoxUtils;

public final class ImageResourceBinding extends CommonViewBinding {

    public ImageResourceBinding(View view, DataBindingComponent bindingComponent) {
        // Two slots are found by tag: the ConstraintLayout root at 0 and the ImageView at 1, which
        // the superclass keeps as rootView.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ImageResourceBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1]);
        ((ImageView) this.rootView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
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
            // The full-rebind bit makes the first pass call setImageResource even before data is
            // set, passing 0.
            mDirtyFlags = 4L;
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
        if (33 == variableId) {
            // accepted, but not bound to any view
            Integer image = (Integer) variable;
        } else if (35 == variableId) {
            this.data = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(35);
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
        final Integer data = (Integer) this.data;
        int dataUnbox = 0;

        // Mask 0x6 covers the data bit and the full-rebind bit. Example: setting data gives flags
        // 0x2, and 0x2 & 0x6 is nonzero, so the image updates. A null data unboxes to 0, and 0 is
        // passed on as the resource id.
        if ((dirtyFlags & 0x6L) != 0) {
            dataUnbox = ViewDataBinding.safeUnbox(data);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CheckBoxUtils.setImageResource((ImageView) this.rootView, dataUnbox);
        }
    }
}
