/*
 * Binding for a layout whose only mapped view is its root ConstraintLayout. setVariable stores a
 * string and a DialogData in fields of BaseDataBinding without marking a dirty bit or requesting a
 * rebind, and executeBindings only clears the mask, so none of these variables updates a view
 * here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogData;

public final class ConstraintBindingImpl extends BaseDataBinding {

  public long mDirtyFlags = -1;

  public ConstraintBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings is asked for one slot, so bindings holds just the root at index 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
  }

  private ConstraintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      // Id 13 goes to data as a String and id 7 goes to isImageVisible as a DialogData; a value of
      // another type throws ClassCastException here.
      if (13 == variableId) {
        this.data = (String) variable;
    }
      else if (7 == variableId) {
        this.isImageVisible = (DialogData) variable;
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
