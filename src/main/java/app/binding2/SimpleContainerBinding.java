/*
 * Abstract binding with no views or variables of its own; it passes the local field count straight
 * to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleContainerBinding extends ViewDataBinding {

    public SimpleContainerBinding(Object component, View rootView, int localFieldCount) {
        super(component, rootView, localFieldCount);
    }
}
