// Stand-in for the VelvaTro campaign SDK's DeviceInfo: the device fields of a request's user data.
// The SDK makes the instance when a session starts; the stand-in facade starts none, so it stays
// null.
package ai.velvatro.sdk.device

import android.os.Build
import org.json.JSONObject

class DeviceInfo {

    fun getRequestUserDataParams(userData: JSONObject) {
        userData.put("os", "Android")
        userData.put("osVersion", Build.VERSION.RELEASE)
        userData.put("brand", Build.BRAND)
        userData.put("model", Build.MODEL)
    }

    companion object {
        var instance: DeviceInfo? = null
    }
}
