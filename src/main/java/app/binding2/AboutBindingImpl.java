/*
 * Binds the about screen by showing a version line formatted from the view model's observable
 * speedMeter value and sending clicks on the back and privacy views to the presenter. Setters and
 * field changes only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.my.AboutHandler;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.ui.adapter.CleanFileAdapter;
import pro.clean.greatful.cleaner.ui.my.AboutViewModel;

public final class AboutBindingImpl extends AboutBindingBase implements ClickHandler {

  /**
   * Maps a layout id to the index in the bindings array that mapBindings fills; the constructor
   * reads slots 4 to 7 by these indexes.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.type_txt, 5);
    sViewsWithIds.put(R.id.logo_img, 6);
    sViewsWithIds.put(R.id.name_txt, 7);
  }

  // views
  @NonNull
  public final ImageView backBtn;
  @NonNull
  public final TextView privacyBtn;
  @Nullable
  public final ClickListener mCallback5;
  @Nullable
  public final ClickListener mCallback6;

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String versionTxtAndroidStringVersionTxtSpeedMeter = null;
    ObservableField speedMeter = null;
    java.lang.String speedMeterGet = null;
    AboutViewModel viewModel = (AboutViewModel) mViewModel;

    // 0x15 covers speedMeter (0x1), viewModel (0x4) and full invalidation (0x10), so the text is
    // rebuilt when any of them is dirty; with a null viewModel the format argument stays null.
    if ((dirtyFlags & 0x15L) != 0) {
        if (viewModel != null) {
          // read viewModel.speedMeter
          speedMeter = viewModel.speedMeter;
        }
        // Registers speedMeter as local field 0, so its later changes come back through
        // onFieldChange case 0 and mark bit 0x1.
        updateRegistration(0, speedMeter);


        if (speedMeter != null) {
          // read viewModel.speedMeter.get()
          speedMeterGet = (String) speedMeter.get();
        }


        // read @string/version_txt
        versionTxtAndroidStringVersionTxtSpeedMeter = versionTxt.getResources().getString(R.string.version_txt, speedMeterGet);
    }
    // Listeners are attached only on full invalidation; clicks read mPresenter when they fire, so
    // a later presenter change needs no reattach.
    if ((dirtyFlags & 0x10L) != 0) {
      this.backBtn.setOnClickListener(mCallback5);
      this.privacyBtn.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.versionTxt, versionTxtAndroidStringVersionTxtSpeedMeter);
    }
  }

  public AboutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Uses eight slots: 0 is the root, 1 the back button, 2 the version text, 3 the privacy text,
    // and 4 to 7 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private AboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    RelativeLayout toolbar = (RelativeLayout) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.backBtn = (android.widget.ImageView) bindings[1];
    this.backBtn.setTag(null);
    this.privacyBtn = (android.widget.TextView) bindings[3];
    this.privacyBtn.setTag(null);
    this.versionTxt.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new ClickListener(this, 2);
    mCallback5 = new ClickListener(this, 1);
    // Runs after both listeners exist, so the first pass, with bit 0x10 set, can attach them.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, leaving only the bit that both conditions in executeBindings
      // accept.
      mDirtyFlags = 0x10L;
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
    // Variable ids are 8 for the presenter (bit 0x2), 38 for the view model (bit 0x4) and 1 for
    // the adapter, which sets no bit and requests no rebind. A value of the wrong type throws
    // ClassCastException at the cast. Bit 0x2 is in neither executeBindings mask, so a presenter
    // change alone updates no view.
    boolean variableSet = true;
      if (8 == variableId) {
        this.mPresenter = (AboutHandler) variable;
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
      }
      else if (38 == variableId) {
        this.mViewModel = (AboutViewModel) variable;
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
      }
      else if (1 == variableId) {
        this.mAdapter = (CleanFileAdapter) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSpeedMeter((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSpeedMeter(ObservableField SpeedMeter, int fieldId) {
    // ObservableField reports a new value with field id 0; returning true tells the base class
    // that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId) {
    // Source 1 is the back button and finishes the presenter's activity. Source 2 is the privacy
    // text and passes that activity and a fixed address to a helper call. With no presenter set,
    // either click does nothing.
    switch(sourceId) {
      case 1: {
        // presenter
        AboutHandler aboutHandler = (AboutHandler) mPresenter;
        if (aboutHandler != null) {
          aboutHandler.activity.finish();
        }
        break;
      }
      case 2: {
        // presenter
        AboutHandler aboutHandler = (AboutHandler) mPresenter;
        if (aboutHandler != null) {
          com.bumptech.glide.g_2.v(aboutHandler.activity, "https://legal.example/app-terms");
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.speedMeter
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
