package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

    public Object data;
    public Object root;

    /**
     * n is the observable field count. Only this constructor stores root.
     */
    public BaseDataBinding(final View view, final View root, final int n, final Object bindingComponent) {
        super(bindingComponent, view, n);
        this.root = root;
    }

    public BaseDataBinding(final Object bindingComponent, final View view, final int n) {
        super(bindingComponent, view, n);
    }
}
