/*
 * Abstract binding for a single ImageView, bannerIcon, whose image comes from the RateItem held in
 * mImageModel; ImageBindingImpl writes that field in setImageModel and watches no observables.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import clean.document.RateItem;

public abstract class ImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerIcon;
    public RateItem mImageModel;

    public ImageBinding(@Nullable Object bindingComponent, @Nullable View root, ImageView bannerIcon) {
        super(bindingComponent, root, 0);
        this.bannerIcon = bannerIcon;
    }

    public abstract void setImageModel(@Nullable RateItem ImageModel);
}
