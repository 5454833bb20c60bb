/*
 * Concrete binding for a layout whose root ConstraintLayout holds one clickable TextView.
 * Construction maps and untags the views, then invalidateAll schedules a first pass in which
 * executeBindings attaches the click listener. Its one variable, id 7, accepts only null.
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

import app.callback.ClickHandler;
import app.callback.ClickListener;

import pro.clean.greatful.cleaner.R;

public final class ContentTextBinding extends CommonViewBinding implements ClickHandler {

    /**
     * Maps a view id to its slot in the mapBindings array; content_txt goes to slot 2, which this
     * class does not keep.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;

    public final ClickListener clickListener;

    static {
        viewIdMap.put(R.id.content_txt, 2);
    }

    public ContentTextBinding(@NonNull View view, @NonNull DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    private ContentTextBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 1 the TextView kept as rootView.
        super(component, view, (TextView) bindings[1]);
        ((TextView) this.rootView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(view);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void onClick(int sourceId) {
        // The bound variable has no usable type, so any non-null value is rejected.
        if (data != null) {
            throw new ClassCastException();
        }
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the listener is attached on the first pass;
        // the 0x1 bit set by setVariable updates no view.
        if ((prevDirtyFlags & 0x2) != 0) {
            ((TextView) rootView).setOnClickListener(clickListener);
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
        if (7 == variableId) {
            if (object != null) {
                // Any non-null value throws, so null is the only value this variable accepts;
                // other ids return false.
                throw new ClassCastException();
            }
            data = null;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }
}
