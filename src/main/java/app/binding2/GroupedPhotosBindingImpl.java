/*
 * Binds a SizeGroupedData to a card with four thumbnails, a count line and a total-size line.
 * setData stores the value in the base class's data field, marks bit 0 and requests a rebind.
 * executeBindings reads the four paths, the infos list and the byte total, builds both strings,
 * and then applies all six views when the data changed or a full rebind is pending.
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

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import util.CheckBoxUtils;
import app.compat.ResourceHelperKt;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.SizeGroupedData;

public final class GroupedPhotosBindingImpl extends BaseSizeGroupedBinding {

  // bit 0: data changed, bit 1: full rebind
  public long mDirtyFlags = -1;

  @NonNull
  public final TextView mboundView6;

  public GroupedPhotosBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Seven slots: 0 is the root ConstraintLayout, 1 is countText, 2 to 5 are the four thumbnails
    // in order, and 6 is the total-size text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
  }

  private GroupedPhotosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
          , (ShapeableImageView) bindings[2]
          , (ShapeableImageView) bindings[3]
          , (ShapeableImageView) bindings[4]
          , (ShapeableImageView) bindings[5]
          , (TextView) bindings[1]
          );
    this.imageOne.setTag(null);
    this.imageTwo.setTag(null);
    this.imageThree.setTag(null);
    this.imageFour.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
      // Only id 20 is accepted, and its value must be a SizeGroupedData or the cast throws.
      if (20 == variableId) {
        setData((SizeGroupedData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

    @Override
    public void setData(@Nullable SizeGroupedData Data) {

        this.data = Data;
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
        String dataFirstPath = null;
        String totalTxtString = null;
        List dataInfos = null;
        long dataTotal = 0;
        SizeGroupedData data = this.data;
        String dataFourPath = null;
        String dataThreePath = null;
        String dataTwoPath = null;
        String countTxtString = null;
        int dataInfosSize = 0;

        // 0x3 is the data bit or the full-rebind bit. With null data every path stays null and the
        // total and size stay 0, yet both strings are still built and set.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    dataInfos = data.infos;
                    dataFirstPath = data.firstPath;
                    dataTotal = data.total;
                    dataThreePath = data.threePath;
                    dataFourPath = data.fourPath;
                    dataTwoPath = data.twoPath;
                }
                // A null infos list counts as 0 pictures.
                if (dataInfos != null) {
                    dataInfosSize = dataInfos.size();
                }

                // Example: 12 infos format pictures_txt with 12. The total goes through
                // formatBytes before it is put into img_total_txt.
                Object[] totalArgs = {ResourceHelperKt.formatBytes(dataTotal)};
                countTxtString = this.countText.getResources().getString(R.string.pictures_txt, Integer.valueOf(dataInfosSize));
                // img_total_txt is used as a String.format pattern whose only argument is the
                // formatted total, in the default locale.
                totalTxtString = String.format(this.mboundView6.getResources().getString(R.string.img_total_txt), totalArgs);

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage runs for all four slots on every pass, with null for any path the data
            // does not hold.
            CheckBoxUtils.loadImage(this.imageOne, dataFirstPath);
            CheckBoxUtils.loadImage(this.imageTwo, dataTwoPath);
            CheckBoxUtils.loadImage(this.imageThree, dataThreePath);
            CheckBoxUtils.loadImage(this.imageFour, dataFourPath);
            // mboundView6 takes the size string and countText takes the picture count.
            TextViewBindingAdapter.setText(this.mboundView6, totalTxtString);
            TextViewBindingAdapter.setText(this.countText, countTxtString);
        }
    }
}
