/*
 * Abstract data-binding holder for a big-file screen. Its constructor receives the already
 * inflated views (a button, a search-bar binding and three spinners) and keeps them as final
 * fields. The adapter, callback, view model and presenter are public mutable variables that the
 * constructor leaves null.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.file.ui.BigDocumentPresenter;
import app.file.ui.BigDocumentSpinnerListener;
import pro.clean.greatful.cleaner.ui.adapter.BigFileAdapter;
import pro.clean.greatful.cleaner.ui.file.BigDocumentViewModel;
import pro.clean.greatful.cleaner.view.sponner.NiceSpinner;

public abstract class BigFileFragmentBinding extends ViewDataBinding {


    @NonNull
    public final AppCompatButton button;

    /**
     * Starts null and, unlike the view fields, can be replaced after construction; the same holds
     * for mCallback, mViewModel and mPresenter.
     */
    @Nullable
    public BigFileAdapter mAdapter;

    @Nullable
    public BigDocumentPresenter mCallback;

    @NonNull
    public final NiceSpinner sortSpinner;

    @NonNull
    public final ScanCardBindingBase searchBar;

    @Nullable
    public BigDocumentViewModel mViewModel;

    @NonNull
    public final NiceSpinner timeSpinner;

    @NonNull
    public final NiceSpinner typeSpinner;

    @Nullable
    public BigDocumentSpinnerListener mPresenter;

    public BigFileFragmentBinding(Object _bindingComponent, View _root, AppCompatButton button,
                                  ScanCardBindingBase searchBar, NiceSpinner typeSpinner, NiceSpinner sortSpinner,
                                  NiceSpinner timeSpinner) {
        // The third argument tells the base class to track four observable fields for this layout.
        super(_bindingComponent, _root, 4);
        this.button = button;
        this.searchBar = searchBar;
        this.typeSpinner = typeSpinner;
        this.sortSpinner = sortSpinner;
        this.timeSpinner = timeSpinner;
    }
}
