/*
 * Holds an icon view and a FunctionInfo field; each subclass must implement setFunction to store
 * and bind the value.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import pro.clean.greatful.cleaner.data.bean.FunctionInfo;

public abstract class FunctionIconBinding extends ViewDataBinding {
    public FunctionInfo function;
    public final ImageView iconImage;

    public FunctionIconBinding(Object obj, View view, ImageView iconImage) {
        super(obj, view, 0);
        this.iconImage = iconImage;
    }

    public abstract void setFunction(FunctionInfo functionInfo);
}
