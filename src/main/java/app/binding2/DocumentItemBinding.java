/*
 * Declares a document list item binding with a check box, a progress bar, an icon view and the
 * DocumentInfo being shown, which is set through setDocument.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.DocumentInfo;

public abstract class DocumentItemBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ImageView iconImg;
  public DocumentInfo mDocument;

  /**
   * Takes the root first and the binding component last, unlike ViewDataBinding's own order, and
   * passes 0 observable fields to it.
   */
  public DocumentItemBinding(View root, CheckBox checkBox, ImageView iconImg,
      ProgressBar progressBar, @Nullable Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.checkBox = checkBox;
    this.progressBar = progressBar;
    this.iconImg = iconImg;
  }

  public abstract void setDocument(@Nullable DocumentInfo document);
}
