/*
 * Binds an ad card: each setter stores its value, marks its own dirty bit and asks for a rebind,
 * and executeBindings then hands the card and all three current values to
 * AdViewUtils.showNativeAd. The dirty mask is shared by the setters, invalidateAll and
 * executeBindings and is only touched under the binding's own lock. A pass copies the mask and
 * clears it in one locked step, so a setter called during the pass marks a bit for the next pass
 * instead of being lost.
 */
package app.binding2;

import scene.AdScene;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import adunit.AdUnit;
import ads.manager.AdSize2;
import app.ads.view.AdViewUtils;
public final class CardBindingImpl extends CardBinding {

  // bit 0: cardItem, bit 1: cardInfo, bit 2: thumbnail, bit 3: full rebind
  public long mDirtyFlags;

  public CardBindingImpl(Object bindingComponent, View root, CardView card) {
    super(bindingComponent, root, card);
  }

  /**
   * Built from the inflated layout: its root CardView is the one bound view. Every flag starts
   * dirty, the layout tag is dropped and the binding is linked to its root before the first pass.
   */
  public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, (CardView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    // invalidateAll just below overwrites this, leaving only the full-rebind bit set.
    mDirtyFlags = -1L;
    card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // These are the same ids each setter passes to notifyPropertyChanged; an unknown id leaves
      // every field as it is and returns false.
      if (29 == variableId) {
        setCardItem((AdScene) variable);
    }
      else if (12 == variableId) {
        setCardInfo((AdUnit) variable);
    }
      else if (16 == variableId) {
        setThumbnail((AdSize2) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

    @Override
    public void setCardInfo(@Nullable AdUnit CardInfo) {

        this.mCardInfo = CardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setThumbnail(@Nullable AdSize2 Thumbnail) {

        this.mThumbnail = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setCardItem(@Nullable AdScene CardItem) {

        this.mCardItem = CardItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdScene cardItem = mCardItem;
        AdUnit cardInfo = mCardInfo;
        AdSize2 thumbnail = mThumbnail;

        // 0xf covers every bit, so a change to any one value re-runs showNativeAd with all three;
        // for example, setThumbnail alone gives 0x4, which is non-zero under the mask.
        if ((dirtyFlags & 0xfL) != 0) {

            AdViewUtils.showNativeAd(this.card, thumbnail, cardItem, cardInfo);
        }
    }
}
