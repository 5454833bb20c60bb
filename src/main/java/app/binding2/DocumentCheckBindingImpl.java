/*
 * Binds one DocumentInfo row. mapBindings finds five tagged views and two id-only views.
 * setDocumentInfo or invalidateAll sets a dirty bit under a lock and requests a rebind.
 * executeBindings later reads and clears the bits, then writes the checked state, name, size and
 * both visibilities in one pass. The dirty flags are the only state shared between the setters and
 * the binding pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clean.helpers.FileUtils;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.DocumentInfo;

/**
 * Shows a DocumentInfo row: checked state, name, formatted size, and a progress bar that takes the
 * checkbox's place while loading.
 */
public final class DocumentCheckBindingImpl extends DocumentCheckBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final TextView nameText;

    public final TextView sizeText;

    /**
     * Every bit starts set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long dirtyFlags = -1;

    static {
        // These ids map to indexes 5 and 6. Indexes 0 to 4 are tag-bound views used in the
        // constructor.
        viewIdMap.put(R.id.question_img, 5);
        viewIdMap.put(R.id.lay1, 6);
    }

    public DocumentCheckBindingImpl(@NonNull View view, @NonNull DataBindingComponent component) {
        // There are seven slots: indexes 0 to 4 hold the tagged views, and 5 and 6 hold the
        // id-only views from viewIdMap.
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap));
    }

    private DocumentCheckBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 3 is the checkbox and slot 4 the progress bar, and both go to the base class. Slots
        // 1 and 2 are the name and size texts.
        super(view, (CheckBox) bindings[3], (ProgressBar) bindings[4], component);
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.sizeText = (TextView) bindings[2];
        this.sizeText.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        // This call comes last so the first binding pass finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void setDocumentInfo(@Nullable DocumentInfo documentInfo) {
        this.documentInfo = documentInfo;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // Listeners are notified of variable 20 before the pass is scheduled. The bit set above
        // makes that pass rebind all views.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long prevDirtyFlags;
        // Reading and clearing together means a setter that runs during this pass leaves fresh
        // bits and a new rebind, so its change is not lost.
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean isCheck = false;
        int checkBoxGoneWhileLoading = 0;
        String name = null;
        int checkBoxVisibility = 0;
        long size = 0;
        int progressVisibility = 0;
        DocumentInfo documentInfo = this.documentInfo;
        boolean isLoading = false;
        // 0x1 means a new DocumentInfo and 0x2 a full invalidate. Both redo every view.
        long dirtyFlagsOrZero = prevDirtyFlags & 0x3;

        if (dirtyFlagsOrZero != 0) {

            // Without a DocumentInfo the defaults apply: unchecked, null name, size 0, not
            // loading, checkbox visible, progress bar gone.
            if (documentInfo != null) {

                isCheck = documentInfo.isCheck;

                name = documentInfo.name;

                isLoading = documentInfo.isLoading;

                size = documentInfo.size;

            }
            if (dirtyFlagsOrZero != 0) {
                prevDirtyFlags |= isLoading
                        ? 0x8
                        : 0x4;
            }
            // If isLoading is true, the progress bar is VISIBLE and the checkbox INVISIBLE. If it
            // is false, the progress bar is GONE and the checkbox keeps 0, which is View.VISIBLE.
            progressVisibility = isLoading ? View.VISIBLE : View.GONE;
            checkBoxGoneWhileLoading = isLoading ? View.GONE : View.VISIBLE;

            if ((prevDirtyFlags & 0x3) != 0) {
                prevDirtyFlags |= checkBoxGoneWhileLoading == View.VISIBLE
                        ? 0x20
                        : 0x10;
            }
            // While loading the checkbox is invisible, so it keeps its space.
            checkBoxVisibility = checkBoxGoneWhileLoading == View.VISIBLE ?
                    checkBoxVisibility :
                    View.INVISIBLE;
        }
        // All five views are written together, so a new DocumentInfo always refreshes the checked
        // state, both texts and both visibilities.
        if ((dirtyFlagsOrZero) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isCheck);
            this.checkBox.setVisibility(checkBoxVisibility);
            TextViewBindingAdapter.setText(this.nameText, name);
            FileUtils.setFormattedSize(this.sizeText, size);
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1. Both bits trigger the same full pass, so the
            // pending change is still bound.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int componentId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean isVariableSet = true;
        // Any other id returns false. A value for id 20 that is not a DocumentInfo fails the cast
        // with a ClassCastException.
        if (20 == variableId) {
            setDocumentInfo((DocumentInfo) object);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }
}
