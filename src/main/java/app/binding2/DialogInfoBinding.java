/*
 * Abstract binding for a dialog layout with title, message and action text views. It also holds a
 * text string and a DialogRef, which the implementation's setters store before binding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.DialogRef;

public abstract class DialogInfoBinding extends ViewDataBinding {
    public final TextView actionView;
    public String text;
    public DialogRef dialogRef;
    public final TextView messageView;
    public final TextView titleView;

    public DialogInfoBinding(Object component, View rootView, TextView titleTextView, TextView messageTextView, TextView actionTextView) {
        // Zero local observable fields are declared, so nothing here is watched for changes.
        super(component, rootView, 0);
        this.titleView = titleTextView;
        this.messageView = messageTextView;
        this.actionView = actionTextView;
    }

    public abstract void setText(String text);

    public abstract void setDialog(DialogRef dialogRef);
}
