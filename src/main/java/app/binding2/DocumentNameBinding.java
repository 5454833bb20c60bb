/*
 * Concrete binding that shows one text from a DocumentInfo. setVariable with id 20 stores the info
 * in the inherited data field, marks bit 0x1 and schedules a rebind. executeBindings then writes
 * the info's type field into the TextView held as root. A null info writes null text.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pro.clean.greatful.cleaner.data.bean.DocumentInfo;

public final class DocumentNameBinding extends BaseDataBinding {

    public long dirtyFlags = -1;

    public DocumentNameBinding(@NonNull View view, @NonNull DataBindingComponent component) {
        // The two-slot array holds the ConstraintLayout in slot 0 and the TextView in slot 1, so
        // no id map is needed.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private DocumentNameBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (TextView) bindings[1], 0, component);
        ((View) this.root).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        String name = null;
        DocumentInfo data = (DocumentInfo) this.data;

        // Bit 0x1 (variable set) or 0x2 (invalidateAll) triggers the update. For example, a fresh
        // binding has flags 0x2, so its first pass writes the text even before any info is set.
        long dirtyFlagsOrZero = prevDirtyFlags & 0x3;
        if (dirtyFlagsOrZero != 0) {
            if (data != null) {
                name = data.type;
            }
        }
        if (dirtyFlagsOrZero != 0) {
            TextViewBindingAdapter.setText((TextView) this.root, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int componentId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean isVariableSet = true;
        if (20 == variableId) {
            // A value of another type throws ClassCastException before anything is stored.
            this.data = (DocumentInfo) object;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }
}
