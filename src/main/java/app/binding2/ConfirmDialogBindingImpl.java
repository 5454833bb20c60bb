/*
 * Binds the confirm dialog so that its clicks reach the dialog item's callback: the root layout
 * and the close image cancel, the confirm text confirms, and each then dismisses the dialog. No
 * view content is bound. setItem only stores the item and requests a rebind, and executeBindings
 * attaches the three listeners on the full-invalidation pass that the constructor triggers.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.dialog.DialogItem;
import app.dialog.PromptDialog;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import pro.clean.greatful.cleaner.R;
import scan.DialogCallback;

public final class ConfirmDialogBindingImpl extends ConfirmDialogBinding implements ClickHandler {

  /**
   * Covers slots 3 to 8 of the bindings array, looked up by layout id; slot 0 is the root, 1 the
   * confirm text and 2 the close image.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cons, 3);
    sViewsWithIds.put(R.id.bg, 4);
    sViewsWithIds.put(R.id.content_img, 5);
    sViewsWithIds.put(R.id.lay_hint, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.content_txt, 8);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView2;
  @Nullable
  public final ClickListener mCallback1;
  @Nullable
  public final ClickListener mCallback2;
  @Nullable
  public final ClickListener mCallback3;

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2, set by invalidateAll, attaches listeners; the item bit 0x1 changes nothing
    // here because onClick reads mItem at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.confirmTxt.setOnClickListener(mCallback1);
      this.mboundView0.setOnClickListener(mCallback3);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }

  public ConfirmDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Uses nine slots, 0 to 8, matching the highest index the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[1]
        );
    ImageView bg = (ImageView) bindings[4];
    CardView cons = (CardView) bindings[3];
    ImageView contentImg = (ImageView) bindings[5];
    TextView contentTxt = (TextView) bindings[8];
    LinearLayout layHint = (LinearLayout) bindings[6];
    TextView title = (TextView) bindings[7];
    this.confirmTxt.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 2);
    mCallback2 = new ClickListener(this, 3);
    mCallback3 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 6 is accepted and sent to setItem; any other id returns false and changes nothing.
      if (6 == variableId) {
        setItem((DialogItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final void setItem(@Nullable DialogItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered as an observable local field, so there are no field changes to handle.
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    // Each case reads mItem when the click happens, and a null item makes the click do nothing.
    // The listener, if present, runs before dismiss, and dismiss still runs when no listener is
    // set. Cases 1 and 3 behave the same.
    switch(sourceId) {
      case 1: {
        // root layout: cancel and dismiss
        DialogItem item = mItem;
        if (item != null) {
          PromptDialog itemDialog = item.dialog;
          DialogCallback itemDialogListener = itemDialog.getListener();
          if (itemDialogListener != null) {
            itemDialogListener.onCancel();
          }
          itemDialog.dismiss();
        }
        break;
      }
      case 2: {
        // confirm text: confirm and dismiss
        DialogItem item = mItem;
        if (item != null) {
          PromptDialog itemDialog = item.dialog;
          DialogCallback itemDialogListener = itemDialog.getListener();
          if (itemDialogListener != null) {
            itemDialogListener.onConfirm();
          }
          itemDialog.dismiss();
        }
        break;
      }
      case 3: {
        // close image: cancel and dismiss
        DialogItem item = mItem;
        if (item != null) {
          PromptDialog itemDialog = item.dialog;
          DialogCallback itemDialogListener = itemDialog.getListener();
          if (itemDialogListener != null) {
            itemDialogListener.onCancel();
          }
          itemDialog.dismiss();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
