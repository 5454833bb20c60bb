/*
 * Binds the image screen. It shows a main image loaded from the DocumentInfo path and a
 * RelativeLayout that is visible while the model's selectedAll is true. An included
 * compress_strength layout (iconView, a ButtonRowsBinding) shows the sizes and ratio and is
 * visible while compressMode is true. Five ImageModel ObservableFields are registered as local
 * fields 0, 1, 3, 4 and 5, with the include as field 2. Each change sets one dirty bit, and
 * executeBindings refreshes only what that bit touches, then runs the include's own pass. Three of
 * the four click sources change the host activity's view model through the bound
 * PhotoRewardCallback.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import app.photo.PhotoRewardCallback;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.base.SimpleBindAdActivity;
import pro.clean.greatful.cleaner.data.bean.DocumentInfo;
import pro.clean.greatful.cleaner.ui.img.ImageAc;
import pro.clean.greatful.cleaner.ui.img.ImageModel;
import util.CheckBoxUtils;

public final class ImageActivityBinding extends ToolbarContentBinding implements ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The compress_strength layout is included into the root (slot 0), and its binding is
        // placed in slot 6. cons is found by id into slot 7, for eight slots in all.
        includes.setIncludes(0, new String[] {"compress_strength"}, new int[] {6}, new int[] {R.layout.compress_strength});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cons, 7);
    }
    public final ImageView mboundView3;
    public final ClickListener mCallback7;
    public final ClickListener mCallback5;
    public final ClickListener mCallback3;
    public final ClickListener mCallback1;

    public ImageActivityBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private ImageActivityBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots map to superclass fields as follows: 4 titleView, 1 mainView, 6 iconView, 5
        // toolbarLayout, 7 the cons layout and 2 contentView. The casts throughout the class rely
        // on these types.
        super(bindingComponent, view, (AppCompatButton) bindings[4], (ImageView) bindings[1],
                (ButtonRowsBinding) bindings[6], (AppCompatButton) bindings[5],
                (ConstraintLayout) bindings[7], (RelativeLayout) bindings[2]);
        ((AppCompatButton) this.titleView).setTag(null);
        ((ImageView) this.mainView).setTag(null);
        // Attaches the include as a contained child. hasPendingBindings, invalidateAll,
        // setLifecycleOwner and executeBindings below each forward to it as well.
        setContainedBinding((ButtonRowsBinding) this.iconView);
        ((AppCompatButton) this.toolbarLayout).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 is kept in this class; its click is source 2.
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        ((RelativeLayout) this.contentView).setTag(null);
        setRootTag(view);
        // Source ids: mainView 1, mboundView3 2, titleView 3, toolbarLayout 4. The field names do
        // not follow these ids.
        mCallback7 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 1);
        mCallback1 = new ClickListener(this, 3);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because this binding's pass
        // executes it.
        if (((ButtonRowsBinding) this.iconView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 is the full-rebind bit. Every mask in executeBindings includes it, so the
            // next pass refreshes everything.
            mDirtyFlags = 512L;
        }
        ((ButtonRowsBinding) this.iconView).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 selectedAll, 1
        // totalSize, 3 compressRatio, 4 savedSize, 5 compressMode, and 2 the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectedAll((ObservableField) object, fieldId);
            case 1 :
                return onChangeModelTotalSize((ObservableField) object, fieldId);
            case 2 :
                return onChangeIncludedBinding((ButtonRowsBinding) object, fieldId);
            case 3 :
                return onChangeModelCompressRatio((ObservableField) object, fieldId);
            case 4 :
                return onChangeModelSavedSize((ObservableField) object, fieldId);
            case 5 :
                return onChangeModelCompressMode((ObservableField) object, fieldId);
        }
        return false;
    }

    // a field id of 0 means that the whole observable changed
    private boolean onChangeModelSelectedAll(ObservableField ModelSelectedAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalSize(ObservableField ModelTotalSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBinding(ButtonRowsBinding IncludedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCompressRatio(ObservableField ModelCompressRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSavedSize(ObservableField ModelSavedSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCompressMode(ObservableField ModelCompressMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the include, so both bindings use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((ButtonRowsBinding) this.iconView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable bits are 0x40 for the document info, 0x80 for the view model and 0x100 for
        // the callback. Returning false tells the caller the id is not a variable of this layout.
        if (20 == variableId) {
            this.payload = (DocumentInfo) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        } else if (38 == variableId) {
            this.viewModel = (ImageModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
        } else if (8 == variableId) {
            this.extra = (PhotoRewardCallback) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentInfo documentInfo = (DocumentInfo) this.payload;
        ImageModel model = (ImageModel) this.viewModel;
        PhotoRewardCallback callback = (PhotoRewardCallback) this.extra;
        String documentInfoPath = null;
        int modelSelectedAllVisibility = 0;
        Long modelTotalSizeGet = null;
        Double modelCompressRatioGet = null;
        Long modelSavedSizeGet = null;
        int modelCompressModeVisibility = 0;

        // Only the document bit or a full rebind reloads the image, so observable changes in the
        // model never trigger loadImage.
        if ((dirtyFlags & 0x240L) != 0 && documentInfo != null) {
            documentInfoPath = documentInfo.path;
        }
        // Mask 0x2bb is the union of the view-model bit, the full-rebind bit and the five
        // observable bits (0x1, 0x2, 0x8, 0x10, 0x20). This block is skipped when only the
        // document or the callback changed.
        if ((dirtyFlags & 0x2bbL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                ObservableField modelSelectedAll = null;
                if (model != null) {
                    modelSelectedAll = model.selectedAll;
                }
                // Registering before reading keeps the observer on the current ObservableField.
                // When the model or field is null, passing null drops the old registration.
                updateRegistration(0, modelSelectedAll);
                // safeUnbox turns a null value into false, so an unset selectedAll hides the
                // RelativeLayout.
                boolean modelSelectedAllUnbox = ViewDataBinding.safeUnbox(
                        modelSelectedAll != null ? (Boolean) modelSelectedAll.get() : null);
                if ((dirtyFlags & 0x281L) != 0) {
                    if (modelSelectedAllUnbox) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                modelSelectedAllVisibility = modelSelectedAllUnbox ? View.VISIBLE : View.GONE;
            }
            // Each remaining observable follows the same pattern: its own bit, the view-model bit
            // or a full rebind re-registers it and reads its current value, and a null model
            // leaves the value null.
            if ((dirtyFlags & 0x282L) != 0) {
                ObservableField modelTotalSize = null;
                if (model != null) {
                    modelTotalSize = model.totalSize;
                }
                updateRegistration(1, modelTotalSize);
                if (modelTotalSize != null) {
                    modelTotalSizeGet = (Long) modelTotalSize.get();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                ObservableField modelCompressRatio = null;
                if (model != null) {
                    modelCompressRatio = model.compressRatio;
                }
                updateRegistration(3, modelCompressRatio);
                if (modelCompressRatio != null) {
                    modelCompressRatioGet = (Double) modelCompressRatio.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                ObservableField modelSavedSize = null;
                if (model != null) {
                    modelSavedSize = model.savedSize;
                }
                updateRegistration(4, modelSavedSize);
                if (modelSavedSize != null) {
                    modelSavedSizeGet = (Long) modelSavedSize.get();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                ObservableField modelCompressMode = null;
                if (model != null) {
                    modelCompressMode = model.compressMode;
                }
                updateRegistration(5, modelCompressMode);
                // A null or unset compressMode unboxes to false, which hides the included layout.
                boolean modelCompressModeUnbox = ViewDataBinding.safeUnbox(
                        modelCompressMode != null ? (Boolean) modelCompressMode.get() : null);
                if ((dirtyFlags & 0x2a0L) != 0) {
                    if (modelCompressModeUnbox) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                modelCompressModeVisibility = modelCompressModeUnbox ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are attached only on a full rebind, because the four ClickListener fields are
        // final.
        if ((dirtyFlags & 0x200L) != 0) {
            ((AppCompatButton) this.titleView).setOnClickListener(mCallback1);
            ((ImageView) this.mainView).setOnClickListener(mCallback3);
            ((AppCompatButton) this.toolbarLayout).setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            CheckBoxUtils.loadImage((ImageView) this.mainView, documentInfoPath);
        }
        // Example: a compressMode change calls onFieldChange(5, field, 0), which sets bit 0x20.
        // Since 0x20 & 0x2a0 is nonzero, the include root's visibility is updated, while the
        // image, the listeners and the size values are skipped.
        if ((dirtyFlags & 0x2a0L) != 0) {
            ((ButtonRowsBinding) this.iconView).getRoot().setVisibility(modelCompressModeVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            ((ButtonRowsBinding) this.iconView).setItem(callback);
        }
        // Size values reach the include through setTimestamp, setRatio and setCount; a null model
        // or field passes null.
        if ((dirtyFlags & 0x282L) != 0) {
            ((ButtonRowsBinding) this.iconView).setTimestamp(modelTotalSizeGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            ((ButtonRowsBinding) this.iconView).setRatio(modelCompressRatioGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            ((ButtonRowsBinding) this.iconView).setCount(modelSavedSizeGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            ((RelativeLayout) this.contentView).setVisibility(modelSelectedAllVisibility);
        }
        // Runs last, so the include's bindings use the values set above within this same pass.
        ViewDataBinding.executeBindingsOn((ButtonRowsBinding) this.iconView);
    }

    @Override
    public final void onClick(int sourceId) {
        // Every branch does nothing when no callback is bound. Example: when the host's view model
        // is the bound model, tapping mainView (source 1) with selectedAll false sets it to true.
        // The observer then sets bit 0x1, and the next pass makes contentView VISIBLE.
        switch (sourceId) {
            // toolbarLayout turns compress mode off first, which hides the include through its
            // observer, then shows the confirm dialog.
            case 4: {
                PhotoRewardCallback callback = (PhotoRewardCallback) this.extra;
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    ImageAc host = callback.host;
                    ((ImageModel) host.mViewModel).compressMode.set(Boolean.FALSE);
                    ImageAc.showConfirmDialog(host);
                }
                break;
            }
            case 2: {
                PhotoRewardCallback callback = (PhotoRewardCallback) this.extra;
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.onClose();
                }
                break;
            }
            case 1: {
                PhotoRewardCallback callback = (PhotoRewardCallback) this.extra;
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // Changes go through the host activity's view model, not through this
                    // binding's viewModel field.
                    SimpleBindAdActivity host = callback.host;
                    // toggles the selected state
                    Boolean selectedAll = (Boolean) ((ImageModel) host.mViewModel).selectedAll.get();
                    // A null selectedAll is left as it is, so this click cannot set the first
                    // value.
                    if (selectedAll != null) {
                        ((ImageModel) host.mViewModel).selectedAll.set(!selectedAll);
                    }
                }
                break;
            }
            // titleView turns compress mode on, so the include becomes visible on the next pass.
            case 3: {
                PhotoRewardCallback callback = (PhotoRewardCallback) this.extra;
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    ((ImageModel) callback.host.mViewModel).compressMode.set(Boolean.TRUE);
                }
                break;
            }
        }
    }
}
