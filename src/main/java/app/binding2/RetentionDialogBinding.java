/*
 * Declares the views of a two-button dialog with a message, title, image and content layout. It
 * also holds the message text and the FunctionListener presenter that subclasses bind.
 * Implementations must store each value through setPresenter and setMessage so that the views
 * refresh.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.FunctionListener;

public abstract class RetentionDialogBinding extends ViewDataBinding {
    /**
     * The binding reads this when it applies the text; change it through setMessage so the dirty
     * bit is raised.
     */
    public String message;
    public FunctionListener presenter;
    public final TextView positiveButton;
    public final TextView negativeButton;
    public final ConstraintLayout contentLayout;
    public final TextView messageText;
    public final ImageView imageView;
    public final TextView titleText;

    public RetentionDialogBinding(Object obj, View view, TextView positiveButton, TextView negativeButton, ConstraintLayout contentLayout, TextView messageText, ImageView imageView, TextView titleText) {
        super(obj, view, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setPresenter(FunctionListener functionListener);

    public abstract void setMessage(String str);
}
