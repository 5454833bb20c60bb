/*
 * Abstract binding whose root view is either a TextView or an ImageView, depending on which
 * constructor a subclass calls, plus one untyped nullable data variable.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CommonViewBinding extends ViewDataBinding {


    @Nullable
    public Object data;

    public CommonViewBinding(Object _bindingComponent, View _root, TextView rootView) {
        super(_bindingComponent, _root, 0);
        this.rootView = rootView;
    }

    /**
     * Typed as View so both constructors can assign it; callers cast it back to the concrete
     * widget.
     */
    public final View rootView;

    public CommonViewBinding(Object _bindingComponent, View _root, ImageView rootView) {
        super(_bindingComponent, _root, 0);
        this.rootView = rootView;
    }
}
