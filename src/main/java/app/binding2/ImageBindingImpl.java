/*
 * Binds a RateItem to one ImageView through its iconRes resource id. setImageModel stores the
 * item, marks bit 0 and requests a rebind. executeBindings passes the icon resource to
 * CheckBoxUtils.setImageRes when that bit or the full-rebind bit is set.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import util.CheckBoxUtils;
import clean.document.RateItem;

public final class ImageBindingImpl extends ImageBinding {

  // bit 0: imageModel, bit 1: isSelected, bit 2: full rebind
  public long mDirtyFlags;

  public ImageBindingImpl(Object bindingComponent, View root, ImageView bannerIcon) {
    super(bindingComponent, root, bannerIcon);
  }

  /**
   * Binds rate_item, whose root ImageView is its one bound view: every expression starts dirty,
   * the layout tag is dropped and the binding is linked to its root before the first pass.
   */
  public ImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, (ImageView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    // invalidateAll just below replaces this with only the full-rebind bit.
    mDirtyFlags = -1L;
    bannerIcon.setTag(null);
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
      // Id 20 must carry a RateItem or the cast throws; ids other than 20 and 24 return false.
      if (20 == variableId) {
        setImageModel((RateItem) variable);
    }
      else if (24 == variableId) {
                Boolean isSelected = (Boolean) variable;
              }
    else {
      variableSet = false;
    }
      return variableSet;
  }

    @Override
    public void setImageModel(@Nullable RateItem ImageModel) {

        this.mImageModel = ImageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
        RateItem imageModel = mImageModel;
        int imageModelIconRes = 0;

        // 0x5 is bit 0 or bit 2. A null model sends resource id 0 to setImageRes:
        // setImageModel(null) gives flags 0x1, 0x1 & 0x5 is non-zero, and iconRes stays 0.
        if ((dirtyFlags & 0x5L) != 0) {

                if (imageModel != null) {
                    imageModelIconRes = imageModel.iconRes;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The view is updated only here, so a changed iconRes on the same RateItem object
            // shows only after another setImageModel or invalidateAll.
            CheckBoxUtils.setImageRes(this.bannerIcon, imageModelIconRes);
        }
    }
}
