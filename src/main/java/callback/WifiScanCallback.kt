package callback

import app.rentavio.alias.StorageUtils
import com.lorlebex.wifisdk.wifiscan.WifiItem
import com.lorlebex.wifisdk.wifiscan.WifiScanListener
import com.lorlebex.wifisdk.wifiscan.WifiScanResult
import pro.clean.greatful.cleaner.ui.wifi.WifiAc

/**
 * The Wi-Fi screen's scan listener (WifiScanClient calls it on the main thread): the SSID names
 * the network, each check's result replaces its row's placeholder, and the finished scan lists the
 * devices found and sets the end and cost times.
 */
class WifiScanCallback(private val activity: WifiAc) : WifiScanListener() {

    override fun onScanStarted() {}

    override fun onScanReady(ssid: String?) {
        // WifiInfo gives the SSID in double quotes.
        activity.mViewModel.wifiName.set(ssid?.replace("\"", ""))
    }

    /** Error 6: Wi-Fi is not connected; 8: the SDK's key check failed. */
    override fun onScanError(errorCode: Int) {
        StorageUtils.showToast(activity, if (errorCode == 6) "Wi-Fi is not connected" else "Wi-Fi scan failed with error $errorCode")
    }

    override fun onScanProgress(done: Int, total: Int, item: WifiItem) {
        val adapter = activity.networkAdapter
        adapter.data.forEachIndexed { position, row ->
            if (row.wifiItem.name == item.name) {
                row.wifiItem = item
                row.loading = false
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun onScanFinished(wifiScanResult: WifiScanResult) {
        activity.deviceAdapter.setList(wifiScanResult.deviceInfoList)
        activity.updateScanTime()
    }

    override fun onScanInterrupt() {}

    override fun onScanCanceled() {}
}
