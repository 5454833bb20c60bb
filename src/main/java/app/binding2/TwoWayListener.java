/*
 * InverseBindingListener that copies a view's current value back into a binding's model, with
 * caseId choosing the binding type and view. Cases 0 and 1 push a check box state into
 * SplashViewModel's isLoaded field. Any other id treats the binding as RateFeedbackBindingImpl and
 * feeds inputField's text to setText, which then schedules a rebind.
 */
package app.binding2;

import android.widget.CheckBox;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ObservableField;
import pro.clean.greatful.cleaner.ui.splash.SplashViewModel;

public final class TwoWayListener implements InverseBindingListener {
    /**
     * Fixed at construction. RateFeedbackBindingImpl passes 2, which reaches the default branch.
     */
    public final int caseId;
    /**
     * Cast in onChange to the class that caseId expects; a mismatched pair fails with
     * ClassCastException.
     */
    public final ViewDataBinding binding;

    public TwoWayListener(ViewDataBinding viewDataBinding, int caseId) {
        this.caseId = caseId;
        this.binding = viewDataBinding;
    }

    @Override
    public final void onChange() {
        boolean checked;
        switch (this.caseId) {
            // Copies the check state from BaseSplashBinding's textView, which must be a CheckBox,
            // into viewModel.isLoaded. It is skipped if either is null.
            case 0: {
                // The cast checks the concrete binding, while textView and viewModel are read
                // through the BaseLayoutBinding type.
                BaseLayoutBinding binding2 = (BaseSplashBinding) this.binding;
                CheckBox checkBox = ((CheckBox) binding2.textView);
                // The same as checked = checkBox.isChecked().
                checked = !checkBox.isChecked() ? false : true;
                SplashViewModel viewModel = (SplashViewModel) binding2.viewModel;
                if (viewModel != null) {
                    ObservableField observableField2 = viewModel.isLoaded;
                    if (observableField2 != null) {
                        observableField2.set(checked);
                    }
                }
            }
            break;
            // The same transfer, from SplashBinding's checkBox.
            case 1: {
                SplashBinding binding = (SplashBinding) this.binding;
                CheckBox checkBox = ((CheckBox) binding.checkBox);
                checked = !checkBox.isChecked() ? false : true;
                SplashViewModel viewModel = (SplashViewModel) binding.viewModel;
                if (viewModel != null) {
                    ObservableField observableField2 = viewModel.isLoaded;
                    if (observableField2 != null) {
                        observableField2.set(checked);
                    }
                }
                break;
            }
            default: {
                RateFeedbackBindingImpl impl = (RateFeedbackBindingImpl) this.binding;
                // setText marks bit 1, so the next pass rewrites lengthText to match the new
                // length.
                String txt = TextViewBindingAdapter.getTextString(impl.inputField);
                impl.setText(txt);
                break;
            }
        }
    }
}
