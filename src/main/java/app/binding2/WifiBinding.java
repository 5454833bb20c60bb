/*
 * Abstract binding for a Wi-Fi screen: a toolbar sub-binding, empty and loading views and a
 * RecyclerView. It also has slots for two adapters, an ActionHandler and a WifiViewModel, and
 * seven observable local fields are reserved.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import action.ActionHandler;
import pro.clean.greatful.cleaner.ui.adapter.wifi.WifiDeviceAdapter;
import pro.clean.greatful.cleaner.ui.adapter.wifi.WifiNetworkAdapter;
import pro.clean.greatful.cleaner.ui.wifi.WifiViewModel;

public abstract class WifiBinding extends ViewDataBinding {
    public final View loadingView;
    public WifiDeviceAdapter deviceAdapter;
    public final ScanCardBindingBase toolbar;
    public WifiNetworkAdapter networkAdapter;
    public final RecyclerView recycler;
    public final View scanEmpty;
    public ActionHandler wifiState;
    public WifiViewModel viewModel;

    /**
     * The empty layout becomes scanEmpty and the flipper layout loadingView. The toolbar is itself
     * a binding, not a view.
     */
    public WifiBinding(Object component, View rootView, ScanCardBindingBase appToolbarButtonLayout, View emptyLayout, View flipperRecyclerViewLayout, RecyclerView wifiListRecyclerView) {
        super(component, rootView, 7);
        this.toolbar = appToolbarButtonLayout;
        this.scanEmpty = emptyLayout;
        this.loadingView = flipperRecyclerViewLayout;
        this.recycler = wifiListRecyclerView;
    }
}
