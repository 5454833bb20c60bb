/*
 * Gives Gson the full Map<String, Any> type for deserializing JSON objects.
 */
package app.prefs

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any>>()
