package app.binding2;

import adunit.AdUnit;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ads.manager.AdSize2;
import scene.AdScene;
/**
 * Binding with two ad cards, a label, the scan icon, the search image and a progress bar. Seven
 * fields hold the values passed to the setters: the page (cardItem), the banner and native units,
 * the native size, the label, the scan icon (maxProgress) and the progress.
 */
public abstract class ScanCardBindingBase extends ViewDataBinding {

public AdUnit cardInfo;
public AdScene cardItem;
public String label;
public AdUnit secondCardInfo;
public AdSize2 thumbnail;
public Integer maxProgress;
public Integer progress;

    @NonNull
    public final CardView bannerCard;
    @NonNull
    public final CardView nativeCard;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final ImageView searchImg;
    @NonNull
    public final ProgressBar progressBar;

    public ScanCardBindingBase(Object bindingComponent, View root,
        CardView bannerCard, CardView nativeCard,
        TextView labelText, ImageView checkImage,
        ImageView searchImg, ProgressBar progressBar) {
        // No observable slots, so every update goes through the setters.
        super(bindingComponent, root, 0);
        this.bannerCard = bannerCard;
        this.nativeCard = nativeCard;
        this.labelText = labelText;
        this.checkImage = checkImage;
        this.searchImg = searchImg;
        this.progressBar = progressBar;
    }

    public abstract void setCardInfo(@Nullable AdUnit CardInfo);

    public abstract void setCardItem(@Nullable AdScene CardItem);

    public abstract void setLabel(@Nullable String Label);

    public abstract void setSecondCardInfo(@Nullable AdUnit SecondCardInfo);

    public abstract void setThumbnail(@Nullable AdSize2 Thumbnail);

    public abstract void setMaxProgress(@Nullable Integer MaxProgress);

    public abstract void setProgress(@Nullable Integer Progress);
}
