/*
 * Concrete binding for a virus list item that shows VirusInfo.getTypeStr in a single text view.
 * setVirus stores the item and sets bit 0x1, invalidateAll sets 0x2, and executeBindings, run
 * after either, writes the type string, or null text when no item is bound.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pro.clean.greatful.cleaner.data.bean.virus.VirusInfo;

public final class VirusInfoBinding extends VirusItemBinding {

    /**
     * Starts all ones; the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public VirusInfoBinding(View viewRoot, DataBindingComponent component) {
        // mapBindings returns 2 views, the root layout and the name text.
        this(viewRoot, component, ViewDataBinding.mapBindings(component, viewRoot, 2, null, null));
    }

    private VirusInfoBinding(View viewRoot, DataBindingComponent component, Object[] bindings) {
        super(component, viewRoot, (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        nameText.setTag(null);
        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        VirusInfo virusInfo = this.virus;
        // Both bits lead to the same single update, so any pass rewrites the text.
        long effectiveDirty = dirty & 0x3L;
        String typeStr = null;
        if (effectiveDirty != 0L && virusInfo != null) {
            typeStr = virusInfo.getTypeStr();
        }
        if (effectiveDirty != 0L) {
            TextViewBindingAdapter.setText(nameText, typeStr);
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int localIndex) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 20 is accepted; any other id returns false and leaves state untouched.
        if (20 != variableId) return false;
        setVirus((VirusInfo) value);
        return true;
    }

    @Override
    public final void setVirus(VirusInfo info) {
        super.virus = info;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
