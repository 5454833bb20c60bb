/*
 * Counts down from start to 1, waiting interval ms before each emit, and passes the start, the
 * completion, upstream errors and each value to the callbacks.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun CoroutineScope.catchCollectJob(
    start: Int,
    interval: Long,
    onStart: CoroutineScope.() -> Unit,
    onCompletion: () -> Unit,
    onCatch: (Throwable) -> Unit,
    onASecond: (value: Int) -> Unit
) {
    flow {
        for (i in start downTo 1) {
            delay(interval)
            emit(i)
        }
    }.onStart {
        onStart()
    }.onCompletion {
        onCompletion()
    }.catch {
        onCatch(it)
    }.collect { value ->
        onASecond(value)
    }
}
