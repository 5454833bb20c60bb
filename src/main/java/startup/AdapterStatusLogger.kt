/*
 * After Mobile Ads initialization completes, logs one debug line per adapter in the status map,
 * giving its name, description and latency.
 */
package startup

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdapterStatusLogger : OnInitializationCompleteListener {

    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        val statusMap = initializationStatus.getAdapterStatusMap()
        for (adapter in statusMap.keys) {
            // The key comes from this same map, so the non-null assertion holds unless the stored
            // status is null.
            val status = statusMap[adapter]!!
            val message = String.format(
                "Adapter name: %s, Description: %s, Latency: %d",
                adapter, status.description, status.latency
            )
            Log.d("MyApp", message)
        }
    }
}
