/*
 * Declares a card binding whose only view is the CardView, plus three ad-related variables (item,
 * settings and config) that the implementing class stores through its setters and passes together
 * to the card on each rebind.
 */
package app.binding2;

import adunit.AdUnit;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import ads.manager.AdSize2;
import scene.AdScene;

public abstract class ItemCardBinding extends ViewDataBinding {

  @NonNull
  public final CardView card;
  public AdSize2 mItem;
  public AdUnit mSettings;
  public AdScene mConfig;

  public ItemCardBinding(@Nullable Object bindingComponent, @NonNull View root, CardView card) {
    super(bindingComponent, root, 0);
    this.card = card;
  }

  public abstract void setSettings(@Nullable AdUnit settings);

  public abstract void setItem(@Nullable AdSize2 item);

  public abstract void setConfig(@Nullable AdScene config);
}
