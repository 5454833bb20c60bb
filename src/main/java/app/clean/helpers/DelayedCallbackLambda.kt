package app.clean.helpers

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that hands [delayMillis] to [callback].
 */
fun DelayedCallbackLambda(
    callback: (Long) -> Unit,
    delayMillis: Long,
): suspend CoroutineScope.() -> Unit = {
    callback(delayMillis)
}
