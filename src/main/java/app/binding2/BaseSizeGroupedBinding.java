/*
 * Abstract binding for a cell that shows four ShapeableImageViews and a count text for one
 * SizeGroupedData item. The views are fixed at construction and the item sits in data.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import pro.clean.greatful.cleaner.data.bean.SizeGroupedData;

public abstract class BaseSizeGroupedBinding extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView imageOne;
    @NonNull
    public final ShapeableImageView imageTwo;
    @NonNull
    public final ShapeableImageView imageThree;
    @NonNull
    public final ShapeableImageView imageFour;
    @NonNull
    public final TextView countText;
    /**
     * Stays null until a value is assigned, because it is a plain field with no initial value.
     */
    @Nullable
    public SizeGroupedData data;

    public BaseSizeGroupedBinding(@NonNull final Object o, @NonNull final View view, @NonNull final ShapeableImageView imageOne, @NonNull final ShapeableImageView imageTwo, @NonNull final ShapeableImageView imageThree, @NonNull final ShapeableImageView imageFour, @NonNull final TextView textView) {
        // The 0 means this binding registers no observable fields, so only explicit sets can
        // change what it shows.
        super(o, view, 0);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.countText = textView;
    }

    /**
     * Accepts null, as the annotation allows.
     */
    public abstract void setData(@Nullable final SizeGroupedData data);
}
