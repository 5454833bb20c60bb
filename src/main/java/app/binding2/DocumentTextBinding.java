/*
 * Shows a document's title in a row. setDocumentInfo, or setVariable with id 20, stores the info
 * and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings writes documentInfo.title
 * into nameText when either bit is set. Dirty bits are copied and cleared under the instance lock
 * before any view is touched.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.DocumentInfo;

public final class DocumentTextBinding extends DocumentBinding {

    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Views listed here are located by resource id. delete_txt lands in slot 2 of the
        // three-slot array, after the root (slot 0) and the title text (slot 1).
        viewsWithIds.put(R.id.delete_txt, 2);
    }
    public final TextView nameText;

    public DocumentTextBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private DocumentTextBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // A local field count of 0 means no observables are registered, and onFieldChange returns
        // false for every call.
        super(bindingComponent, view, 0);
        TextView deleteText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(view);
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
        // Returns false for any other id, so the caller knows the variable does not belong to this
        // layout.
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
        final DocumentInfo documentInfo = this.documentInfo;
        String documentInfoTitle = null;

        // Example: after only setDocumentInfo, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // title is rewritten. A null info writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (documentInfo != null) {
                documentInfoTitle = documentInfo.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, documentInfoTitle);
        }
    }
}
