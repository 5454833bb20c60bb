/*
 * Casts an untyped argument by mode before calling callback: mode 0 passes a String, mode 1 passes
 * a Long, and other modes pass a Long once Downloader.cancelled is false.
 */
package app.rentavio

import app.clean.helpers.Downloader

class StoppableCallback(
    private val mode: Int,
    callback: Function1<Nothing, Unit>
) : Function1<Any, Unit> {
    /** The callback takes what its mode passes: a String (mode 0) or a Long. */
    @Suppress("UNCHECKED_CAST")
    private val callback = callback as Function1<Any, Unit>

    override fun invoke(p1: Any) {
        when (mode) {
            0 -> callback(p1 as String)
            1 -> callback((p1 as Number).toLong())
            else -> {
                val value: Long = (p1 as Number).toLong()
                // Throws before the callback runs, so a cancelled download delivers no value.
                if (Downloader.cancelled.get()) {
                    throw Exception("Stopped")
                }
                callback(value)
            }
        }
    }
}
