/*
 * Binds the type label of one trash row. setTrashInfo, or setVariable with id 20, stores the info
 * and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings then copies
 * getTypeStr() into nameText whenever either bit is set. The flags are read and cleared under the
 * instance lock, so a change made during a binding pass leaves bits for the next pass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo;

public final class CleanFileTrashItemBinding extends CleanTrashBinding {

    public CleanFileTrashItemBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings returns two slots found by view tag: slot 0 is the ConstraintLayout root and
        // slot 1 is the text view handed to the superclass as nameText.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private CleanFileTrashItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // Starts from the full-rebind bit, so the first pass fills the label even if no info is
        // ever set.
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
            mDirtyFlags = 2L;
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

        // 20 is the id of the trash info variable
        switch (variableId) {
            case 20:
                setTrashInfo((CleanFileTrashInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final void setTrashInfo(CleanFileTrashInfo TrashInfo) {
        this.trashInfo = TrashInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CleanFileTrashInfo trashInfo = this.trashInfo;
        String trashInfoTypeStr = null;

        // A null info sets the label to null text rather than keeping the previous type string.
        if ((dirtyFlags & 0x3L) != 0) {
            if (trashInfo != null) {
                trashInfoTypeStr = trashInfo.getTypeStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, trashInfoTypeStr);
        }
    }
}
