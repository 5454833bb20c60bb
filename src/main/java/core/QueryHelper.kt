package core

import android.content.Context

/**
 * Holds the application context whose content resolver runs the MediaStore queries.
 */
class QueryHelper(val context: Context)
