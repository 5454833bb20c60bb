/*
 * Abstract binding for two cards showing three text views and an image. It holds six bound values,
 * each with an abstract setter for an implementing class to store and bind. No observable local
 * fields are tracked.
 */
package app.binding2;

import adunit.AdUnit;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ads.manager.AdSize2;
import scan.ProgressModel;
import scene.AdScene;

public abstract class ResultCardsBinding extends ViewDataBinding {
    public final TextView titleText;
    public AdUnit secondItem;
    public final TextView subtitleText;
    public final CardView topCard;
    public ProgressModel resultItem;
    public AdScene scanResult;
    public final CardView bottomCard;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean isError;
    public final ImageView iconView;
    public AdSize2 fileItem;
    public final TextView valueText;
    public AdUnit firstItem;

    /**
     * Argument names differ from the fields: scheduleRoot becomes topCard, scheduleCard
     * bottomCard, scheduleDay titleText, scheduleMorning subtitleText, scheduleNight iconView and
     * scheduleAfternoon valueText.
     */
    public ResultCardsBinding(Object component, View rootView, CardView scheduleRoot, CardView scheduleCard, TextView scheduleDay, TextView scheduleMorning, ImageView scheduleNight, TextView scheduleAfternoon) {
        super(component, rootView, 0);
        this.topCard = scheduleRoot;
        this.bottomCard = scheduleCard;
        this.titleText = scheduleDay;
        this.subtitleText = scheduleMorning;
        this.iconView = scheduleNight;
        this.valueText = scheduleAfternoon;
    }

    public abstract void setIsError(Boolean isError);

    public abstract void setScan(AdScene scanResult);

    public abstract void setSecond(AdUnit secondItem);

    public abstract void setFirst(AdUnit firstItem);

    public abstract void setResult(ProgressModel resultItem);

    public abstract void setFile(AdSize2 fileItem);
}
