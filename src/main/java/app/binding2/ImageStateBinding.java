/*
 * Abstract binding holding one icon view and three nullable variables: a listener state, a count
 * and a selected flag, each set through its own abstract setter.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import scan.PhotoListener;

public abstract class ImageStateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @Nullable
    public Integer count;

    @Nullable
    public PhotoListener state;

    public ImageStateBinding(Object _bindingComponent, View _root, ImageView iconView) {
        // The base class tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
    }

    public abstract void setState(@Nullable PhotoListener state);
    public abstract void setCount(@Nullable Integer count);
    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean selected;
}
