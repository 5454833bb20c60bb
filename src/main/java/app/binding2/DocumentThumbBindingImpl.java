/*
 * Binds a document thumbnail row. The check box mirrors documentInfo.isCheck and is visible only
 * while isLoading is true, and the thumbnail is loaded from documentInfo.path through
 * CheckBoxUtils.loadImage. Setting the info, directly or as variable id 20, marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings copies and clears these bits under the lock and
 * updates all three view properties when either bit is set.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import pro.clean.greatful.cleaner.data.bean.DocumentInfo;
import util.CheckBoxUtils;

public final class DocumentThumbBindingImpl extends DocumentThumbBinding {

    public DocumentThumbBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Three slots are found by tag: 0 is the ConstraintLayout root, 1 is the
        // ShapeableImageView passed up as thumbView, and 2 is the CheckBox.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private DocumentThumbBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (CheckBox) bindings[2], (ShapeableImageView) bindings[1]);
        this.checkBox.setTag(null);
        this.thumbView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Forces the first pass, so a row with no info still gets an unchecked, hidden box and a
        // null path.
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // 20 is the id of the document variable
        switch (variableId) {
            case 20:
                setDocumentInfo((DocumentInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final void setDocumentInfo(DocumentInfo DocumentInfo) {
        this.documentInfo = DocumentInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three properties come from the same object even if
        // setDocumentInfo runs again during the pass.
        final DocumentInfo documentInfo = this.documentInfo;
        String documentInfoPath = null;
        boolean documentInfoIsCheck = false;
        int documentInfoIsHideCheck = 0;
        boolean documentInfoDeep = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null info keeps the defaults: the box is unchecked, isLoading counts as false so
            // the box is GONE, and the path is null.
            if (documentInfo != null) {
                documentInfoIsCheck = documentInfo.isCheck;
                documentInfoDeep = documentInfo.isLoading;
                documentInfoPath = documentInfo.path;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (documentInfoDeep) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the check box is only shown while the list is in select mode (isLoading)
            documentInfoIsHideCheck = documentInfoDeep ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The checked state is set before visibility. loadImage runs on every pass with either
            // bit set, even when the path has not changed.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, documentInfoIsCheck);
            this.checkBox.setVisibility(documentInfoIsHideCheck);
            CheckBoxUtils.loadImage(this.thumbView, documentInfoPath);
        }
    }
}
