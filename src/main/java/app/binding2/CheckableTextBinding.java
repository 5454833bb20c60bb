/*
 * Abstract binding for a row with a title, a subtitle and a check box, tied to one nullable
 * OptionItem model that subclasses set through setModel.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.OptionItem;

public abstract class CheckableTextBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @Nullable
    public OptionItem model;

    public CheckableTextBinding(Object _bindingComponent, View _root, TextView titleView,
                                CheckBox checkBox, TextView subtitleView) {
        // The base class is told to track no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.subtitleView = subtitleView;
    }

    /**
     * Null is allowed, so subclasses must handle a missing item.
     */
    public abstract void setModel(@Nullable OptionItem model);
}
