/*
 * Binds a text dialog: secondText fills titleText, firstText fills messageText, and clicks on
 * messageText and confirmText come back to onClick as source ids 1 and 2. Setters record a value
 * and a dirty bit, and executeBindings applies only the texts whose bit, or the full-rebind bit,
 * is set. onClick reads the current DialogData, calls the matching DialogCallback method and
 * dismisses the dialog window. The click listeners are attached only on a full rebind, which the
 * constructor triggers.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dialog.DialogData;
import app.dialog.ChoiceDialog;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import scan.DialogCallback;

/**
 * Text dialog whose clicks are routed back through onClick by source id.
 */
public final class DialogTextBindingImpl extends CommonHintBinding implements ClickHandler {

  // bit 0: firstText, bit 1: dialogData, bit 2: secondText, bit 3: full rebind
  public long mDirtyFlags = -1;

  @Nullable
  public final ClickListener mCallback5;
  @Nullable
  public final ClickListener mCallback6;
  public DialogTextBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots: 0 is the root ConstraintLayout, 1 is titleText, 2 is confirmText and 3 is
    // messageText, in the order the private constructor casts them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
  }

  private DialogTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
          , (TextView) bindings[2]
          , (TextView) bindings[3]
          , (TextView) bindings[1]
          );
    this.confirmText.setTag(null);
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // The source ids given here select the branch in onClick: 1 (confirm) for the listener set
    // on messageText, which shows the action (firstText, e.g. delete_txt), 2 (cancel) for the one
    // set on confirmText.
    mCallback5 = new ClickListener(this, 2);
    mCallback6 = new ClickListener(this, 1);
    // Sets only the full-rebind bit, the single mask that attaches the two click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (5 == variableId) {
        setFirstText((String) variable);
    }
      else if (7 == variableId) {
        setDialogData((DialogData) variable);
    }
      else if (14 == variableId) {
        setSecondText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

    @Override
    public void setFirstText(@Nullable String FirstText) {

        this.mFirstText = FirstText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Marks bit 1, but no view mask includes it. onClick reads mDialogData at click time, so
     * the latest value is used without a rebind.
     */
    @Override
    public void setDialogData(@Nullable DialogData DialogData) {

        this.mDialogData = DialogData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSecondText(@Nullable String SecondText) {

        this.mSecondText = SecondText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstText = mFirstText;
        String secondText = mSecondText;
        // Only a full rebind attaches the listeners; both listener objects are final, so later
        // passes have nothing new to set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmText.setOnClickListener(mCallback5);
            this.messageText.setOnClickListener(mCallback6);
        }
        // 0x9 is bit 0 or bit 3, so messageText takes firstText when it changed or on a full
        // rebind. For example, setFirstText gives 0x1, and 0x1 & 0x9 is non-zero, while
        // setSecondText gives 0x4, which skips this block.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, firstText);
        }
        // 0xc is bit 2 or bit 3, so titleText updates only when secondText changes or on a full
        // rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, secondText);
        }
    }

    // source 1: messageText (the action), source 2: confirmText (cancel)
    @Override
    public final void onClick(int sourceId) {
        // A source id other than 1 or 2 does nothing, and with no DialogData set a click does
        // nothing either.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DialogData dialogData = mDialogData;
                if (dialogData != null) {
                    ChoiceDialog dialogWindow = dialogData.window;
                    // The window's listener must be a DialogCallback or null, or the cast throws;
                    // a null callback skips onCancel, but the dialog is still dismissed.
                    DialogCallback dialogCallback = (DialogCallback) dialogWindow.getListener();
                    if (dialogCallback != null) {
                        dialogCallback.onCancel();
                    }
                    dialogWindow.dismiss();
                }
            }
        } else {
            DialogData dialogData = mDialogData;
            if (dialogData != null) {
                ChoiceDialog dialogWindow = dialogData.window;
                // Same as the cancel branch, but calls onConfirm before dismissing.
                DialogCallback dialogCallback = (DialogCallback) dialogWindow.getListener();
                if (dialogCallback != null) {
                    dialogCallback.onConfirm();
                }
                dialogWindow.dismiss();
            }
        }
    }
}
