/*
 * Calls callback with 0, 1, 2, and so on, each after an interval ms wait, looping until the scope
 * is no longer active.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Periodic Ticker
 */
suspend fun CoroutineScope.periodicTicker(
    interval: Long,
    callback: (tickCount: Int) -> Unit
) {
    var count = 0
    while (isActive) {
        delay(interval)
        callback(count)
        count++
    }
}
