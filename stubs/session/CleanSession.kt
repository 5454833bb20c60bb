// Stand-in for the Lorlebex clean-cache SDK's clean session: the application context of the
// scans, and per session its timeout (ms), object pool, region, listener and running scan task.
package session

import android.content.Context
import pool.ObjectPool
import presenter.PresenterBase

class CleanSession {
    @JvmField
    var timeout = 0

    @JvmField
    var pool: ObjectPool? = null

    @JvmField
    var config: Any? = null

    @JvmField
    var listener: PresenterBase? = null

    @JvmField
    var scanTask: Any? = null

    /** Set on the SDK's worker threads (BackgroundJobRunnable kind 11). */
    @JvmField
    val threadFlag = ThreadLocal<Boolean>()

    companion object {
        @JvmStatic
        lateinit var appContext: Context
    }
}
