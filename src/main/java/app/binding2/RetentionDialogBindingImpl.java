/*
 * Drives a dialog's message text and its two buttons: the positive button confirms and the
 * negative one cancels, each through the presenter's dialog. Setters store a value, raise a dirty
 * bit (1 presenter, 2 message, 4 full refresh) and request a rebind. executeBindings clears the
 * bits under the lock, sets the message when bit 2 or 4 is set, and attaches the button listeners
 * only on a full refresh. Click handling reads the presenter at tap time, so a presenter change
 * needs no view update.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dialog.FunctionDialog;
import app.dialog.FunctionListener;
import pro.clean.greatful.cleaner.R;
import scan.DialogCallback;

public final class RetentionDialogBindingImpl extends RetentionDialogBinding implements app.callback.ClickHandler {
    public final app.callback.ClickListener negativeClickListener;
    public final app.callback.ClickListener positiveClickListener;
    public long dirtyFlags;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Id-only views take slots 4 to 6; together with the tagged slots 0 to 3 they fill the
        // 7-slot array.
        viewIndexes.put(R.id.cons, 4);
        viewIndexes.put(R.id.title, 5);
        viewIndexes.put(R.id.img, 6);
    }

    public RetentionDialogBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexes));
    }

    // Maps the views once and hands them to the main constructor.
    private RetentionDialogBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 1 is the message, 2 the positive button and 3 the negative button; slots 4 to 6
        // come from the id map.
        super(component, view, (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[4], (TextView) bindings[1], (ImageView) bindings[6], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Id 2 marks the negative button and id 1 the positive one; onClick branches on these ids.
        this.negativeClickListener = new app.callback.ClickListener(this, 2);
        this.positiveClickListener = new app.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        FunctionListener functionListener;
        if (i != 1) {
            if (i == 2 && (functionListener = this.presenter) != null) {
                FunctionDialog functionDialog = functionListener.dialog;
                DialogCallback callback = functionDialog.listener;
                if (callback != null) {
                    // The cancel callback runs first, then the name call, then the dismiss.
                    callback.onCancel();
                }
                // The name is built from the offered feature; for example, greatful_wifi_scan gives
                // "retention_greatful_wifi_scan_try_now". It is passed before dismiss.
                com.bumptech.glide.d.t("retention_" + functionDialog.getSelectedText() + "_try_now");
                functionDialog.dismiss();
            }
            return;
        }
        FunctionListener positiveListener = this.presenter;
        if (positiveListener != null) {
            FunctionDialog functionDialog = positiveListener.dialog;
            DialogCallback callback = functionDialog.listener;
            if (callback != null) {
                // Confirm runs before dismiss, so the callback runs while the dialog is still
                // showing.
                callback.onConfirm();
            }
            functionDialog.dismiss();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Id 7 takes a FunctionListener and id 14 a String; any other id returns false, and a
        // wrong type throws on the cast.
        if (7 == variableId) {
            setPresenter((FunctionListener) obj);
        } else if (14 != variableId) {
            return false;
        } else {
            setMessage((String) obj);
        }
        return true;
    }

    @Override
    public final void setPresenter(FunctionListener functionListener) {
        this.presenter = functionListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String message = this.message;
        // Bit 2 (a new message) or bit 4 (a full refresh) sets the text; a null message is passed
        // through as it is.
        long messageFlags = flags & 6;
        if ((flags & 4) != 0) {
            this.positiveButton.setOnClickListener(this.positiveClickListener);
            this.negativeButton.setOnClickListener(this.negativeClickListener);
        }
        if (messageFlags != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
        }
    }

    @Override
    public final void setMessage(String str) {
        this.message = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
