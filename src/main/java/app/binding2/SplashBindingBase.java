package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.splash.SplashHolder;
import pro.clean.greatful.cleaner.ui.splash.SplashViewModel;

/**
 * Base of the activity_splash binding: the agree box, the logo, the consent layout and the
 * progress bar, with the two variables viewModel (id 38) and holder (id 8). Four observable
 * fields of the view model are watched.
 */
public abstract class SplashBindingBase extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ImageView logoImage;
    public final LinearLayout layout;
    public final ProgressBar progressBar;
    public SplashViewModel viewModel;
    public SplashHolder holder;

    protected SplashBindingBase(View root, CheckBox checkBox, ImageView logoImage, LinearLayout layout,
            ProgressBar progressBar, Object bindingComponent) {
        super(bindingComponent, root, 4);
        this.checkBox = checkBox;
        this.logoImage = logoImage;
        this.layout = layout;
        this.progressBar = progressBar;
    }
}
