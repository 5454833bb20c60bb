/*
 * Abstract binding that holds an icon view, a title view and a FunctionInfo variable, which
 * subclasses bind through setFunctionInfo; the 0 passed to super means it observes no fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.FunctionInfo;

public abstract class FunctionItemBinding extends ViewDataBinding {

   public final ImageView iconView;

   public final TextView titleView;

   public FunctionInfo functionInfo;

   public FunctionItemBinding(Object obj, View view, ImageView imageView, TextView textView) {
      super(obj, view, 0);
      this.iconView = imageView;
      this.titleView = textView;
   }

   public abstract void setFunctionInfo(FunctionInfo functionInfo);
}
