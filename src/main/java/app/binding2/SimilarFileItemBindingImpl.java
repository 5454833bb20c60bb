/*
 * Binds one DocumentInfo into a list row. setDocument marks bit 1 and invalidateAll marks bit 2,
 * and either bit makes executeBindings copy isCheck, time, size and path into the check box, date
 * text, size text and icon. The isLoading flag switches which of the progress bar and the check
 * box is visible. All updates run as one block, because every view depends on the same document.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.clean.helpers.FileUtils;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.DocumentInfo;
import util.CheckBoxUtils;

public final class SimilarFileItemBindingImpl extends SimilarFileItemBinding {
    public final TextView dateText;
    /**
     * Bit 1 is a new document and bit 2 a full rebind. The constructor's invalidateAll replaces
     * the -1 start value with 2.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray idIndexes = new SparseIntArray();
    public final TextView sizeText;

    static {
        // lay1 gets slot 6 by id. Slots 0 to 5 are root, icon, date, size, check box and progress
        // bar.
        idIndexes.put(R.id.lay1, 6);
    }

    public SimilarFileItemBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, idIndexes));
    }

    private SimilarFileItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The superclass takes the check box from slot 4, the icon from slot 1 and the progress
        // bar from slot 5.
        super(view, (CheckBox) objArr[4], (ImageView) objArr[1], (ProgressBar) objArr[5], bindingComponent);
        this.checkBox.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.dateText = (TextView) objArr[2];
        this.dateText.setTag(null);
        this.sizeText = (TextView) objArr[3];
        this.sizeText.setTag(null);
        this.progressView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setDocument(DocumentInfo documentInfo) {
        this.document = documentInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DocumentInfo documentInfo = this.document;
        long documentFlags = flags & 3;
        int progressVisibility;
        int checkBoxVisibility;
        String path;
        long modifiedTime;
        long size;
        boolean selected;
        if (documentFlags != 0) {
            boolean loading;
            if (documentInfo != null) {
                selected = documentInfo.isCheck;
                modifiedTime = documentInfo.time;
                path = documentInfo.path;
                loading = documentInfo.isLoading;
                size = documentInfo.size;
            } else {
                modifiedTime = 0;
                path = null;
                loading = false;
                selected = false;
                size = 0;
            }
            if (documentFlags != 0) {
                flags |= loading ? 32L : 16L;
            }
            boolean notLoading = !loading;
            // The progress bar shows while loading, the check box otherwise
            progressVisibility = loading ? View.VISIBLE : View.GONE;
            if ((flags & 3) != 0) {
                flags |= notLoading ? 8L : 4L;
            }
            // This is the inverse of progressVisibility, so exactly one of the two is shown.
            checkBoxVisibility = notLoading ? View.VISIBLE : View.GONE;
        } else {
            modifiedTime = 0;
            path = null;
            selected = false;
            // These defaults only satisfy definite assignment; with neither bit set, the update
            // block below is skipped as well.
            progressVisibility = 0;
            checkBoxVisibility = 0;
            size = 0;
        }
        // For a loaded document with isCheck true, the check box shows checked and visible, the
        // progress bar is GONE, and date, size and icon come from time, size and path.
        if ((flags & 3) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
            this.checkBox.setVisibility(checkBoxVisibility);
            FileUtils.setFormattedDate(this.dateText, modifiedTime);
            FileUtils.setFormattedSize(this.sizeText, size);
            this.progressView.setVisibility(progressVisibility);
            CheckBoxUtils.loadIcon(this.iconView, path);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask of 3, so if no document was set, the first pass binds
            // the null defaults.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Only id 20 is accepted, the same id that setDocument notifies.
        if (20 == variableId) {
            setDocument((DocumentInfo) object);
        } else {
            return false;
        }
        return true;
    }
}
