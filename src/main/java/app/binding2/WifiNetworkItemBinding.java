/*
 * Concrete Wi-Fi row binding. setNetworkInfo stores the network, marks bit 0x1 and schedules a
 * rebind. executeBindings then derives the name, a warning flag and the visibility of the icon and
 * the progress bar. While the network is loading, the progress bar shows in place of the icon. The
 * warning is set whenever the scan item reports 0 or is missing.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import util.CheckBoxUtils;
import com.lorlebex.wifisdk.wifiscan.WifiItem;

import pro.clean.greatful.cleaner.data.bean.WifiNetworkInfo;

public final class WifiNetworkItemBinding extends WifiNetworkBinding {

    public long dirtyFlags = -1;

    public WifiNetworkItemBinding(@NonNull View view, @NonNull DataBindingComponent component) {
        // Slots map as 0 root ConstraintLayout, 1 name, 2 icon and 3 progress bar, so no id map is
        // needed.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private WifiNetworkItemBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (ImageView) bindings[2], (ProgressBar) bindings[3], (TextView) bindings[1], component);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setNetworkInfo(@Nullable WifiNetworkInfo networkInfo) {
        this.networkInfo = networkInfo;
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
        // These defaults apply when no network is set: name null, not loading and a value of 0 for
        // the scan item.
        boolean isWarning = false;
        int isSafe = 0;
        String name = null;
        int iconVisibility = 0;
        int progressVisibility = 0;
        boolean isLoading = false;
        WifiItem wIfiItem = null;
        WifiNetworkInfo networkInfo = this.networkInfo;
        // Bit 0x1 (network set) or 0x2 (invalidateAll) triggers the refresh; with neither set, no
        // view is touched.
        long dirtyFlagsOrZero = prevDirtyFlags & 0x3;

        if (dirtyFlagsOrZero != 0) {

            if (networkInfo != null) {

                name = networkInfo.name;

                wIfiItem = networkInfo.wifiItem;

                isLoading = networkInfo.loading;

            }
            if (dirtyFlagsOrZero != 0) {

                // A missing scan item counts as 0, so a network without one is shown with a
                // warning.
                isSafe = wIfiItem != null ? wIfiItem.getIsSafe() : 0;

            }
            if (dirtyFlagsOrZero != 0) {
                prevDirtyFlags |= isLoading
                        ? 0x28
                        : 0x14;
            }
            // For example, loading true gives icon GONE and progress VISIBLE, while loading false
            // with the scan item's getIsSafe() returning 1 gives icon VISIBLE, progress GONE and
            // no warning.
            iconVisibility = isLoading ? View.GONE : View.VISIBLE;
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;

            isWarning = isSafe == 0;
        }
        if ((dirtyFlagsOrZero) != 0) {
            // A null network yields a visible icon with the warning set, a hidden progress bar and
            // null text.
            CheckBoxUtils.setWarning(this.iconView, isWarning);
            this.iconView.setVisibility(iconVisibility);
            this.progressBar.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.nameText, name);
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
        // The id matches the one setNetworkInfo reports. A non-WifiNetworkInfo value throws
        // ClassCastException, and any other id returns false.
        if (20 == variableId) {
            setNetworkInfo((WifiNetworkInfo) object);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }
}
