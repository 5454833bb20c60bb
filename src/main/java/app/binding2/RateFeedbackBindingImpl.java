/*
 * Binds the feedback dialog. Setters store the typed text, FeedbackSender, adapter and rated flag,
 * set a dirty bit and request a rebind. executeBindings applies each bit to its views: the length
 * label and input text, the panel visibility and the list adapter. Seven ClickListeners route
 * their ids into onClick, which reads rateState only at click time to send a feedback code or
 * dismiss the dialog. Edits in inputField come back through the TwoWayListener into setText, so
 * the length label follows typing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.dialog.FeedbackSender;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.DocumentInfo;
import pro.clean.greatful.cleaner.ui.adapter.RateAdapter;

public final class RateFeedbackBindingImpl extends RateDialogBinding implements ClickHandler {
    public final ClickListener manyBugsListener;
    public final ClickListener subtitleListener;
    public final ClickListener notNowListener;
    public final ClickListener submitListener;
    /**
     * Bit 1 is text, 4 state, 8 adapter, 16 rated and 32 a full rebind. Bits 64 and 128 are set on
     * a local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public static final SparseIntArray idIndexes = new SparseIntArray();
    public final TextView lengthText;
    public final ClickListener manyAdsListener;
    /**
     * Id 2 selects TwoWayListener's default case, which copies inputField's text back through
     * setText.
     */
    public final TwoWayListener watcher = new TwoWayListener(this, 2);
    public final ClickListener missingFeaturesListener;
    public final ClickListener cancelListener;

    @Override
    public void onClick(int which) {
        switch (which) {
            case 1: {
                FeedbackSender sender = this.rateState;
                if (sender != null) {
                    sender.sendFeedback(1);
                }
            }
            break;
            case 2: {
                FeedbackSender sender1 = this.rateState;
                if (sender1 != null) {
                    sender1.sendFeedback(2);
                }
            }
            break;
            case 3: {
                FeedbackSender sender2 = this.rateState;
                if (sender2 != null) {
                    sender2.sendFeedback(3);
                }
            }
            break;
            case 4: {
                FeedbackSender sender3 = this.rateState;
                if (sender3 != null) {
                    sender3.sendFeedback(0);
                }
            }
            break;
            case 5: {
                FeedbackSender sender4 = this.rateState;
                if (sender4 != null) {
                    com.bumptech.glide.d.t("rate_cancel");
                    sender4.dialog.dismiss();
                }
            }
            break;
            case 6: {
                FeedbackSender sender5 = this.rateState;
                if (sender5 != null) {
                    com.bumptech.glide.d.t("rate_cancel");
                    sender5.dialog.dismiss();
                }
            }
            break;
            default:
                break;
        }
    }

    public final LinearLayout buttonsPanel;
    public final TextView manyBugsButton;
    public final TextView missingFeaturesButton;
    public final TextView manyAdsButton;
    public final TextView cancelButton;
    public final TextView submitButton;

    static {
        // Slot 12 holds send_txt. The 13 slots are 0 root, 1 list, 2 buttons panel, 3 many bugs,
        // 4 missing features, 5 many ads, 6 submit, 7 input, 8 length, 9 cancel, 10 not now,
        // 11 subtitle.
        idIndexes.put(R.id.send_txt, 12);
    }

    public RateFeedbackBindingImpl(View view, DataBindingComponent component) {
        // Thirteen slots, as listed in the static block. mapBindings fills slots 0 to 11 from the
        // views' binding tags and slot 12 by id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, idIndexes));
    }

    private RateFeedbackBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // Slot 10 is notNowView, 11 subtitleView, 7 inputField and 1 listView.
        super(component, view, (TextView) objs[10], (TextView) objs[11], (AppCompatEditText) objs[7], (RecyclerView) objs[1]);
        this.notNowView.setTag(null);
        this.subtitleView.setTag(null);
        ((LinearLayout) objs[0]).setTag(null);
        this.buttonsPanel = (LinearLayout) objs[2];
        this.buttonsPanel.setTag(null);
        this.manyBugsButton = (TextView) objs[3];
        this.manyBugsButton.setTag(null);
        this.missingFeaturesButton = (TextView) objs[4];
        this.missingFeaturesButton.setTag(null);
        this.manyAdsButton = (TextView) objs[5];
        this.manyAdsButton.setTag(null);
        this.submitButton = (TextView) objs[6];
        this.submitButton.setTag(null);
        this.lengthText = (TextView) objs[8];
        this.lengthText.setTag(null);
        this.cancelButton = (TextView) objs[9];
        this.cancelButton.setTag(null);
        this.inputField.setTag(null);
        this.listView.setTag(null);
        setRootTag(view);
        // Each listener's id selects a case in onClick: 1 many bugs, 2 missing features, 3 many
        // ads, 4 submit, 5 cancel, 6 not now, 7 subtitle.
        this.manyBugsListener = new ClickListener(this, 1);
        this.subtitleListener = new ClickListener(this, 7);
        this.cancelListener = new ClickListener(this, 5);
        this.manyAdsListener = new ClickListener(this, 3);
        this.submitListener = new ClickListener(this, 4);
        this.notNowListener = new ClickListener(this, 6);
        this.missingFeaturesListener = new ClickListener(this, 2);
        // Sets only bit 32, so the first pass attaches every listener and the watcher and applies
        // every value.
        invalidateAll();
    }

    public void setText(String text) {
        this.searchText = text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Property ids match setVariable: 13 text, 1 adapter, 6 state, 25 rated.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setAdapter(RateAdapter adapter) {
        this.rateAdapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setState(FeedbackSender state) {
        this.rateState = state;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setRated(Boolean rated) {
        this.hasRated = rated;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long localDirty;
        synchronized (this) {
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Values are read after the flags are cleared. A setter that runs in between sets a new
        // bit and requests another pass.
        String text = this.searchText;
        RateAdapter adapter = this.rateAdapter;
        Boolean rated = this.hasRated;
        int buttonVis = 0;
        String lenString;
        // Mask 33 means text or full. For text "abc", textLength is 3 and length_txt is formatted
        // with 3; null text gives 0.
        if ((localDirty & 33L) != 0L) {
            int textLength = text != null ? text.length() : 0;
            lenString = this.lengthText.getResources().getString(R.string.length_txt, textLength);
        } else {
            lenString = null;
        }

        // Mask 48 means rated or full. safeUnbox turns null into false, so a null rated leaves
        // buttonVis at 0, which is VISIBLE.
        long rateVis = localDirty & 48L;
        if (rateVis != 0L) {
            boolean unboxed = ViewDataBinding.safeUnbox(rated);
            if (rateVis != 0L) {
                localDirty |= unboxed ? 128L : 64L;
            }
            // A true rated hides the panel.
            if (unboxed) {
                buttonVis = View.GONE;
            }
        }

        // Listeners and the text watcher are attached only on a full rebind, not on later value
        // changes.
        if ((localDirty & 32L) != 0L) {
            this.notNowView.setOnClickListener(this.notNowListener);
            this.subtitleView.setOnClickListener(this.subtitleListener);
            this.manyBugsButton.setOnClickListener(this.manyBugsListener);
            this.missingFeaturesButton.setOnClickListener(this.missingFeaturesListener);
            this.manyAdsButton.setOnClickListener(this.manyAdsListener);
            this.submitButton.setOnClickListener(this.submitListener);
            this.cancelButton.setOnClickListener(this.cancelListener);
            // Only the inverse listener is passed, so each edit reaches watcher and no before, on
            // or after callbacks are installed.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.watcher);
        }

        if ((localDirty & 48L) != 0L) {
            this.buttonsPanel.setVisibility(buttonVis);
        }

        if ((localDirty & 33L) != 0L) {
            TextViewBindingAdapter.setText(this.lengthText, lenString);
            // This also runs after an edit that came from the field itself.
            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // typed text is not replaced.
            TextViewBindingAdapter.setText(this.inputField, text);
        }

        // Bit 4 (state) is in no mask here, because rateState is read only when a click arrives.
        if ((localDirty & 40L) != 0L) {
            this.listView.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Any id other than 13, 20, 6, 1 or 25 returns false.
        if (13 == variableId) {
            setText((String) object);
        } else if (20 == variableId) {
            DocumentInfo info = (DocumentInfo) object;
        } else if (6 == variableId) {
            setState((FeedbackSender) object);
        } else if (1 == variableId) {
            setAdapter((RateAdapter) object);
        } else if (25 == variableId) {
            setRated((Boolean) object);
        } else {
            return false;
        }
        return true;
    }
}
