/*
 * Binds a scan card holding a banner card, a native card, a label, a check image and a progress
 * bar. Each setter stores its value, ORs its bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags and updates only the views whose masks match.
 * This class never calls updateRegistration, so field notifications cause no work.
 */
package app.binding2;

import adunit.AdUnit;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ads.manager.AdSize2;
import app.ads.view.AdViewUtils;
import scene.AdScene;
import util.CheckBoxUtils;

import pro.clean.greatful.cleaner.R;

public final class ScanCardBinding extends ScanCardBindingBase {
	public static final SparseIntArray VIEW_IDS;
	/**
	 * Bits: 1 secondCardInfo, 2 label, 4 cardItem, 16 maxProgress, 32 thumbnail, 64 cardInfo, 128
	 * progress, 256 full rebind. -1 marks everything until the constructor's invalidateAll.
	 */
	public long dirtyFlags = -1L;

	static {
		// scann_cons, search_img and scan_txt fill slots 6 to 8 of the nine mapped; only
		// search_img is passed on to super.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.scann_cons, 6);
		VIEW_IDS.put(R.id.search_img, 7);
		VIEW_IDS.put(R.id.scan_txt, 8);
	}

	public ScanCardBinding(View view, DataBindingComponent component) {
		this(view, component, ViewDataBinding.mapBindings(component, view, 9, null, VIEW_IDS));
	}

	private ScanCardBinding(View view, DataBindingComponent component, Object[] os) {
		super(
				component,
				view,
				(CardView) os[5],
				(CardView) os[3],
				(TextView) os[2],
				(ImageView) os[1],
				(ImageView) os[7],
				(ProgressBar) os[4]
		);
		bannerCard.setTag(null);
		nativeCard.setTag(null);
		labelText.setTag(null);
		checkImage.setTag(null);
		((ConstraintLayout) os[0]).setTag(null);
		progressBar.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// There are no included bindings, so only this binding's own flags count.
			if (dirtyFlags == 0) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 256;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int i, Object obj, int i2) {
		return false;
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		// Variable 21 sets no flag, so it never causes a rebind.
		if (12 == i) {
			setSecondCardInfo((AdUnit) obj);
		} else if (32 == i) {
			setLabel((String) obj);
		} else if (18 == i) {
			setCardItem((AdScene) obj);
		} else if (21 == i) {
			// this variable is accepted but not bound to any view
			Boolean check = (Boolean) obj;
		} else if (35 == i) {
			setMaxProgress((Integer) obj);
		} else if (29 == i) {
			setThumbnail((AdSize2) obj);
		} else if (9 == i) {
			setCardInfo((AdUnit) obj);
		} else if (33 != i) {
			return false;
		} else {
			setProgress((Integer) obj);
		}
		return true;
	}

	@Override
	public final void executeBindings() {
		long j;
		// Taking and zeroing the flags under the lock lets a setter called during this pass mark a
		// new rebind.
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		AdUnit adPlacement = this.secondCardInfo;
		String str = this.label;
		AdScene cardItem = this.cardItem;
		Integer num = this.maxProgress;
		AdSize2 adSize2 = this.thumbnail;
		AdUnit adPlacement2 = this.cardInfo;
		Integer num2 = this.progress;
		// 258 is the label bit plus the full-rebind bit; the same pattern gives 272 for
		// maxProgress, 384 for progress, and 324 (64, 4 and 256) for the banner.
		long labelDirty = j & 258;
		int progressValue = 0;
		int labelVisibility;
		if (labelDirty != 0) {
			boolean z;
			// The label shows only when it is non-null and non-empty; otherwise it is GONE.
			if (str != null && str.length() > 0) {
				z = true;
			} else {
				z = false;
			}
			if (labelDirty != 0) {
				if (z) {
					j |= 1024;
				} else {
					j |= 512;
				}
			}
			if (!z) {
				labelVisibility = View.GONE;
			} else {
				labelVisibility = View.VISIBLE;
			}
		} else {
			labelVisibility = 0;
		}
		long maxDirty = j & 272;
		// safeUnbox maps a null maxProgress or progress to 0.
		int maxValue = maxDirty != 0 ? ViewDataBinding.safeUnbox(num) : 0;
		long cardDirty = j & 324;
		long progressDirty = j & 384;
		if (progressDirty != 0) {
			progressValue = ViewDataBinding.safeUnbox(num2);
		}
		if (cardDirty != 0) {
			AdViewUtils.showBannerAd(bannerCard, cardItem, adPlacement2);
		}
		// 293 is 1, 4, 32 and 256 combined, so the native card refreshes when secondCardInfo,
		// cardItem or thumbnail changes. Example: setCardItem sets bit 4, which matches both 324
		// and 293, so both cards are redrawn.
		if ((293 & j) != 0) {
			AdViewUtils.showNativeAd(nativeCard, adSize2, cardItem, adPlacement);
		}
		if ((j & 258) != 0) {
			TextViewBindingAdapter.setText(labelText, str);
			labelText.setVisibility(labelVisibility);
		}
		if (maxDirty != 0) {
			// maxProgress sets the check image state, not the progress bar's maximum.
			CheckBoxUtils.setState(checkImage, maxValue);
		}
		if (progressDirty != 0) {
			progressBar.setProgress(progressValue);
		}
	}

	@Override
	public final void setProgress(Integer num) {
		this.progress = num;
		synchronized (this) {
			this.dirtyFlags |= 128;
		}
		notifyPropertyChanged(33);
		super.requestRebind();
	}

	@Override
	public final void setLabel(String str) {
		this.label = str;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(32);
		super.requestRebind();
	}

	@Override
	public final void setThumbnail(AdSize2 adSize2) {
		this.thumbnail = adSize2;
		synchronized (this) {
			this.dirtyFlags |= 32;
		}
		notifyPropertyChanged(29);
		super.requestRebind();
	}

	@Override
	public final void setCardItem(AdScene cardItem) {
		this.cardItem = cardItem;
		synchronized (this) {
			this.dirtyFlags |= 4;
		}
		notifyPropertyChanged(18);
		super.requestRebind();
	}

	@Override
	public final void setSecondCardInfo(AdUnit adPlacement) {
		this.secondCardInfo = adPlacement;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	public final void setMaxProgress(Integer num) {
		this.maxProgress = num;
		synchronized (this) {
			this.dirtyFlags |= 16;
		}
		notifyPropertyChanged(35);
		super.requestRebind();
	}

	@Override
	public final void setCardInfo(AdUnit adPlacement) {
		this.cardInfo = adPlacement;
		synchronized (this) {
			this.dirtyFlags |= 64;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}
}
