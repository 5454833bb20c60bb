package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.WeekClickHandler;

/**
 * Base for a binding with four text views and the model, today and yesterday variables.
 * Subclasses supply the setters and the binding logic.
 */
public abstract class ModelTextBinding extends ViewDataBinding {
    public WeekClickHandler model;
    public String today;
    public String yesterday;
    public final TextView weekText;
    public final TextView oneHourText;
    public final TextView yesterdayText;
    public final TextView todayText;

    public ModelTextBinding(Object component, View root, TextView weekText, TextView oneHourText, TextView yesterdayText, TextView todayText) {
        // The 0 reserves no observable slots for subclasses.
        super(component, root, 0);
        this.weekText = weekText;
        this.oneHourText = oneHourText;
        this.yesterdayText = yesterdayText;
        this.todayText = todayText;
    }

    public abstract void setModel(WeekClickHandler model);

    public abstract void setToday(String value);

    public abstract void setYesterday(String value);
}
