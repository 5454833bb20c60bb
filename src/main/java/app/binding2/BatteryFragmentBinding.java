/*
 * Abstract data-binding base for the battery screen, holding the level, status and time texts, two
 * line charts, start and stop buttons and a progress bar, plus the viewModel and chartModel
 * variables. It declares no setters, so binding those variables is left to subclasses.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.usage.BatteryDetailCallback;
import com.github.mikephil.charting.charts.LineChart;

import pro.clean.greatful.cleaner.ui.battery.BatteryViewModel;

public abstract class BatteryFragmentBinding extends ViewDataBinding {

    public BatteryViewModel viewModel;
    public BatteryDetailCallback chartModel;
    public final TextView levelText;
    public final TextView statusText;
    public final LineChart chartTop;
    public final LineChart chartBottom;
    public final TextView timeText;
    public final Button startButton;
    public final Button stopButton;
    public final ProgressBar progressBar;

    public BatteryFragmentBinding(Object component, View root, TextView levelText, TextView statusText,
                                  LineChart chartTop, LineChart chartBottom, TextView timeText,
                                  Button startButton, Button stopButton, ProgressBar progressBar) {
        // The 11 is the number of observable slots a subclass can register through
        // updateRegistration; the other bases in this package pass 0.
        super(component, root, 11);
        this.levelText = levelText;
        this.statusText = statusText;
        this.chartTop = chartTop;
        this.chartBottom = chartBottom;
        this.timeText = timeText;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.progressBar = progressBar;
    }
}
