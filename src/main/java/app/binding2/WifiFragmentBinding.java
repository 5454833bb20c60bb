/*
 * Concrete binding for the Wi-Fi screen: texts and an included scanner card follow a WifiViewModel
 * whose ObservableFields it listens to, while two RecyclerViews take the adapters set on it and an
 * icon click goes to an ActionHandler. Setters and field-change callbacks each set one dirty bit
 * and request a rebind; executeBindings takes the bits, re-reads and re-registers the changed
 * fields, pushes values into views and the include, then flushes the include. Bits: 0x1 iconRes,
 * 0x2 costTime, 0x4 include, 0x8 signalLevel, 0x10 networkInfo, 0x20 wifiName, 0x40 scanTime, 0x80
 * viewModel, 0x100 wifiState, 0x200 device adapter, 0x400 network adapter, 0x800 full rebind.
 */
package app.binding2;

import adunit.AdUnit;
import scene.AdScene;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ads.manager.AdSize2;
import app.callback.ClickHandler;
import app.callback.ClickListener;
import action.ActionHandler;
import pro.clean.greatful.cleaner.R;
import pro.clean.greatful.cleaner.ui.adapter.wifi.WifiDeviceAdapter;
import pro.clean.greatful.cleaner.ui.adapter.wifi.WifiNetworkAdapter;
import pro.clean.greatful.cleaner.ui.wifi.WifiViewModel;

public final class WifiFragmentBinding extends WifiBinding implements ClickHandler {

    /**
     * Describes the included scanner_ layout; the 21 is the total number of binding slots.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 20 so mapBindings finds these views by id rather than by tag.
     */
    public static final SparseIntArray sViewIdsMap;

    /**
     * Starts all ones; the constructor's invalidateAll narrows it to 0x800.
     */
    public long dirtyFlags = -1L;
    public final ImageView actionIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView scanText;
    public final TextView networkText;
    public final RecyclerView deviceList;
    public final ClickListener clickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits inside the root (slot 0) and lands in slot 8, which becomes the toolbar
        // binding.
        sIncludes.setIncludes(0,
                new String[]{"scanner_"},
                new int[]{8},
                new int[]{R.layout.scanner_});
        sViewIdsMap = new SparseIntArray();
        sViewIdsMap.put(R.id.rel1, 9);
        sViewIdsMap.put(R.id.type_txt, 10);
        sViewIdsMap.put(R.id.txt1, 11);
        sViewIdsMap.put(R.id.name_txt, 12);
        sViewIdsMap.put(R.id.start_txt, 13);
        sViewIdsMap.put(R.id.end_txt, 14);
        sViewIdsMap.put(R.id.scan_txt, 15);
        sViewIdsMap.put(R.id.line1, 16);
        sViewIdsMap.put(R.id.network_txt, 17);
        sViewIdsMap.put(R.id.line2, 18);
        sViewIdsMap.put(R.id.equipment_txt, 19);
        sViewIdsMap.put(R.id.by_txt, 20);
    }

    public WifiFragmentBinding(View viewRoot, DataBindingComponent component) {
        this(viewRoot, component, ViewDataBinding.mapBindings(component, viewRoot, 21, sIncludes, sViewIdsMap));
    }

    private WifiFragmentBinding(View viewRoot, DataBindingComponent component, Object[] bindings) {
        // The base receives the include from slot 8, the views in slots 16 and 18, and the
        // RecyclerView in slot 6.
        super(
                component, viewRoot, (ScanCardBindingBase) bindings[8], (View) bindings[16],
                (View) bindings[18], (RecyclerView) bindings[6]
        );
        // Makes the include forward its rebind requests to this binding, so one pass covers both.
        setContainedBinding(toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        actionIcon = (ImageView) bindings[1];
        actionIcon.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[3];
        subtitleText.setTag(null);
        scanText = (TextView) bindings[4];
        scanText.setTag(null);
        networkText = (TextView) bindings[5];
        networkText.setTag(null);
        deviceList = (RecyclerView) bindings[7];
        deviceList.setTag(null);
        recycler.setTag(null);
        setRootTag(viewRoot);
        clickListener = new ClickListener(this, 1);
        // Runs last so the first pass sees 0x800 and binds everything, the icon click listener
        // included.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock; setters or field changes arriving mid-pass set new
        // bits and schedule another pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        WifiViewModel wifiState = this.viewModel;
        WifiDeviceAdapter deviceList = this.deviceAdapter;
        WifiNetworkAdapter networkInfo = this.networkAdapter;

        Integer iconRes = null, signalLevel = null;
        AdUnit secondAd = null;
        AdScene firstAd = null;
        AdUnit thirdAd = null;
        AdSize2 thumbnail = null;
        String costTime = null, networkInfoStr = null, wifiNameStr = null, scanTime = null;
        int proBarVis = 0;

        // 0x8fb gathers the bits that need the view model: its six observed fields, the view model
        // itself and full rebind.
        if ((0x8fbL & dirty) != 0L) {
            if ((dirty & 0x881L) != 0L) {
                ObservableField field = wifiState != null ? wifiState.iconRes : null;
                // updateRegistration moves the listener in slot 0 to the current field, dropping
                // it from a replaced view model's field, or dropping it entirely when the field is
                // null; a null field leaves the value null.
                updateRegistration(0, field);
                if (field != null) iconRes = (Integer) field.get();
            }
            if ((dirty & 0x882L) != 0L) {
                ObservableField field = wifiState != null ? wifiState.costTime : null;
                updateRegistration(1, field);
                if (field != null) costTime = (String) field.get();
            }
            // These four plain view model fields are not observed, so they refresh only when the
            // view model is set or on full rebind.
            if ((dirty & 0x880L) != 0L && wifiState != null) {
                secondAd = wifiState.nativeAdUnit;
                firstAd = wifiState.scanType;
                thirdAd = wifiState.bannerAdUnit;
                thumbnail = wifiState.priority;
            }
            if ((dirty & 0x888L) != 0L) {
                ObservableField field = wifiState != null ? wifiState.signalLevel : null;
                updateRegistration(3, field);
                if (field != null) signalLevel = (Integer) field.get();

                // A null level unboxes to 0. A level of 100 or more hides the toolbar root; 99
                // shows it.
                boolean signalMax = ViewDataBinding.safeUnbox(signalLevel) >= 100;
                if ((dirty & 0x888L) != 0L) {
                    dirty |= signalMax ? 8192L : 4096L;
                }
                proBarVis = signalMax ? View.GONE : View.VISIBLE;
            }
            // Each remaining observed field follows the same pattern in its own slot: a set on
            // wifiName reaches onFieldChange as slot 5, sets 0x20 and, through mask 0x8a0,
            // refreshes only the title.
            if ((dirty & 0x890L) != 0L) {
                ObservableField field = wifiState != null ? wifiState.networkInfo : null;
                updateRegistration(4, field);
                if (field != null) networkInfoStr = (String) field.get();
            }
            if ((dirty & 0x8a0L) != 0L) {
                ObservableField field = wifiState != null ? wifiState.wifiName : null;
                updateRegistration(5, field);
                if (field != null) wifiNameStr = (String) field.get();
            }
            if ((dirty & 0x8c0L) != 0L) {
                ObservableField field = wifiState != null ? wifiState.scanTime : null;
                updateRegistration(6, field);
                if (field != null) scanTime = (String) field.get();
            }
        }

        // iconRes is the include's scan icon (maxProgress), signalLevel its progress bar.
        if ((dirty & 0x881L) != 0L) {
            toolbar.setMaxProgress(iconRes);
        }
        if ((dirty & 0x888L) != 0L) {
            toolbar.getRoot().setVisibility(proBarVis);
            toolbar.setProgress(signalLevel);
        }
        // Every toolbar setter marks the include dirty; executeBindingsOn at the end applies them
        // in this same pass.
        if ((dirty & 0x880L) != 0L) {
            toolbar.setCardItem(firstAd);
            toolbar.setCardInfo(thirdAd);
            toolbar.setThumbnail(thumbnail);
            toolbar.setSecondCardInfo(secondAd);
        }
        // The listener is attached only on full rebind and stays on the view afterwards.
        if ((dirty & 0x800L) != 0L) {
            actionIcon.setOnClickListener(clickListener);
        }
        if ((dirty & 0x8a0L) != 0L) {
            TextViewBindingAdapter.setText(titleText, wifiNameStr);
        }
        if ((dirty & 0x8c0L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, scanTime);
        }
        if ((dirty & 0x890L) != 0L) {
            TextViewBindingAdapter.setText(scanText, networkInfoStr);
        }
        if ((dirty & 0x882L) != 0L) {
            TextViewBindingAdapter.setText(networkText, costTime);
        }
        // A new device adapter sets 0x200 and a new network adapter 0x400, each swapping in only
        // its own list's adapter.
        if ((dirty & 0xa00L) != 0L) {
            // this. selects the field; the local of the same name holds the device adapter.
            this.deviceList.setAdapter(deviceList);
        }
        if ((dirty & 0xc00L) != 0L) {
            this.recycler.setAdapter(networkInfo);
        }

        // Runs after the toolbar setters above so the include's pending bindings, including those
        // just set, are applied in this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        // Invalidates the include too, so it rebinds its own views fully.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if either this binding or the include has unprocessed bits.
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        if (toolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        // Slots 0, 1 and 3 to 6 are view model fields registered in executeBindings; slot 2 is the
        // include.
        switch (fieldId) {
            case 0:
                return onChangeViewModel$iconRes((ObservableField) observable, index);
            case 1:
                return onChangeViewModel$costTime((ObservableField) observable, index);
            case 2:
                return onChangeToolbar((ScanCardBindingBase) observable, index);
            case 3:
                return onChangeViewModel$signalLevel((ObservableField) observable, index);
            case 4:
                return onChangeViewModel$networkInfo((ObservableField) observable, index);
            case 5:
                return onChangeViewModel$wifiName((ObservableField) observable, index);
            case 6:
                return onChangeViewModel$scanTime((ObservableField) observable, index);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the include uses the same lifecycle.
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 38, 8, 15 and 30 go to the private setters; any other id returns false. A value of
        // the wrong type throws ClassCastException.
        if (38 == variableId) {
            setViewModel((WifiViewModel) value);
        } else if (8 == variableId) {
            setWifiState((ActionHandler) value);
        } else if (15 == variableId) {
            setDeviceAdapter((WifiDeviceAdapter) value);
        } else {
            if (30 != variableId) return false;
            setNetworkAdapter((WifiNetworkAdapter) value);
        }
        return true;
    }

    @Override
    public final void onClick(int viewId) {
        // Reads the handler at click time, so a null handler makes the click a no-op.
        ActionHandler wifiState = this.wifiState;
        if (wifiState != null) wifiState.onIconClick();
    }

    /**
     * 0x100 is in no executeBindings mask, since onClick reads wifiState directly.
     */
    private void setWifiState(ActionHandler wifiState) {
        this.wifiState = wifiState;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    private void setNetworkAdapter(WifiNetworkAdapter networkAdapter) {
        this.networkAdapter = networkAdapter;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    private void setDeviceAdapter(WifiDeviceAdapter deviceAdapter) {
        this.deviceAdapter = deviceAdapter;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * 0x80 appears in every view model mask, so a new view model re-reads all its fields and
     * re-registers all six listeners.
     */
    private void setViewModel(WifiViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    private boolean onChangeViewModel$iconRes(ObservableField field, int localFieldId) {
        // ObservableField.set notifies with property id 0; any other id is ignored, and returning
        // false requests no rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel$costTime(ObservableField field, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel$signalLevel(ObservableField field, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel$networkInfo(ObservableField field, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel$wifiName(ObservableField field, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel$scanTime(ObservableField field, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbar(ScanCardBindingBase binding, int localFieldId) {
        // A whole-object change of the include sets 0x4, which makes hasPendingBindings report
        // true.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
