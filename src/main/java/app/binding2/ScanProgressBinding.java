/*
 * Declares a progress screen's views (two cards, a progress bar and a percent label) and the
 * values bound to them. These values are two AdUnit items, an AdSize2, AdScene settings, a
 * ProgressModel and an Integer percent. Each setter must store its value so that the
 * implementation can refresh the views that depend on it.
 */
package app.binding2;

import adunit.AdUnit;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ads.manager.AdSize2;
import scene.AdScene;
import scan.ProgressModel;

public abstract class ScanProgressBinding extends ViewDataBinding {
    public AdSize2 statusInfo;
    public AdUnit firstItem;
    public AdUnit secondItem;
    public ProgressModel progressModel;
    /**
     * May be null; the implementation unboxes a null percent as 0.
     */
    public Integer percent;
    public AdScene settings;
    public final CardView firstCard;
    public final CardView secondCard;
    public final ProgressBar progressBar;
    public final TextView percentText;

    public ScanProgressBinding(Object obj, View view, CardView firstCard, CardView secondCard, ProgressBar progressBar, TextView percentText) {
        super(obj, view, 0);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.progressBar = progressBar;
        this.percentText = percentText;
    }

    public abstract void setFirstItem(AdUnit adPlacement);

    public abstract void setPercent(Integer num);

    public abstract void setProgressModel(ProgressModel progressModel);

    public abstract void setSecondItem(AdUnit adPlacement);

    public abstract void setSettings(AdScene adSettings);

    public abstract void setStatusInfo(AdSize2 adSize2);
}
