/*
 * Concrete binding for a virus detail row: from the bound VirusInfo it shows either the app name
 * or the APK path in a text view and labels the action button solve or delete. The setter marks
 * bit 0x1, invalidateAll marks 0x2, and executeBindings recomputes both views when either is set.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorlebex.sdk.data.AppInfo;

import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.virus.VirusInfo;

public final class VirusDetailBinding extends VirusWarnItemBinding {

    /**
     * Starts all ones; the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    public final TextView pathText;

    public VirusDetailBinding(View viewRoot, DataBindingComponent component) {
        this(viewRoot, component, ViewDataBinding.mapBindings(component, viewRoot, 3, null, null));
    }

    private VirusDetailBinding(View viewRoot, DataBindingComponent component, Object[] bindings) {
        // mapBindings returned 3 views: the root layout at 0, the path text at 1 and the action
        // button at 2, which goes to the base.
        super(component, viewRoot, (Button) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        pathText = (TextView) bindings[1];
        pathText.setTag(null);
        actionButton.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long currentDirty;
        synchronized (this) {
            currentDirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        VirusInfo virusItem = this.virusInfo;
        boolean isApp = false;
        String appName = null;
        String actionText = null;
        String apkPath = null;

        long actionDirty = currentDirty & 3L;
        if (actionDirty != 0L) {
            if (virusItem != null) {
                // A null VirusInfo leaves isApp false, so the button reads delete and the text is
                // null.
                isApp = virusItem.isApp();
            }
            if (actionDirty != 0L) {
                // These bits pick which AppInfo value is read below: isApp adds 0x8 and 0x20, so
                // only the app name is fetched; otherwise 0x4 and 0x10 select only the APK path.
                currentDirty |= isApp ? 40L : 20L;
            }

            actionText = actionButton.getResources().getString(isApp ? R.string.solve_txt : R.string.delete_txt);
        }

        // 0xc matches whenever a selector bit was added above, that is on any pass with 0x1 or 0x2
        // set.
        if ((currentDirty & 0xcL) != 0L) {
            AppInfo appInfo = null;
            if (virusItem != null) {
                appInfo = virusItem.getAppInfo();
            }

            if ((currentDirty & 8L) != 0L && appInfo != null) {
                appName = appInfo.getAppName();
            }
            if ((currentDirty & 4L) != 0L && appInfo != null) {
                apkPath = appInfo.getApkPath();
            }
        }

        String pathText = null;
        if ((currentDirty & 3L) != 0L) {
            // Example: an app entry gives its name, a file entry its APK path; a null AppInfo
            // gives null text either way.
            pathText = isApp ? appName : apkPath;
        }

        if ((currentDirty & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.pathText, pathText);
            TextViewBindingAdapter.setText(actionButton, actionText);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (20 != variableId) return false;
        setVirusInfo((VirusInfo) value);
        return true;
    }

    @Override
    public final void setVirusInfo(VirusInfo virusInfo) {
        this.virusInfo = virusInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
