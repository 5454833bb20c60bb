/*
 * Wraps a layout whose only mapped view is its root. The public constructor maps that single slot
 * and passes it to the private one, which clears its tag and tags the root. Every binding hook
 * then does nothing or returns false.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of scanner_virus, whose layout is its root alone: no views and no variables to bind.
 */
public final class ScannerVirusBinding extends SimpleContainerBinding {

    public ScannerVirusBinding(View rootView, DataBindingComponent component) {
        // One slot, holding the root.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 1, null, null));
    }

    private ScannerVirusBinding(DataBindingComponent component, View rootView, Object[] objects) {
        // No observable field slots are registered here.
        super(component, rootView, 0);
        ((View) objects[0]).setTag(null);
        setRootTag(rootView);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can become dirty, since no variable or field is accepted.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected.
        return false;
    }
}
