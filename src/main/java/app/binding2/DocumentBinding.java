/*
 * Abstract data-binding base that holds a DocumentInfo; subclasses implement setDocumentInfo to
 * store it and refresh their views.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.DocumentInfo;

public abstract class DocumentBinding extends ViewDataBinding {

    public DocumentInfo documentInfo;

    public abstract void setDocumentInfo(DocumentInfo DocumentInfo);

    public DocumentBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
