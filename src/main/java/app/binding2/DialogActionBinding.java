/*
 * Concrete binding for a dialog with a clickable title view, a clickable image and a body text.
 * The constructor creates two ClickListeners with ids 1 and 2, and onClick reads the current
 * dialog only when a click arrives. Id 1 calls the dialog callback's onConfirm when one is set and
 * then dismisses, while id 2 only dismisses. setText marks bit 0x1 so that executeBindings writes
 * the body, and invalidateAll's bit 0x4 attaches both listeners.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.dialog.CompressDialog;
import app.dialog.CompressListener;
import pro.clean.greatful.cleaner.R;
import scan.DialogCallback;

public final class DialogActionBinding extends DialogTextBinding implements ClickHandler {

    /**
     * Slots 4 and 5 receive the cons and img views, which this class does not keep; the image
     * field comes from slot 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final ImageView imageView;

    public long dirtyFlags = -1;

    /**
     * Created with id 2; onClick's branch for 2 dismisses without confirming. It is attached to
     * the image view.
     */
    public final ClickListener imageClickListener;
    /**
     * Created with id 1; onClick's branch for 1 confirms before dismissing. It is attached to the
     * title view.
     */
    public final ClickListener cancelClickListener;

    static {
        viewIdMap.put(R.id.cons, 4);
        viewIdMap.put(R.id.img, 5);
    }

    public DialogActionBinding(@NonNull View view, @NonNull DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
    }

    private DialogActionBinding(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 2 is the title view and slot 1 the body view; slot 0 is the root ConstraintLayout.
        super(component, view, (TextView) bindings[2], (TextView) bindings[1]);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(view);
        imageClickListener = new ClickListener(this, 2);
        cancelClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void onClick(int i) {
        // With no dialog set, both ids do nothing, and dismiss still runs when the callback is
        // null.
        if (i == 1) {
            CompressListener listener = this.dialog;
            if (listener != null) {
                CompressDialog compressDialog = listener.dialog;
                DialogCallback callback = compressDialog.listener;
                if (callback != null) {
                    callback.onConfirm();
                }
                compressDialog.dismiss();
            }
        } else if (i == 2) {
            CompressListener listener = this.dialog;
            if (listener != null) {
                listener.dialog.dismiss();
            }
        }
    }

    @Override
    public void setDialog(@Nullable CompressListener dialog) {
        this.dialog = dialog;
        synchronized (this) {
            // Bit 0x2 is read nowhere in executeBindings, so this rebind updates no view; the
            // dialog matters only when a click arrives.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        String text = this.text;
        // Bit 0x1 (text set) or 0x4 (invalidateAll) refreshes the body. For example, after setText
        // alone the flags are 0x1, so the body updates but the listeners are not re-attached.
        long dirtyFlagsOrZero = prevDirtyFlags & 0x5;

        if ((prevDirtyFlags & 0x4) != 0) {
            this.titleView.setOnClickListener(cancelClickListener);
            this.imageView.setOnClickListener(imageClickListener);
        }
        if (dirtyFlagsOrZero != 0) {
            TextViewBindingAdapter.setText(this.bodyView, text);
        }
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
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
            dirtyFlags = 0x4;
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
        // Id 13 routes to setText and id 7 to setDialog, each casting the value; any other id
        // returns false.
        if (13 == variableId) {
            setText((String) object);
        } else if (7 == variableId) {
            setDialog((CompressListener) object);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }
}
