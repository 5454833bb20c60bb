/*
 * Abstract binding for a Wi-Fi network row with an icon, a progress bar and a name TextView, tied
 * to a nullable WifiNetworkInfo that subclasses set through setNetworkInfo. The constructor takes
 * the root view first and the binding component last.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.WifiNetworkInfo;

public abstract class WifiNetworkBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView nameText;

    @Nullable
    public WifiNetworkInfo networkInfo;

    public WifiNetworkBinding(View _root, ImageView iconView, ProgressBar progressBar, TextView nameText,
                              Object _bindingComponent) {
        // The base class tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.nameText = nameText;
    }

    public abstract void setNetworkInfo(@Nullable WifiNetworkInfo networkInfo);
}
