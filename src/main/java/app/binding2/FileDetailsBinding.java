/*
 * Abstract data binding that holds the name, path, size and date text views of a document row. It
 * also holds the DocumentInfo and DetailsListener variables, which subclasses assign through the
 * two abstract setters.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dialog.DetailsListener;

import pro.clean.greatful.cleaner.data.bean.DocumentInfo;

/**
 * Base binding for a document row with four text views. super receives 0 because no observable
 * fields are registered.
 */
public abstract class FileDetailsBinding extends ViewDataBinding {

   public final TextView dateText;

   public final TextView nameText;

   public final TextView pathText;

   public final TextView sizeText;

   public DocumentInfo documentInfo;

   public DetailsListener itemState;

   /**
    * The parameter order is name, path, size, date, which differs from the assignment order, so
    * callers must pass the views in parameter order.
    */
   public FileDetailsBinding(Object obj, View view, TextView nameText, TextView pathText, TextView sizeText, TextView dateText) {
      super(obj, view, 0);
      this.nameText = nameText;
      this.sizeText = sizeText;
      this.dateText = dateText;
      this.pathText = pathText;
   }

   public abstract void setItemState(DetailsListener detailsListener);

   public abstract void setDocumentInfo(DocumentInfo documentInfo);
}
