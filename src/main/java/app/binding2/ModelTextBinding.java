package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.WeekClickHandler;

/**
 * Base for a binding with four text views and the model, firstValue and secondValue variables.
 * Subclasses supply the setters and the binding logic.
 */
public abstract class ModelTextBinding extends ViewDataBinding {
    public WeekClickHandler model;
    public String firstValue;
    public String secondValue;
    public final TextView nameText;
    public final TextView valueText;
    public final TextView sizeText;
    public final TextView dateText;

    public ModelTextBinding(Object component, View root, TextView nameText, TextView valueText, TextView sizeText, TextView dateText) {
        // The 0 reserves no observable slots for subclasses.
        super(component, root, 0);
        this.nameText = nameText;
        this.valueText = valueText;
        this.sizeText = sizeText;
        this.dateText = dateText;
    }

    public abstract void setModel(WeekClickHandler model);

    public abstract void setFirstValue(String value);

    public abstract void setSecondValue(String value);
}
