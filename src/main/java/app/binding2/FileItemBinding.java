/*
 * Binds one document's name, size, date and path into a row, and turns taps on the row or its
 * action image into closing the current details dialog. Each setter stores its value, raises a
 * dirty bit and requests a rebind: bit 1 marks the document, bit 2 the listener and bit 4 a full
 * refresh. executeBindings later clears the bits under the lock and updates only the views those
 * bits cover. Only a full refresh attaches the click listeners.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dialog.DetailsListener;
import app.clean.helpers.FileUtils;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.DocumentInfo;

public final class FileItemBinding extends FileDetailsBinding implements app.callback.ClickHandler {
    /**
     * Listener for the action image; it reports id 2 to onClick.
     */
    public final app.callback.ClickListener actionClickListener;
    public final ImageView actionImage;
    public final ConstraintLayout consLayout;
    /**
     * Pending-change bits, read and written only under this object's lock; -1 until the
     * constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags;
    /**
     * Listener for the root layout; it reports id 1 to onClick.
     */
    public final app.callback.ClickListener rootClickListener;
    /**
     * Maps layout view ids to slots 6 to 11 of the bindings array; these views get slots but no
     * fields here.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.cons, 6);
        viewIndexes.put(R.id.title, 7);
        viewIndexes.put(R.id.file_name_txt, 8);
        viewIndexes.put(R.id.file_size_txt, 9);
        viewIndexes.put(R.id.file_time_txt, 10);
        viewIndexes.put(R.id.file_path_txt, 11);
    }

    public FileItemBinding(View view, DataBindingComponent component) {
        // mapBindings fills a 12-slot array: slots 0 to 5 hold the bound views and 6 to 11 the
        // id-mapped ones listed above.
        this(view, component, ViewDataBinding.mapBindings(component, view, 12, null, viewIndexes));
    }

    // Maps the views once and hands them to the main constructor.
    private FileItemBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.consLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared once the views are mapped, so they no longer carry binding markers.
        this.consLayout.setTag(null);
        this.actionImage = (ImageView) bindings[5];
        this.actionImage.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.dateText.setTag(null);
        this.pathText.setTag(null);
        setRootTag(view);
        this.rootClickListener = new app.callback.ClickListener(this, 1);
        this.actionClickListener = new app.callback.ClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and fills
        // all the text.
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        DetailsListener detailsListener;
        if (i != 1) {
            if (i == 2 && (detailsListener = this.itemState) != null) {
                detailsListener.dialog.dismiss();
            }
            return;
        }
        DetailsListener rootListener = this.itemState;
        if (rootListener != null) {
            rootListener.dialog.dismiss();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone is enough, because executeBindings treats it as
            // covering the document too (mask 5).
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean variableSet = true;
        if (20 == variableId) {
            setDocumentInfo((DocumentInfo) obj);
        } else if (6 == variableId) {
            setItemState((DetailsListener) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDocumentInfo(DocumentInfo documentInfo) {
        this.documentInfo = documentInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setItemState(DetailsListener detailsListener) {
        // Bit 2 drives no view update; the listener is only read when a click arrives.
        this.itemState = detailsListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        long time;
        long size;
        String name;
        String path;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DocumentInfo documentInfo = this.documentInfo;
        // Nonzero when the document changed (bit 1) or a full refresh is pending (bit 4).
        long infoFlags = flags & 5;
        // A null document clears the name and path and formats a size and time of 0.
        if (infoFlags == 0 || documentInfo == null) {
            name = null;
            time = 0;
            size = 0;
            path = null;
        } else {
            name = documentInfo.name;
            time = documentInfo.time;
            path = documentInfo.path;
            size = documentInfo.size;
        }
        // The listeners are attached once per full refresh, not on every document change.
        if ((flags & 4) != 0) {
            this.consLayout.setOnClickListener(this.rootClickListener);
            this.actionImage.setOnClickListener(this.actionClickListener);
        }
        if (infoFlags != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.pathText, path);
            FileUtils.setFormattedSize(this.sizeText, size);
            // The time is MediaStore's date_added, in seconds.
            FileUtils.setFormattedDate(this.dateText, time * 1000);
        }
    }
}
