/*
 * Concrete device-detail binding. setDeviceInfo stores the object, marks bit 0x1 and schedules a
 * rebind. executeBindings then copies the MAC address, the IP address and the name into four
 * TextViews, with the name going into two of them. A null device clears all four views because the
 * locals stay null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorlebex.wifisdk.deviceinfo.DeviceInfo;

import pro.clean.greatful.cleaner.R;

public final class DeviceInfoDetailBinding extends DeviceInfoBinding {

    /**
     * The question_img view goes into slot 5 of the six-slot array and is not kept as a field.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final TextView nameLabel;

    /**
     * Bit 0x1 means the device changed and bit 0x2 means a full invalidation; the initial all-ones
     * value is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.question_img, 5);
    }

    public DeviceInfoDetailBinding(@NonNull View view, @NonNull DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private DeviceInfoDetailBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slots map as 1 name, 2 IP, 3 name label and 4 MAC, with slot 0 the root
        // ConstraintLayout; the super call takes them in MAC, IP, name order.
        super(view, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], component);
        this.macText.setTag(null);
        this.ipText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameLabel = (TextView) bindings[3];
        this.nameLabel.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setDeviceInfo(@Nullable DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // This local holds the MAC address, while name1 holds the device name.
        String name = null;
        String name1 = null;
        String ipAddress = null;
        DeviceInfo deviceInfo = this.deviceInfo;
        // Either bit triggers a full refresh, e.g. after setDeviceInfo (0x1) or invalidateAll
        // (0x2); with neither set, the pass touches no view.
        long dirtyFlagsOrZero = prevDirtyFlags & 0x3;

        if (dirtyFlagsOrZero != 0) {

            if (deviceInfo != null) {

                name = deviceInfo.getMacAddress();

                name1 = deviceInfo.getName();

                ipAddress = deviceInfo.getIpAddress();

            }
        }
        if (dirtyFlagsOrZero != 0) {
            TextViewBindingAdapter.setText(this.macText, name);
            TextViewBindingAdapter.setText(this.ipText, ipAddress);
            TextViewBindingAdapter.setText(this.nameLabel, name1);
            TextViewBindingAdapter.setText(this.nameText, name1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int componentId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean isVariableSet = true;
        // The id matches the one setDeviceInfo reports. A non-DeviceInfo value throws
        // ClassCastException, and any other id returns false to report that the variable is not
        // held here.
        if (20 == variableId) {
            setDeviceInfo((DeviceInfo) object);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }
}
