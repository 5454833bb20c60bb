/*
 * Abstract binding for a rating and feedback dialog with four views and four bound values:
 * adapter, state, typed text and a rated flag. RateFeedbackBindingImpl implements the setters,
 * storing each value and scheduling a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.FeedbackSender;
import pro.clean.greatful.cleaner.ui.adapter.RateAdapter;

public abstract class RateDialogBinding extends ViewDataBinding {
    public final AppCompatEditText inputField;
    public RateAdapter rateAdapter;
    public FeedbackSender rateState;
    public final RecyclerView listView;
    public final TextView subtitleView;
    /**
     * Holds the input field's text. RateFeedbackBindingImpl's setText writes it, including on each
     * edit relayed by its TwoWayListener.
     */
    public String searchText;
    /**
     * A true value hides the buttons panel in RateFeedbackBindingImpl; null counts as false.
     */
    public Boolean hasRated;
    public final TextView notNowView;

    public RateDialogBinding(Object component, View rootView, TextView notNowView, TextView subtitleView, AppCompatEditText editTextField, RecyclerView buttonsRecyclerView) {
        super(component, rootView, 0);
        this.notNowView = notNowView;
        this.subtitleView = subtitleView;
        this.inputField = editTextField;
        this.listView = buttonsRecyclerView;
    }

    public abstract void setRated(Boolean hasRated);

    public abstract void setState(FeedbackSender rateState);

    public abstract void setAdapter(RateAdapter rateAdapter);
}
