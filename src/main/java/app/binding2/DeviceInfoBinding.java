/*
 * Abstract binding for a device row with name, IP and MAC TextViews and a nullable device-info
 * object that subclasses set through setDeviceInfo. Its constructor takes the root view first and
 * the binding component last.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorlebex.wifisdk.deviceinfo.DeviceInfo;

public abstract class DeviceInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView ipText;

    @NonNull
    public final TextView macText;

    @NonNull
    public final TextView nameText;

    @Nullable
    public DeviceInfo deviceInfo;

    public DeviceInfoBinding(View _root, TextView macText, TextView ipText, TextView nameText,
                             Object _bindingComponent) {
        // The base class tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.macText = macText;
        this.ipText = ipText;
        this.nameText = nameText;
    }

    public abstract void setDeviceInfo(@Nullable DeviceInfo deviceInfo);
}
