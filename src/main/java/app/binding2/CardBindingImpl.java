package app.binding2;

import app.revenue.AdPlacement;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import ads.CardInfo;
import ads.manager.AdSize2;
import app.ads.view.AdViewUtils;
/**
 * Ad card binding that passes the item, thumbnail and info to AdViewUtils in one call.
 */
public final class CardBindingImpl extends CardBinding {

  // bit 0: cardItem, bit 1: cardInfo, bit 2: thumbnail, bit 3: full rebind
  public long mDirtyFlags;

  /**
   * The flags start at 0 and the constructor does not invalidate, so the card stays unbound until
   * a setter or invalidateAll runs.
   */
  public CardBindingImpl(Object bindingComponent, View root, CardView card) {
    super(bindingComponent, root, card);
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
      if (29 == variableId) {
        setCardItem((AdPlacement) variable);
    }
      else if (12 == variableId) {
        setCardInfo((CardInfo) variable);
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
    public void setCardInfo(@Nullable CardInfo CardInfo) {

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
    public void setCardItem(@Nullable AdPlacement CardItem) {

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
        AdPlacement cardItem = mCardItem;
        CardInfo cardInfo = mCardInfo;
        AdSize2 thumbnail = mThumbnail;

        // 0xf matches any setter or a full rebind. A change to one value re-renders the card with
        // the current values of all three, and any of them may be null.
        if ((dirtyFlags & 0xfL) != 0) {

            AdViewUtils.showNativeAd(this.card, cardItem, thumbnail, cardInfo);
        }
    }
}
