/*
 * Abstract binding whose one view is a CardView, with setters for an ad unit, an ad size and an ad
 * scene kept in the public m-prefixed fields; CardBindingImpl implements the setters and shows the
 * card from these three values.
 */
package app.binding2;

import scene.AdScene;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import adunit.AdUnit;
import ads.manager.AdSize2;
public abstract class CardBinding extends ViewDataBinding {

public AdUnit mCardInfo;
public AdSize2 mThumbnail;
public AdScene mCardItem;

    @NonNull
    public final CardView card;

    public CardBinding(Object bindingComponent, View root,
        CardView card) {
        super(bindingComponent, root, 0);
        this.card = card;
    }

    public abstract void setCardInfo(@Nullable AdUnit CardInfo);

    public abstract void setThumbnail(@Nullable AdSize2 Thumbnail);

    public abstract void setCardItem(@Nullable AdScene CardItem);
}
