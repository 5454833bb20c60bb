package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseDataBinding extends ViewDataBinding {

    public Object data;
    public Object root;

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
}
