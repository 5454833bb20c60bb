/*
 * Applies a 300 s minimum fetch interval and a 3 s fetch timeout to a Remote Config settings
 * builder; any other argument type fails the cast.
 */
package startup

import kotlin.jvm.internal.Lambda
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigSettingsAction(
    kind: Int,
) : Lambda<Unit>(kind), Function1<Any, Unit> {

    companion object {
        @JvmField
        val instance = RemoteConfigSettingsAction(1)
    }

    override fun invoke(value: Any) {
        val builder = value as FirebaseRemoteConfigSettings.Builder
        builder.setMinimumFetchIntervalInSeconds(300L)
        builder.setFetchTimeoutInSeconds(3L)
    }
}
