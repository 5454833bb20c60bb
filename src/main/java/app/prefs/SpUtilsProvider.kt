/*
 * Creates the SpUtils for the "spUtils" preferences file on first request and returns the one
 * cached in SpUtils.instances after that.
 */
package app.prefs

import android.content.Context
import startup.BaseApplication

object SpUtilsProvider {
    /**
     * Returns the shared [SpUtils] bound to the "spUtils" preferences file, creating it once.
     */
    @JvmStatic
    fun getSpUtils(): SpUtils {
        val instances = SpUtils.instances
        // The map is a plain HashMap, so even the first read holds the class lock; the check
        // repeated under the second lock stops two callers from both creating an instance.
        var instance = synchronized(SpUtils::class.java) { instances["spUtils"] }
        if (instance == null) {
            synchronized(SpUtils::class.java) {
                instance = instances["spUtils"]
                if (instance == null) {
                    val spUtils = SpUtils()
                    instance = spUtils
                    // Requires BaseApplication.instance to be set by now, otherwise this throws.
                    spUtils.prefs = BaseApplication.instance!!.getSharedPreferences("spUtils", Context.MODE_PRIVATE)
                    instances["spUtils"] = spUtils
                }
            }
        }
        return instance as SpUtils
    }
}
