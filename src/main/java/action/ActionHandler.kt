package action

import pro.clean.greatful.cleaner.ui.wifi.WifiAc

/**
 * The Wi-Fi screen's click handler (binding variable 8): the back icon leaves as back does.
 */
class ActionHandler(private val activity: WifiAc) {

    fun onIconClick() {
        activity.onBackPressed()
    }
}
