/*
 * Binds a prompt dialog layout. The setters store text or a DialogRef, set a dirty bit and request
 * a rebind; executeBindings then clears the bits and applies only what they mark. Two
 * ClickListeners call back into onClick with id 1 or 2, and onClick resolves the dialog's callback
 * at that moment. It then confirms or cancels and dismisses the dialog, so the DialogRef is read
 * at click time rather than during binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.dialog.DialogRef;
import app.dialog.PromptDialog;
import pro.clean.greatful.cleaner.R;
import scan.DialogCallback;

public final class DialogInfoBindingImpl extends DialogInfoBinding implements ClickHandler {
    public final ClickListener onCancelListener;
    public final ClickListener onOkListener;
    /**
     * Bit 1 marks text, bit 2 the dialog and bit 4 a full rebind. The -1 start value is replaced
     * with 4 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    /**
     * Maps the title id to slot 4 of the five slots that mapBindings fills; no field keeps that
     * slot.
     */
    public static final SparseIntArray titleIndexes = new SparseIntArray();

    @Override
    public void onClick(int which) {
        if (which == 1) {
            DialogRef ref = this.dialogRef;
            if (ref != null) {
                DialogCallback listener = ref.dialog.getListener();
                if (listener != null) {
                    listener.onConfirm();
                }
                // The dialog is dismissed whether or not a callback is set. With no dialogRef the
                // click is ignored.
                PromptDialog dialog = ref.dialog;
                dialog.dismiss();
                return;
            }
            return;
        }
        if (which == 2) {
            DialogRef ref2 = this.dialogRef;
            if (ref2 != null) {
                DialogCallback listener2 = ref2.dialog.getListener();
                if (listener2 != null) {
                    listener2.onCancel();
                }
                PromptDialog dialog2 = ref2.dialog;
                dialog2.dismiss();
            }
        }
    }

    static {
        titleIndexes.put(R.id.title, 4);
    }

    public DialogInfoBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Five slots: 0 root, 1 action, 2 title, 3 message, 4 the view found by the title id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, titleIndexes));
    }

    private DialogInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.actionView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        this.onCancelListener = new ClickListener(this, 2);
        this.onOkListener = new ClickListener(this, 1);
        // Queues the first executeBindings, which attaches the click listeners and sets the action
        // text.
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 13 is the id that setVariable routes to this setter; 6 is the dialog's.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setDialog(DialogRef dialogRef) {
        this.dialogRef = dialogRef;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String text;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        text = this.text;
        // Bits 1 and 4 select the text update. For example, flags 2 from setDialog alone give 0
        // here, so nothing is redrawn.
        long flag = 5 & flags;
        if ((flags & 4) != 0) {
            // Listeners are attached only on a full rebind: titleView confirms and messageView
            // cancels.
            this.titleView.setOnClickListener(this.onOkListener);
            this.messageView.setOnClickListener(this.onCancelListener);
        }
        if (flag != 0) {
            TextViewBindingAdapter.setText(this.actionView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Known ids return true after their setter runs; unknown ids return false and change
        // nothing.
        if (13 == variableId) {
            setText((String) object);
        } else {
            if (6 != variableId) {
                return false;
            }
            setDialog((DialogRef) object);
        }
        return true;
    }
}
