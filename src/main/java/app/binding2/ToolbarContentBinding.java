/*
 * Abstract binding shared by three layouts that use different widgets. Each constructor stores its
 * own mix of views in the same fields, typed broadly as View, ViewGroup or Object so that buttons,
 * text views, card views and nested bindings all fit. The first two constructors tell the base
 * class to track six observable fields, and the third tracks none.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarContentBinding extends ViewDataBinding {


    @NonNull
    public final ViewGroup contentView;

    /**
     * The bound variables of the subclass (handler, view model, extra). None of the constructors
     * sets them, so they start null.
     */
    @Nullable
    public Object payload;

    @Nullable
    public Object viewModel;


    @Nullable
    public Object extra;

    public ToolbarContentBinding(Object _bindingComponent, View _root, AppCompatButton titleView, ImageView dividerView,
                                 ButtonRowsBinding iconView, AppCompatButton toolbarLayout, ConstraintLayout toolbar,
                                 RelativeLayout contentLayout) {
        // In this layout, toolbarLayout and titleView are both buttons, and iconView holds a
        // nested binding rather than a view.
        super(_bindingComponent, _root, 6);
        this.titleView = titleView;
        this.mainView = dividerView;
        this.iconView = iconView;
        this.toolbarLayout = toolbarLayout;
        this.toolbar = toolbar;
        this.contentView = contentLayout;
    }

    public ToolbarContentBinding(Object _bindingComponent, View _root, TextView titleView, ScanProgressBinding toolbarLayout, RelativeLayout contentLayout,
                                 TextView dividerView, TextView iconView) {
        // This constructor never assigns toolbar, so it stays null; toolbarLayout holds a nested
        // ScanProgressBinding.
        super(_bindingComponent, _root, 6);
        this.titleView = titleView;
        this.toolbarLayout = toolbarLayout;
        this.contentView = contentLayout;
        this.mainView = dividerView;
        this.iconView = iconView;
    }

    public ToolbarContentBinding(Object _bindingComponent, View _root, CardView dividerView, ImageView iconView, LinearLayout toolbarLayout,
                                 RecyclerView contentLayout, Toolbar toolbar, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.mainView = dividerView;
        this.iconView = iconView;
        this.toolbarLayout = toolbarLayout;
        this.contentView = contentLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /**
     * Holds a button, a nested binding or a LinearLayout depending on the constructor, so callers
     * cast to the type their layout used.
     */
    @NonNull
    public final Object toolbarLayout;

    @NonNull
    public final TextView titleView;

    @Nullable
    public Object toolbar;

    @NonNull
    public final View mainView;

    /**
     * Holds a nested binding, an ImageView or a TextView depending on the constructor.
     */
    @NonNull
    public final Object iconView;
}
