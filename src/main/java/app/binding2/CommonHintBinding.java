/*
 * Abstract binding for a hint dialog with title, message and confirm texts. It keeps two strings
 * and a DialogData that the subclass's setters write, and it watches no observables (local field
 * count 0).
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogData;

public abstract class CommonHintBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    /**
     * In DialogTextBindingImpl, mFirstText fills messageText and mSecondText fills titleText, and
     * mDialogData is read only when a text is clicked.
     */
    public String mFirstText;
    public DialogData mDialogData;
    public String mSecondText;

    public CommonHintBinding(@Nullable Object bindingComponent, @Nullable View root, TextView confirmText
                                 , TextView messageText
                                 , TextView titleText) {
        super(bindingComponent, root, 0);
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public abstract void setFirstText(@Nullable String FirstText);

    public abstract void setDialogData(@Nullable DialogData DialogData);

    public abstract void setSecondText(@Nullable String SecondText);
}
