/*
 * Abstract data-binding base that keeps three views handed in by a subclass constructor. It also
 * has two open slots, dataObject and viewModel, that other code reads and writes directly.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.viewmodel.BaseViewModel;

/**
 * The subclass chooses localFieldCount. textView may hold a CheckBox: TwoWayListener casts it to
 * one for BaseSplashBinding.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    public Object dataObject;
    public final View dividerView;
    public final ViewGroup containerView;
    public final TextView textView;
    /**
     * TwoWayListener casts this to SplashViewModel for BaseSplashBinding. It stays null until
     * someone assigns it.
     */
    public BaseViewModel viewModel;

    public BaseLayoutBinding(Object component, View rootView, int localFieldCount, ViewGroup containerViewGroup, TextView textViewText, View dividerViewDialog) {
        super(component, rootView, localFieldCount);
        this.containerView = containerViewGroup;
        this.textView = textViewText;
        this.dividerView = dividerViewDialog;
    }
}
