/*
 * Binds one SizeGroupedData to a row: the image view loads the group's first path, mboundView2
 * shows the group title, and the view named title shows a pictures_txt string formatted with the
 * number of infos. setGroup marks bit 0 and asks for a rebind. executeBindings first derives the
 * three values and then applies them when the group changed or a full rebind is pending.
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
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.SizeGroupedData;

public final class GroupItemBindingImpl extends GroupItemBinding {

  // bit 0: group changed, bit 1: full rebind
  public long mDirtyFlags = -1;

  @NonNull
  public final TextView mboundView2;

  public GroupItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots: 0 is the root ConstraintLayout, 1 is the image, 2 is the group-title text and 3
    // is the count text named title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
  }

  private GroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
          , (ShapeableImageView) bindings[1]
          , (TextView) bindings[3]
          );
    this.isImageVisible.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.title.setTag(null);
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
      if (20 == variableId) {
        setGroup((SizeGroupedData) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

    @Override
    public void setGroup(@Nullable SizeGroupedData Group) {

        this.mGroup = Group;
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
        String groupFirstPath = null;
        String groupTitle = null;
        SizeGroupedData group = mGroup;
        List groupInfos = null;
        int groupInfosSize = 0;
        String konsttitleTitle = null;

        // A null group leaves the path and title null and the count at 0, so the title view still
        // gets pictures_txt formatted with 0 in place of its old text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (group != null) {
                    groupFirstPath = group.firstPath;
                    groupTitle = group.title;
                    groupInfos = group.infos;
                }
                // A group whose infos is null counts as 0; for example, infos with 5 entries gives
                // 5.
                if (groupInfos != null) {
                    groupInfosSize = groupInfos.size();
                }

                // The count is boxed and used as the format argument of pictures_txt, read through
                // the title view's Resources.
                konsttitleTitle = title.getResources().getString(R.string.pictures_txt, (Object)groupInfosSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are rewritten together, so a new group replaces the previous row's
            // image and both texts.
            CheckBoxUtils.loadImage(this.isImageVisible, groupFirstPath);
            TextViewBindingAdapter.setText(this.mboundView2, groupTitle);
            TextViewBindingAdapter.setText(this.title, konsttitleTitle);
        }
    }
}
