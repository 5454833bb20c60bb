/*
 * Exposes Timestamp's nanoseconds getter as a reusable property reference.
 */
package app.compat

import com.google.firebase.Timestamp
import kotlin.reflect.KProperty1

internal val nanosecondsProperty: KProperty1<Timestamp, Int> = Timestamp::nanoseconds
