package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

    public Object data;
    public Object root;
    /** The delete dialog binding's second variable. */
    public Object isImageVisible;

    /** Views and variables of the screen bindings built with the view constructor below. */
    public TextView nameText;
    public TextView statusText;
    public LinearLayout labelLayout;
    public RelativeLayout toolbar;
    public TextView swipeText;
    public View seekBar;
    public TextView typeText;
    public View waveView;
    public Object viewModel;
    public Object holderOrListener;
    public Object modelOrHolder;
    public ImageView downloadIcon;
    public ImageView uploadIcon;
    public View line;
    public ProgressBar progressBar;
    public ConstraintLayout downloadCard;
    public ConstraintLayout uploadCard;

    /**
     * n is the observable field count. Only this constructor stores root.
     */
    public BaseDataBinding(final View view, final View root, final int n, final Object bindingComponent) {
        super(bindingComponent, view, n);
        this.root = root;
    }

    public BaseDataBinding(final Object bindingComponent, final View view, final int n) {
        super(bindingComponent, view, n);
    }

    /**
     * The speaker screen: its button and Hz texts, label row, toolbar, swipe hint, seek bar, title
     * and wave view. Two observable fields (isPlaying, count).
     */
    public BaseDataBinding(final Object bindingComponent, final View view, final TextView nameText,
            final TextView statusText, final LinearLayout labelLayout, final RelativeLayout toolbar,
            final TextView swipeText, final SeekBar seekBar, final TextView typeText, final View waveView) {
        super(bindingComponent, view, 2);
        this.nameText = nameText;
        this.statusText = statusText;
        this.labelLayout = labelLayout;
        this.toolbar = toolbar;
        this.swipeText = swipeText;
        this.seekBar = seekBar;
        this.typeText = typeText;
        this.waveView = waveView;
    }

    /**
     * The speed-test screen: its start/stop button, the two speed cards with their icons, the
     * toolbar, its line and title, and the progress bar. Five observable fields (isRunning,
     * uploadSpeed, downloadSpeed, progress, totalSize).
     */
    public BaseDataBinding(final Object bindingComponent, final View view, final TextView nameText,
            final ImageView downloadIcon, final ImageView uploadIcon, final View line,
            final RelativeLayout toolbar, final ProgressBar progressBar, final TextView typeText,
            final ConstraintLayout downloadCard, final ConstraintLayout uploadCard) {
        super(bindingComponent, view, 5);
        this.nameText = nameText;
        this.downloadIcon = downloadIcon;
        this.uploadIcon = uploadIcon;
        this.line = line;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.typeText = typeText;
        this.downloadCard = downloadCard;
        this.uploadCard = uploadCard;
    }
}
