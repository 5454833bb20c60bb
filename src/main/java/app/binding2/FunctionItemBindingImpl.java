/*
 * Shows one FunctionInfo as an icon and two text lines. setFunctionInfo stores the value, sets
 * dirty bit 1 and asks for a rebind, while invalidateAll sets bit 2. executeBindings sets the bits
 * to zero under the lock and, when either bit was set, pushes the resource id and both strings to
 * the views in one pass.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pro.clean.greatful.cleaner.data.bean.FunctionInfo;
import util.CheckBoxUtils;

public final class FunctionItemBindingImpl extends FunctionItemBinding {
    public long dirtyFlags;
    public final TextView descriptionText;

    public FunctionItemBindingImpl(View view, DataBindingComponent component) {
        // Four slots with no id-only views: the root at 0, the icon at 1, the description at 2 and
        // the title at 3.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    // Maps the views once and hands them to the main constructor.
    private FunctionItemBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ImageView) bindings[1], (TextView) bindings[3]);
        // Stays -1 until invalidateAll, called at the end of the constructor, replaces it with 2.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 20 is known; its value must be a FunctionInfo or the cast throws.
        if (20 != variableId) {
            return false;
        }
        setFunctionInfo((FunctionInfo) obj);
        return true;
    }

    @Override
    public final void setFunctionInfo(FunctionInfo functionInfo) {
        this.functionInfo = functionInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        String name;
        String txt;
        int resId;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FunctionInfo functionInfo = this.functionInfo;
        // Bit 1 (a new FunctionInfo) and bit 2 (a full refresh) lead to the same full update,
        // since every view depends on this one variable.
        long infoFlags = flags & 3;
        // With no FunctionInfo, resource id 0 and null strings are passed on, which clears the
        // text views.
        if (infoFlags == 0 || functionInfo == null) {
            resId = 0;
            txt = null;
            name = null;
        } else {
            resId = functionInfo.getResId();
            name = functionInfo.getName();
            txt = functionInfo.getTxt();
        }
        if (infoFlags != 0) {
            CheckBoxUtils.setImageResource(this.iconView, resId);
            TextViewBindingAdapter.setText(this.descriptionText, name);
            TextViewBindingAdapter.setText(this.titleView, txt);
        }
    }
}
