// Stand-in for Firebase Sessions' session-update job: the coroutine that SessionLifecycleClient
// (SessionLifecycleHandler mode 1) launches for each session id the SessionLifecycleService
// sends, handing it to the registered session subscribers. The app registers none (no
// Crashlytics or Performance SDK), so the update ends with the log line.
package sessions

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class SessionUpdateJob(private val sessionId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("SessionLifecycleClient", "No session subscribers for session $sessionId")
    }
}
