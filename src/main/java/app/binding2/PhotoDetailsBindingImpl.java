/*
 * Binds a photo details screen: a title that toggles select mode, count and info text, a picture
 * grid, compress and delete buttons, and two included layouts (a compress footer and a loading
 * state). Both setVariable and changes to the view model's ObservableFields reach onFieldChange or
 * the setters, which OR a bit into dirtyFlags and request a rebind. executeBindings then takes the
 * flags, rereads only the values whose bits are set and pushes them to views and to the included
 * bindings. Clicks return through onClick with a numeric id and act on the PhotoDetailsListener's
 * activity and its view model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.t5_2;

import app.callback.ClickHandler;
import app.callback.ClickListener;

import app.photo.PhotoDetailsListener;

import app.rentavio.alias.StorageUtils;

import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.data.bean.DocumentInfo;
import pro.clean.greatful.cleaner.ui.adapter.img.PicturesDetailsAdapter;
import pro.clean.greatful.cleaner.ui.img.PhotoAcViewModel;
import pro.clean.greatful.cleaner.ui.img.PhotoDetailsAc;

public final class PhotoDetailsBindingImpl extends PhotoDetailsBinding implements ClickHandler {
	/**
	 * Sized to 12, the same slot count passed to mapBindings, so every slot index used in this
	 * class must stay below 12.
	 */
	public static final IncludedLayouts INCLUDED_LAYOUTS = new IncludedLayouts(12);
	public static final SparseIntArray VIEW_IDS;
	/**
	 * Bits 1 to 1024 mark the observed view-model fields by registration id 0 to 10, bits 2048 to
	 * 16384 the viewModel, adapter, layoutManager and listener variables, and 32768 a full rebind.
	 * Starting at -1 marks everything until the constructor's invalidateAll replaces it.
	 */
	public long dirtyFlags = -1L;
	public final ButtonRowsBinding footerLayout;
	public final ImageStateBinding imageStateBinding;
	public final ImageView backImage;
	public final ClickListener selectClickListener;
	public final ClickListener compressClickListener;
	public final ClickListener backClickListener;
	public final ClickListener deleteClickListener;

	static {
		// Both includes hang off the root at slot 0 and land in slots 8 and 9, which the
		// constructor casts to the footer and loading bindings.
		INCLUDED_LAYOUTS.setIncludes(
				0,
				new String[]{"compress_strength", "loading_anim"},
				new int[]{8, 9},
				new int[]{R.layout.compress_strength, R.layout.loading_anim});
		// rel1 and cons are located into slots 10 and 11 but get no fields here.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.rel1, 10);
		VIEW_IDS.put(R.id.cons, 11);
	}

	public PhotoDetailsBindingImpl(View view, DataBindingComponent component) {
		this(view, component, ViewDataBinding.mapBindings(component, view, 12, INCLUDED_LAYOUTS, VIEW_IDS));
	}

	private PhotoDetailsBindingImpl(View view, DataBindingComponent component, Object[] os) {
		super(
				component,
				view,
				(AppCompatButton) os[6],
				(AppCompatButton) os[7],
				(RecyclerView) os[5],
				(TextView) os[3],
				(TextView) os[4],
				(TextView) os[2]
		);
		// Clears the tags that let mapBindings find these views, then setRootTag ties the root
		// view to this binding.
		compressButton.setTag(null);
		deleteButton.setTag(null);
		((ConstraintLayout) os[0]).setTag(null);
		footerLayout = (ButtonRowsBinding) os[8];
		setContainedBinding(footerLayout);
		imageStateBinding = (ImageStateBinding) os[9];
		setContainedBinding(imageStateBinding);
		backImage = (ImageView) os[1];
		backImage.setTag(null);
		recyclerView.setTag(null);
		titleText.setTag(null);
		countText.setTag(null);
		infoText.setTag(null);
		setRootTag(view);
		// The numbers are the ids dispatched to onClick: 1 back, 2 select toggle, 3 compress, 4
		// delete.
		selectClickListener = new ClickListener(this, 2);
		compressClickListener = new ClickListener(this, 3);
		backClickListener = new ClickListener(this, 1);
		deleteClickListener = new ClickListener(this, 4);
		// Marks a full rebind, so the first executeBindings attaches the click listeners and reads
		// every field.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		long j;
		// Swapping the flags to zero under the lock means a change arriving during this pass sets
		// fresh bits and causes another pass instead of being lost.
		synchronized (this) {
			j = dirtyFlags;
			dirtyFlags = 0L;
		}
		PhotoAcViewModel photoAcViewModel = viewModel;
		PicturesDetailsAdapter picturesDetailsAdapter = adapter;
		GridLayoutManager gridLayoutManager = layoutManager;
		PhotoDetailsListener photoDetailsListener = listener;
		int compressVisibility;
		Boolean compressEnabled;
		Double compressRatio;
		String dataType;
		Long totalSize;
		String selectText;
		boolean isSelected;
		Integer animRes;
		Long savedSize;
		int loadingVisibility;
		String selectedText;
		// 36863 is 32768 plus 2048 plus bits 1 to 1024: any field change, a new viewModel or a
		// full rebind. Each inner mask is one field bit plus 2048 and 32768, so replacing the view
		// model rereads every field.
		if ((j & 36863) != 0) {
			// Example: allSelected changes, onFieldChange sets bit 1, so j is 1; 1 & 34817 is
			// nonzero, so only this block and the button enabling below run.
			if ((j & 34817) != 0) {
				ObservableField allSelected;
				if (photoAcViewModel != null) {
					allSelected = photoAcViewModel.allSelected;
				} else {
					allSelected = null;
				}
				// Registers the field at id 0 so its later changes reach onFieldChange case 0; a
				// null field clears that registration.
				updateRegistration(0, allSelected);
				// safeUnbox turns null into false, so with no view model both buttons end up
				// disabled.
				isSelected = ViewDataBinding.safeUnbox(allSelected != null ? (Boolean) allSelected.get() : null);
			} else {
				isSelected = false;
			}
			if ((j & 34818) != 0) {
				ObservableField selectedCount;
				if (photoAcViewModel != null) {
					selectedCount = photoAcViewModel.selectedCount;
				} else {
					selectedCount = null;
				}
				updateRegistration(1, selectedCount);
				Integer count = selectedCount != null ? (Integer) selectedCount.get() : null;
				// Formats the pictures_selected_number string with the current count.
				selectedText = countText.getResources().getString(R.string.pictures_selected_number, count);
			} else {
				selectedText = null;
			}
			if ((j & 34820) != 0) {
				ObservableField ratioField;
				if (photoAcViewModel != null) {
					ratioField = photoAcViewModel.compressRatio;
				} else {
					ratioField = null;
				}
				updateRegistration(2, ratioField);
				if (ratioField != null) {
					compressRatio = (Double) ratioField.get();
				} else {
					compressRatio = null;
				}
			} else {
				compressRatio = null;
			}
			// compressEnabled is registered twice: id 3 here drives the footer's visibility, and
			// id 5 below feeds imageStateBinding.setSelected.
			long compressDirty = j & 34824;
			if (compressDirty != 0) {
				ObservableField compressField;
				if (photoAcViewModel != null) {
					compressField = photoAcViewModel.compressEnabled;
				} else {
					compressField = null;
				}
				updateRegistration(3, compressField);
				boolean isRecording = ViewDataBinding.safeUnbox(compressField != null ? (Boolean) compressField.get() : null);
				if (compressDirty != 0) {
					if (isRecording) {
						j = j | 524288;
					} else {
						j = j | 262144;
					}
				}
				// False or null hides the footer. True shows it.
				if (!isRecording) {
					compressVisibility = View.GONE;
				} else {
					compressVisibility = View.VISIBLE;
				}
			} else {
				// This default never reaches a view, because the visibility update below uses the
				// same mask that chose the branch above.
				compressVisibility = 0;
			}
			if ((j & 34832) != 0) {
				ObservableField dataTypeField;
				if (photoAcViewModel != null) {
					dataTypeField = photoAcViewModel.dataType;
				} else {
					dataTypeField = null;
				}
				updateRegistration(4, dataTypeField);
				if (dataTypeField != null) {
					dataType = (String) dataTypeField.get();
				} else {
					dataType = null;
				}
			} else {
				dataType = null;
			}
			if ((j & 34848) != 0) {
				ObservableField compressField;
				if (photoAcViewModel != null) {
					compressField = photoAcViewModel.compressEnabled;
				} else {
					compressField = null;
				}
				updateRegistration(5, compressField);
				if (compressField != null) {
					compressEnabled = (Boolean) compressField.get();
				} else {
					compressEnabled = null;
				}
			} else {
				compressEnabled = null;
			}
			if ((j & 34880) != 0) {
				ObservableField totalSizeField;
				if (photoAcViewModel != null) {
					totalSizeField = photoAcViewModel.totalSize;
				} else {
					totalSizeField = null;
				}
				updateRegistration(6, totalSizeField);
				if (totalSizeField != null) {
					totalSize = (Long) totalSizeField.get();
				} else {
					totalSize = null;
				}
			} else {
				totalSize = null;
			}
			long compressModeDirty = j & 34944;
			if (compressModeDirty != 0) {
				ObservableField compressMode;
				if (photoAcViewModel != null) {
					compressMode = photoAcViewModel.compressMode;
				} else {
					compressMode = null;
				}
				updateRegistration(7, compressMode);
				// True makes the title read cancel_txt; false or null makes it read select_txt.
				boolean safeUnbox = ViewDataBinding.safeUnbox(compressMode != null ? (Boolean) compressMode.get() : null);
				if (compressModeDirty != 0) {
					if (safeUnbox) {
						j = j | 2097152;
					} else {
						j = j | 1048576;
					}
				}
				if (safeUnbox) {
					selectText = titleText.getResources().getString(R.string.cancel_txt);
				} else {
					selectText = titleText.getResources().getString(R.string.select_txt);
				}
			} else {
				selectText = null;
			}
			if ((j & 35072) != 0) {
				ObservableField animResField;
				if (photoAcViewModel != null) {
					animResField = photoAcViewModel.animRes;
				} else {
					animResField = null;
				}
				updateRegistration(8, animResField);
				if (animResField != null) {
					animRes = (Integer) animResField.get();
				} else {
					animRes = null;
				}
			} else {
				animRes = null;
			}
			long processingDirty = j & 35328;
			if (processingDirty != 0) {
				ObservableField processingField;
				if (photoAcViewModel != null) {
					processingField = photoAcViewModel.isProcessing;
				} else {
					processingField = null;
				}
				updateRegistration(9, processingField);
				boolean isProcessing = ViewDataBinding.safeUnbox(processingField != null ? (Boolean) processingField.get() : null);
				if (processingDirty != 0) {
					if (isProcessing) {
						j = j | 131072;
					} else {
						j = j | 65536;
					}
				}
				// The loading layout is visible only while isProcessing is true. False or null
				// hides it.
				if (isProcessing) {
					loadingVisibility = View.VISIBLE;
				} else {
					loadingVisibility = View.GONE;
				}
			} else {
				loadingVisibility = 0;
			}
			if ((j & 35840) != 0) {
				ObservableField savedSizeField;
				if (photoAcViewModel != null) {
					savedSizeField = photoAcViewModel.savedSize;
				} else {
					savedSizeField = null;
				}
				updateRegistration(10, savedSizeField);
				if (savedSizeField != null) {
					savedSize = (Long) savedSizeField.get();
				} else {
					savedSize = null;
				}
			} else {
				savedSize = null;
			}
		} else {
			// Java requires each local to be assigned before use; none of the guarded writes below
			// fires here, since all of their masks lie within 36863.
			loadingVisibility = 0;
			compressRatio = null;
			savedSize = null;
			animRes = null;
			isSelected = false;
			totalSize = null;
			compressVisibility = 0;
			selectText = null;
			compressEnabled = null;
			selectedText = null;
			dataType = null;
		}
		// Adapter, layout manager and listener each have their own bit plus 32768, outside 36863,
		// so they rebind independently of the view model.
		long adapterDirty = j & 36864;
		long managerDirty = j & 40960;
		long listenerDirty = j & 49152;
		if ((j & 34817) != 0) {
			compressButton.setEnabled(isSelected);
			deleteButton.setEnabled(isSelected);
		}
		// Only a full rebind attaches the click listeners, since they are fixed at construction.
		if ((j & 32768) != 0) {
			compressButton.setOnClickListener(compressClickListener);
			deleteButton.setOnClickListener(deleteClickListener);
			backImage.setOnClickListener(backClickListener);
			titleText.setOnClickListener(selectClickListener);
		}
		if ((j & 34824) != 0) {
			footerLayout.getRoot().setVisibility(compressVisibility);
		}
		// The same listener is handed to both included bindings.
		if (listenerDirty != 0) {
			footerLayout.setItem(photoDetailsListener);
			imageStateBinding.setState(photoDetailsListener);
		}
		if ((j & 34880) != 0) {
			// totalSize feeds the footer's timestamp variable and savedSize its count variable.
			footerLayout.setTimestamp(totalSize);
		}
		if ((j & 34820) != 0) {
			footerLayout.setRatio(compressRatio);
		}
		if ((j & 35840) != 0) {
			footerLayout.setCount(savedSize);
		}
		if ((j & 35328) != 0) {
			imageStateBinding.getRoot().setVisibility(loadingVisibility);
		}
		if ((j & 34848) != 0) {
			imageStateBinding.setSelected(compressEnabled);
		}
		if ((j & 35072) != 0) {
			// animRes feeds the loading binding's count variable.
			imageStateBinding.setCount(animRes);
		}
		if (adapterDirty != 0) {
			recyclerView.setAdapter(picturesDetailsAdapter);
		}
		if (managerDirty != 0) {
			recyclerView.setLayoutManager(gridLayoutManager);
		}
		if ((j & 34944) != 0) {
			TextViewBindingAdapter.setText(titleText, selectText);
		}
		if ((j & 34818) != 0) {
			TextViewBindingAdapter.setText(countText, selectedText);
		}
		if ((j & 34832) != 0) {
			TextViewBindingAdapter.setText(infoText, dataType);
		}
		// Runs after the included bindings' variables are set above, so they render the new values
		// in this same pass.
		executeBindingsOn(footerLayout);
		executeBindingsOn(imageStateBinding);
	}

	@Override
	public final boolean hasPendingBindings() {
		// Checks its own flags first, then the included bindings, so a change pending inside
		// either included layout also counts.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (footerLayout.hasPendingBindings()) {
			return true;
		}
		if (imageStateBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 32768 is part of every mask in executeBindings, so this one bit redoes all bindings;
			// the included bindings are invalidated as well.
			dirtyFlags = 32768;
		}
		footerLayout.invalidateAll();
		imageStateBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int i, Object object, int fieldId) {
		switch (i) {
			case 0:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 1;
				}
				return true;
			case 1:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 2;
				}
				return true;
			case 2:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 4;
				}
				return true;
			case 3:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 8;
				}
				return true;
			case 4:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 16;
				}
				return true;
			case 5:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 32;
				}
				return true;
			case 6:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 64;
				}
				return true;
			case 7:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 128;
				}
				return true;
			case 8:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 256;
				}
				return true;
			case 9:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 512;
				}
				return true;
			case 10:
				if (fieldId != 0) {
					return false;
				}
				synchronized (this) {
					dirtyFlags = dirtyFlags | 1024;
				}
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void onClick(int i) {
		switch (i) {
			case 1:
				PhotoDetailsListener photoDetailsListener2 = listener;
				if (photoDetailsListener2 != null) {
					photoDetailsListener2.activity.onBackPressed();
				}
				return;
			case 2:
				PhotoDetailsListener photoDetailsListener3 = listener;
				if (photoDetailsListener3 != null) {
					// Toggles rewardPending and mirrors it into compressMode, which flips the
					// title text. It then resets the selection to zero in both the view model and
					// the activity, and sets every item's isLoading to the new state and unchecks
					// it before redrawing the whole list.
					boolean selectMode = !photoDetailsListener3.activity.rewardPending;
					photoDetailsListener3.activity.rewardPending = selectMode;
					((PhotoAcViewModel) photoDetailsListener3.activity.mViewModel).compressMode.set(Boolean.valueOf(photoDetailsListener3.activity.rewardPending));
					((PhotoAcViewModel) photoDetailsListener3.activity.mViewModel).selectedCount.set(Integer.valueOf(0));
					photoDetailsListener3.activity.selectedCount = 0;
					boolean btnStatus = photoDetailsListener3.activity.rewardPending;
					PicturesDetailsAdapter picturesDetailsAdapter = photoDetailsListener3.activity.picturesAdapter;
					for (DocumentInfo documentInfo : picturesDetailsAdapter.getData()) {
						documentInfo.isLoading = btnStatus;
						documentInfo.isCheck = false;
					}
					picturesDetailsAdapter.notifyDataSetChanged();
				}
				return;
			case 3:
				PhotoDetailsListener photoDetailsListener4 = listener;
				if (photoDetailsListener4 != null) {
					StringBuilder stringBuilder = new StringBuilder("enter_");
					t5_2.z(stringBuilder, photoDetailsListener4.activity.dataFrom, "_compress");
					// Compress accepts 1 to 10 selected pictures: with 11 selected, a toast
					// appears and compressEnabled stays as it was. In range, it sets
					// compressEnabled true, which through bit 8 shows the footer.
					if (photoDetailsListener4.activity.selectedCount < 1) {
						StorageUtils.showToast(photoDetailsListener4.activity, "Please select a picture ");
					} else if (photoDetailsListener4.activity.selectedCount > 10) {
						StorageUtils.showToast(photoDetailsListener4.activity, "Compress up to 10 Pictures at a time");
					} else {
						((PhotoAcViewModel) photoDetailsListener4.activity.mViewModel).compressEnabled.set(Boolean.valueOf(true));
					}
				}
				return;
			case 4:
				PhotoDetailsListener photoDetailsListener = listener;
				if (photoDetailsListener != null) {
					StringBuilder stringBuilder2 = new StringBuilder("enter_");
					t5_2.z(stringBuilder2, photoDetailsListener.activity.dataFrom, "_delete");
					// Delete accepts 1 to 20 selected pictures; in range, it sets compressEnabled
					// false, hiding the footer, before showing the confirm dialog.
					if (photoDetailsListener.activity.selectedCount < 1) {
						StorageUtils.showToast(photoDetailsListener.activity, "Please select a picture ");
					} else if (photoDetailsListener.activity.selectedCount > 20) {
						StorageUtils.showToast(photoDetailsListener.activity, "Delete up to 20 pictures at a time");
					} else {
						((PhotoAcViewModel) photoDetailsListener.activity.mViewModel).compressEnabled.set(Boolean.valueOf(false));
						PhotoDetailsAc.showConfirmDialog(photoDetailsListener.activity);
					}
				}
				return;
			default:
				return;
		}
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		footerLayout.setLifecycleOwner(lifecycleOwner);
		imageStateBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int i, Object obj) {
		boolean z = true;
		if (38 == i) {
			viewModel = (PhotoAcViewModel) obj;
			synchronized (this) {
				dirtyFlags = dirtyFlags | 2048;
			}
			notifyPropertyChanged(38);
			super.requestRebind();
		} else if (1 == i) {
			adapter = (PicturesDetailsAdapter) obj;
			synchronized (this) {
				dirtyFlags = dirtyFlags | 4096;
			}
			notifyPropertyChanged(1);
			super.requestRebind();
		} else if (26 == i) {
			layoutManager = (GridLayoutManager) obj;
			synchronized (this) {
				dirtyFlags = dirtyFlags | 8192;
			}
			notifyPropertyChanged(26);
			super.requestRebind();
		} else if (8 == i) {
			listener = (PhotoDetailsListener) obj;
			synchronized (this) {
				dirtyFlags = dirtyFlags | 16384;
			}
			notifyPropertyChanged(8);
			super.requestRebind();
		} else {
			z = false;
		}
		return z;
	}
}
