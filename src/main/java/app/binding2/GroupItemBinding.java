/*
 * Abstract binding for a group row: a ShapeableImageView, a title TextView and a SizeGroupedData
 * held in mGroup, which GroupItemBindingImpl's setGroup writes before it rebinds the row from it.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import pro.clean.greatful.cleaner.data.bean.SizeGroupedData;

public abstract class GroupItemBinding extends ViewDataBinding {

public SizeGroupedData mGroup;

    @NonNull
    public final ShapeableImageView isImageVisible;
    @NonNull
    public final TextView title;

    public GroupItemBinding(Object bindingComponent, View root,
        ShapeableImageView isImageVisible, TextView title) {
        // A local field count of 0 means no observable is watched.
        super(bindingComponent, root, 0);
        this.isImageVisible = isImageVisible;
        this.title = title;
    }

    public abstract void setGroup(@Nullable SizeGroupedData Group);
}
