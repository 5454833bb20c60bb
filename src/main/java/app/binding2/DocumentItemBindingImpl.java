/*
 * Binds one document row from a DocumentInfo: its check state, its path text, a formatted size and
 * an icon chosen from the path, with the check box and the progress bar shown in turn depending on
 * isLoading. setDocument marks bit 0x1 and invalidateAll marks 0x2. Only when either bit is dirty
 * does executeBindings read the fields and rewrite every view property. The row is not observed,
 * so later edits to a DocumentInfo's fields show nothing until setDocument or invalidateAll runs
 * again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import util.CheckBoxUtils;

public final class DocumentItemBindingImpl extends DocumentItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay1, 6);
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final TextView sizeTxt;
    @NonNull
    public final TextView dateTxt;

    public DocumentItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Uses seven slots: 0 is the root, 1 the icon, 2 and 3 the two text views, 4 the check
        // box, 5 the progress bar and 6 the layout listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DocumentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, ((CheckBox) bindings[4])
                , ((ImageView) bindings[1])
                , ((ProgressBar) bindings[5])
                , bindingComponent);

        LinearLayout lay1 = (LinearLayout) bindings[6];
        this.checkBox.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Gets the document path in executeBindings, while dateTxt gets the size.
        this.sizeTxt = (TextView) bindings[2];
        this.sizeTxt.setTag(null);
        this.dateTxt = (TextView) bindings[3];
        this.dateTxt.setTag(null);
        this.progressBar.setTag(null);
        this.iconImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 20 is the only accepted variable; any other id returns false.
        if (20 == variableId) {
            setDocument((DocumentInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDocument(@Nullable DocumentInfo Document) {
        this.mDocument = Document;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentInfo document = mDocument;

        int documentIsLoadingViewVISIBLEViewGONE = 0;
        int documentIsLoading1ViewVISIBLEViewGONE = 0;
        long documentSize = 0;
        java.lang.String documentPath = null;
        boolean documentIsLoading = false;
        boolean documentIsCheck = false;
        // Mask 3 means bit 0x1 (document) or bit 0x2 (full invalidation).
        long boxed = dirtyFlags & 3L;

        if (boxed != 0) {
            // With a null document the defaults hold: unchecked, a null path, not loading and a
            // size of 0, so the check box shows and the progress bar is hidden.
            if (document != null) {
                // read document.isCheck
                documentIsCheck = document.isCheck;
                // read document.path
                documentPath = document.path;
                // read document.isLoading
                documentIsLoading = document.isLoading;
                // read document.size
                documentSize = document.size;
            }
            if (boxed != 0) {
                if (documentIsLoading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read !document.isLoading
            boolean documentIsLoading1 = !documentIsLoading;
            // read document.isLoading ? View.VISIBLE : View.GONE
            documentIsLoadingViewVISIBLEViewGONE = ((documentIsLoading) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 3L) != 0) {
                if (documentIsLoading1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read !document.isLoading ? View.VISIBLE : View.GONE
            documentIsLoading1ViewVISIBLEViewGONE = ((documentIsLoading1) ? (View.VISIBLE) : (View.GONE));
        }
        // All views are written together, so a change to any one field rewrites every one of them.
        if ((dirtyFlags & 3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, documentIsCheck);
            this.checkBox.setVisibility(documentIsLoading1ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.sizeTxt, documentPath);
            FileUtils.setFormattedSize(this.dateTxt, documentSize);
            this.progressBar.setVisibility(documentIsLoadingViewVISIBLEViewGONE);
            // The icon is picked from the path string, so a null path reaches
            // CheckBoxUtils.setIcon when no document is set.
            CheckBoxUtils.setIcon(this.iconImg, documentPath);
        }
    }
}
