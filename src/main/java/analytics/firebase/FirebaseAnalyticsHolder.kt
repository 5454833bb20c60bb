/*
 * Creates one FirebaseAnalytics for the default FirebaseApp on first use and returns that same
 * object on later calls.
 */
package analytics.firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Singleton для доступа к FirebaseAnalytics
 */
object FirebaseAnalyticsHolder {

    @Volatile
    @JvmField
    var instance: FirebaseAnalytics? = null

    @JvmField
    val lock = Any()

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the second check under the lock stops two threads from both creating it.
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    val app = FirebaseApp.getInstance()
                    instance = FirebaseAnalytics.getInstance(app.applicationContext)
                }
            }
        }
        return instance!!
    }
}
