/*
 * Abstract binding for a file list item with a check box, an icon and a progress bar, bound to one
 * DocumentInfo through setDocument.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.DocumentInfo;

public abstract class SimilarFileItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ImageView iconView;
    public DocumentInfo document;
    public final ProgressBar progressView;

    /**
     * The component argument comes last here, unlike in the sibling bindings, and is passed first
     * to the superclass.
     */
    public SimilarFileItemBinding(View rootView, CheckBox checkBox, ImageView iconImageView, ProgressBar progressBar, Object component) {
        super(component, rootView, 0);
        this.checkBox = checkBox;
        this.progressView = progressBar;
        this.iconView = iconImageView;
    }

    public abstract void setDocument(DocumentInfo documentInfo);
}
