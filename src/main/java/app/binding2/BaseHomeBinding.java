/*
 * Abstract base for the home screen binding. It holds the twelve views that HomeBindingImpl writes
 * to, fixed once at construction, and two variables: the MainViewModel whose fields supply the
 * data and the WidgetHost that the click handler reads. HomeBindingImpl fills these from the
 * inflated layout by index and does all the updating; this class only stores the references.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import pro.clean.greatful.cleaner.ui.main.MainViewModel;
import widget.WidgetHost;

public abstract class BaseHomeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LineChart storageChart;
    @NonNull
    public final TextView currentText;
    @NonNull
    public final TextView storageText;
    @NonNull
    public final LineChart batteryChart;
    @NonNull
    public final TextView currentValueText;
    @NonNull
    public final ConstraintLayout batteryCard;
    @NonNull
    public final ProgressBar storageBar;
    @NonNull
    public final TextView storageValueText;
    @NonNull
    public final ProgressBar cleanBar;
    @NonNull
    public final ProgressBar batteryBar;
    @NonNull
    public final TextView batteryValueText;
    /**
     * Null until the subclass's setVariable stores one. HomeBindingImpl then reads no fields and
     * shows empty texts and zero progress.
     */
    @Nullable
    public MainViewModel viewModel;
    /**
     * Read only when a card is clicked. Setting it triggers no view update.
     */
    @Nullable
    public WidgetHost widgetHost;

    public BaseHomeBinding(@NonNull final Object o, @NonNull final View view, @NonNull final ConstraintLayout rootLayout, @NonNull final LineChart storageChart, @NonNull final TextView currentText, @NonNull final TextView storageText, @NonNull final LineChart batteryChart, @NonNull final TextView currentValueText, @NonNull final ConstraintLayout batteryCard, @NonNull final ProgressBar storageBar, @NonNull final TextView storageValueText, @NonNull final ProgressBar cleanBar, @NonNull final ProgressBar batteryBar, @NonNull final TextView batteryValueText) {
        // The 6 reserves the six observable-field slots that HomeBindingImpl registers in
        // executeBindings, numbered 0 to 5.
        super(o, view, 6);
        this.rootLayout = rootLayout;
        this.storageChart = storageChart;
        this.currentText = currentText;
        this.storageText = storageText;
        this.batteryChart = batteryChart;
        this.currentValueText = currentValueText;
        this.batteryCard = batteryCard;
        this.storageBar = storageBar;
        this.storageValueText = storageValueText;
        this.cleanBar = cleanBar;
        this.batteryBar = batteryBar;
        this.batteryValueText = batteryValueText;
    }
}
