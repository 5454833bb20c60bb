package app.binding2;

import app.revenue.AdPlacement;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ads.CardInfo;
import ads.manager.AdSize2;
/**
 * Binding with two cards, a label, two screen images and a progress bar. Seven m-fields hold the
 * values passed to the setters, including two CardInfo values and a progress with its maximum.
 */
public abstract class ItemCardBinding2 extends ViewDataBinding {

public CardInfo mCardInfo;
public AdPlacement mCardItem;
public String mLabel;
public CardInfo mSecondCardInfo;
public AdSize2 mThumbnail;
public Integer mMaxProgress;
public Integer mProgress;

    @NonNull
    public final CardView cardOne;
    @NonNull
    public final CardView cardTwo;
    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView screenImg;
    @NonNull
    public final ImageView screenImgTwo;
    @NonNull
    public final ProgressBar deviceProgress;

    public ItemCardBinding2(Object bindingComponent, View root,
        CardView cardOne, CardView cardTwo,
        TextView text, ImageView screenImg,
        ImageView screenImgTwo, ProgressBar deviceProgress) {
        // No observable slots, so every update goes through the setters.
        super(bindingComponent, root, 0);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.text = text;
        this.screenImg = screenImg;
        this.screenImgTwo = screenImgTwo;
        this.deviceProgress = deviceProgress;
    }

    public abstract void setCardInfo(@Nullable CardInfo CardInfo);

    public abstract void setCardItem(@Nullable AdPlacement CardItem);

    public abstract void setLabel(@Nullable String Label);

    public abstract void setSecondCardInfo(@Nullable CardInfo SecondCardInfo);

    public abstract void setThumbnail(@Nullable AdSize2 Thumbnail);

    public abstract void setMaxProgress(@Nullable Integer MaxProgress);

    public abstract void setProgress(@Nullable Integer Progress);
}
