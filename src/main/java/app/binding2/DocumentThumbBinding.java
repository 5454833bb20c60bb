/*
 * Abstract binding for a document thumbnail tile with a check box and a shaped image view, plus a
 * nullable DocumentInfo that subclasses set through setDocumentInfo.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import pro.clean.greatful.cleaner.data.bean.DocumentInfo;

public abstract class DocumentThumbBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ShapeableImageView thumbView;

    @Nullable
    public DocumentInfo documentInfo;

    public DocumentThumbBinding(Object _bindingComponent, View _root, CheckBox checkBox,
                                ShapeableImageView thumbView) {
        // The base class tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.thumbView = thumbView;
    }

    public abstract void setDocumentInfo(@Nullable DocumentInfo documentInfo);
}
