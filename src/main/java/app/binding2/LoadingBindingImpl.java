/*
 * Binds a LoadViewModel to a loading screen: its loadTime observable drives the progress of the
 * ProgressBar held in root, and its isLoaded observable hides a LinearLayout once isLoaded is
 * true. setVariable stores the view model and marks bit 2. executeBindings reads both
 * ObservableFields and registers on them under local ids 0 and 1, so later changes come back
 * through onFieldChange, which marks bit 0 or 1 and leads to the next pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.ui.splash.LoadViewModel;

public final class LoadingBindingImpl extends BaseDataBinding {

  // bit 0: loadTime, bit 1: isLoaded, bit 2: view model, bit 3: full rebind
  public long mDirtyFlags = -1;

  @NonNull
  public final LinearLayout mboundView2;

  public LoadingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Three slots: 0 is the root RelativeLayout, 1 is the LinearLayout hidden on load and 2 is the
    // ProgressBar.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
  }

  private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (ProgressBar) bindings[2], 2, bindingComponent
          );
    ((RelativeLayout) bindings[0]).setTag(null);
    this.mboundView2 = (LinearLayout) bindings[1];
    this.mboundView2.setTag(null);
    ((ProgressBar) this.root).setTag(null);
    setRootTag(root);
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
      // Id 38 is the only accepted variable; there is no typed setter, so the flag and the rebind
      // request are done inline.
      if (38 == variableId) {
        this.data = (LoadViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A true return tells ViewDataBinding that a bound value changed, so it requests a rebind.
    // Local ids 1 and 0 are the ones executeBindings registers isLoaded and loadTime under.
    switch (localFieldId) {
      case 1 :
        return loadState((ObservableField) object, fieldId);
      case 0 :
        return loadTime((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean loadState(ObservableField loadState, int fieldId) {
    // field id 0 stands for any property of the observable
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean loadTime(ObservableField loadTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadViewModel data = (LoadViewModel) this.data;
        int isLoadedVisibility = 0;
        int loadTimeValue;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is bit 0, 2 or 3: loadTime itself, the view model or a full rebind.
                // Registering here moves the listener to the current view model's field, and a
                // null view model drops the earlier registration.
                if ((dirtyFlags & 0xdL) != 0) {
                        ObservableField dataLoadTime;
                        if (data != null) {
                            dataLoadTime = data.loadTime;
                        } else {
                            dataLoadTime = null;
                        }
                        updateRegistration(0, dataLoadTime);
                        // safeUnbox turns a missing field or a null value into 0; for example, a
                        // loadTime holding 40 sets progress 40, and no view model sets 0.
                        loadTimeValue = ViewDataBinding.safeUnbox(dataLoadTime != null ? (Integer) dataLoadTime.get() : null);
                } else {
                        loadTimeValue = 0;
                }
                // 0xe is bit 1, 2 or 3, the isLoaded counterpart of the mask above.
                long isLoadedFlags = dirtyFlags & 0xeL;
                if (isLoadedFlags != 0) {
                        ObservableField dataIsLoaded;
                        if (data != null) {
                            dataIsLoaded = data.isLoaded;
                        } else {
                            dataIsLoaded = null;
                        }
                        updateRegistration(1, dataIsLoaded);
                        boolean isLoaded = ViewDataBinding.safeUnbox(dataIsLoaded != null ? (Boolean) dataIsLoaded.get() : null);
                        if (isLoadedFlags != 0) {
                            dirtyFlags |= isLoaded ? 0x20L : 0x10L;
                        }
                        // Visibility stays 0 (View.VISIBLE) unless isLoaded is true; a null field
                        // or value unboxes to false and keeps the layout shown.
                        if (isLoaded) {
                            isLoadedVisibility = View.GONE;
                        }
                }
        } else {
            // No bit in 0xf is set, so neither view is touched in this pass.
            loadTimeValue = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(isLoadedVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ((ProgressBar) this.root).setProgress(loadTimeValue);
        }
    }
}
