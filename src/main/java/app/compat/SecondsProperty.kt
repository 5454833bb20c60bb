/*
 * Exposes Timestamp's seconds getter as a reusable property reference.
 */
package app.compat

import com.google.firebase.Timestamp
import kotlin.reflect.KProperty1

internal val secondsProperty: KProperty1<Timestamp, Long> = Timestamp::seconds
