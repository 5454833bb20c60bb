/*
 * Abstract binding base with four constructors, each taking a different set of widgets for a
 * different layout and storing them into the same generic fields. What a field holds therefore
 * depends on which constructor built the object, and so does the number of observable local fields
 * passed up (5, 2, 3 or 2). Fields that a constructor does not assign stay null.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import pro.clean.greatful.cleaner.view.WaveView;

public abstract class MultiLayoutBinding extends ViewDataBinding {
    public final TextView nameText;
    /**
     * Declared as View so each constructor can store a different widget type here; the same holds
     * for the other View fields.
     */
    public final View iconView;
    public final View closeView;
    public final View contentView;
    public Object dataObjectD;
    public final View panelView;
    /**
     * Holds a ProgressBar, a TextView or a RecyclerView, depending on the constructor used.
     */
    public final View progressBar;
    public final TextView statusText;
    /**
     * Set only by the first two constructors, and layoutSecondary only by the first, so either can
     * be null.
     */
    public Object layoutRoot;
    public Object layoutSecondary;
    /**
     * Neither this nor dataObjectD is assigned in this class, so both start as null.
     */
    public Object dataObjectC;

    public MultiLayoutBinding(Object component, View rootView, TextView nameTextView, ImageView iconImageView, ImageView closeImageView, View contentView, RelativeLayout panelRelativeLayout, ProgressBar progressBar1, TextView statusTextView, ConstraintLayout layoutConstraint1, ConstraintLayout layoutConstraint2) {
        // Five observable local fields for this layout; the other constructors declare 2, 3 and 2.
        super(component, rootView, 5);
        this.nameText = nameTextView;
        this.iconView = iconImageView;
        this.closeView = closeImageView;
        this.contentView = contentView;
        this.panelView = panelRelativeLayout;
        this.progressBar = progressBar1;
        this.statusText = statusTextView;
        this.layoutRoot = layoutConstraint1;
        this.layoutSecondary = layoutConstraint2;
    }

    /**
     * Here closeView is a TextView, contentView a SeekBar, progressBar a TextView and layoutRoot a
     * WaveView.
     */
    public MultiLayoutBinding(Object component, View rootView, TextView nameTextView, TextView statusTextView, LinearLayout iconLinearLayout, RelativeLayout panelRelativeLayout, TextView closeTextView, SeekBar contentSeekBar, TextView progressTextView, WaveView layoutWaveView) {
        super(component, rootView, 2);
        this.nameText = nameTextView;
        this.statusText = statusTextView;
        this.iconView = iconLinearLayout;
        this.panelView = panelRelativeLayout;
        this.closeView = closeTextView;
        this.contentView = contentSeekBar;
        this.progressBar = progressTextView;
        this.layoutRoot = layoutWaveView;
    }

    /**
     * The panelView argument goes to closeView, contentView goes to panelView, and the
     * LinearLayout goes to contentView.
     */
    public MultiLayoutBinding(Object component, View rootView, Button iconButton, View panelView, View contentView, LinearLayout linearLayoutContent, TextView nameTextView, ProgressBar progressBar1, TextView statusTextView) {
        super(component, rootView, 3);
        this.iconView = iconButton;
        this.closeView = panelView;
        this.panelView = contentView;
        this.contentView = linearLayoutContent;
        this.nameText = nameTextView;
        this.progressBar = progressBar1;
        this.statusText = statusTextView;
    }

    /**
     * Here closeView holds a TabLayout and progressBar a RecyclerView.
     */
    public MultiLayoutBinding(Object component, View rootView, ImageView contentImageView, TextView nameTextView, TabLayout tabLayout, RelativeLayout panelRelativeLayout, RelativeLayout contentRelativeLayout, TextView statusTextView, RecyclerView recyclerView) {
        super(component, rootView, 2);
        this.iconView = contentImageView;
        this.nameText = nameTextView;
        this.closeView = tabLayout;
        this.panelView = panelRelativeLayout;
        this.contentView = contentRelativeLayout;
        this.statusText = statusTextView;
        this.progressBar = recyclerView;
    }
}
