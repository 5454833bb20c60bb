/*
 * Abstract data-binding base for an app usage row: it holds the icon, name text and uninstall
 * button views plus the appInfo variable, and leaves setAppInfo to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.AppUsageInfo;

public abstract class AppUsageItemBinding extends ViewDataBinding {
    public AppUsageInfo appInfo;
    public final ImageView iconView;
    public final TextView nameText;
    public final Button uninstallButton;

    public AppUsageItemBinding(Object component, View root, ImageView iconView, TextView nameText, Button uninstallButton) {
        // The 0 reserves no observable slots for this base.
        super(component, root, 0);
        this.iconView = iconView;
        this.nameText = nameText;
        this.uninstallButton = uninstallButton;
    }

    public abstract void setAppInfo(AppUsageInfo info);
}
