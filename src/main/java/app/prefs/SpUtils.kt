/*
 * Wraps one SharedPreferences file with typed getters and writes that commit asynchronously
 * through apply(); the companion map caches instances by file name for SpUtilsProvider.
 */
package app.prefs

import android.content.SharedPreferences

class SpUtils constructor() {
    companion object {
        @JvmField
        val instances: HashMap<String, Any> = HashMap()
        
        @JvmStatic
        fun putBoolean2(spUtils: SpUtils, k: String, v: Boolean)  {
            spUtils.prefs.edit().putBoolean(k, v).apply()
        }
    }
    
    /**
     * Must be assigned before any getter or setter runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefs: SharedPreferences
    
    fun getBoolean(k: String): Boolean {
        return this.prefs.getBoolean(k, false)
    }
    
    fun getInt(k: String, i: Int): Int {
        return this.prefs.getInt(k, i)
    }
    
    fun getLong(k: String, l: Long): Long {
        return this.prefs.getLong(k, l)
    }
    
    /**
     * The setters take the value before the key, the reverse of the getters.
     */
    fun putInt2(v: Int, k: String) {
        this.prefs.edit().putInt(k, v).apply()
    }
    
    fun putLong2(v: Long, k: String) {
        this.prefs.edit().putLong(k, v).apply()
    }
}
