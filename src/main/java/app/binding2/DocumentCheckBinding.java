/*
 * Abstract binding for a document row with a check box and a progress bar, plus a nullable
 * DocumentInfo that subclasses set through setDocumentInfo. Its constructor takes the root view
 * first and the binding component last.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.DocumentInfo;

public abstract class DocumentCheckBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ProgressBar progressBar;

    @Nullable
    public DocumentInfo documentInfo;

    public DocumentCheckBinding(View _root, CheckBox checkBox, ProgressBar progressBar,
                                Object _bindingComponent) {
        // The base class tracks no observable fields for this layout.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.progressBar = progressBar;
    }

    public abstract void setDocumentInfo(@Nullable DocumentInfo documentInfo);
}
