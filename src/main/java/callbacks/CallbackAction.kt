package callbacks

import android.util.Log
import app.prefs.SpUtilsProvider
import app.revenue.AdRevenueHelper
import com.singular.sdk.SingularDeviceAttributionHandler
import com.singular.sdk.SingularLinkHandler
import com.singular.sdk.SingularLinkParams
import org.json.JSONObject

/**
 * Singular's answers at start-up: kind 23 gets the install's attribution, kind 24 the deep link the
 * app was opened with.
 */
class CallbackAction(private val kind: Int) : SingularDeviceAttributionHandler, SingularLinkHandler {

    /**
     * The attribution is kept as JSON in clean_channel, which AppStartupTask reads at every start,
     * and its network and campaign name the ad revenue channel from now on.
     */
    override fun onSingularDeviceAttribution(attributes: Map<String, Any>) {
        Log.i("SingularData--2", "attribution $kind $attributes")
        SpUtilsProvider.getSpUtils().prefs.edit().putString("clean_channel", JSONObject(attributes).toString()).apply()
        AdRevenueHelper.setSanitizedChannel(
            (attributes["network"] ?: "organic").toString(),
            (attributes["campaign_name"] ?: "organic").toString()
        )
    }

    override fun onResolved(params: SingularLinkParams) {
        Log.i("SingularData--2", "link $kind $params")
    }
}
