/*
 * Binding for a layout whose only mapped view is its root ConstraintLayout. It has no variables,
 * so executeBindings just clears the dirty flag.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleContainerBindingImpl extends SimpleContainerBinding {
    public long dirtyFlags = -1;

    public SimpleContainerBindingImpl(View rootView, DataBindingComponent component) {
        // One slot for the root; no id map is needed.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 1, null, null));
    }

    private SimpleContainerBindingImpl(DataBindingComponent component, View rootView, Object[] objects) {
        super(component, rootView, 0);
        ((ConstraintLayout) objects[0]).setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is accepted and ignored, returning true.
        return true;
    }
}
