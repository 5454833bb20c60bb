/*
 * Abstract dialog binding holding a title and a body TextView plus two nullable variables, a
 * dialog listener and a text, which subclasses assign through setDialog and setText.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.CompressListener;

public abstract class DialogTextBinding extends ViewDataBinding {

    @Nullable
    public CompressListener dialog;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    @Nullable
    public String text;

    public DialogTextBinding(Object _bindingComponent, View _root, TextView titleView, TextView bodyView) {
        // The base class tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    public abstract void setDialog(@Nullable CompressListener dialog);
    public abstract void setText(@Nullable String text);
}
