/*
 * Declares the confirm dialog binding, which has one non-null confirm text view and a DialogItem
 * that the implementing class stores through setItem and reads on clicks; it tracks no observable
 * fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogItem;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  public DialogItem mItem;

  @NonNull
  public final TextView confirmTxt;

  public ConfirmDialogBinding(@Nullable Object bindingComponent, @NonNull View root,
      TextView confirmTxt) {
    super(bindingComponent, root, 0);
    this.confirmTxt = confirmTxt;
  }

  public abstract void setItem(@Nullable DialogItem item);
}
