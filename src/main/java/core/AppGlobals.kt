package core

import android.content.Context

/**
 * App-wide helpers made on first use from the application context.
 */
object AppGlobals {
    @Volatile
    private var queryHelper: QueryHelper? = null

    /**
     * The MediaStore query helper, made once from the application context of the first caller.
     */
    @JvmStatic
    fun getQueryHelper(context: Context): QueryHelper? {
        return queryHelper ?: synchronized(this) {
            queryHelper ?: QueryHelper(context.applicationContext).also { queryHelper = it }
        }
    }
}
