package app.clean.helpers

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that reports a generic error message to [onError].
 */
fun ErrorReportLambda(
    onError: (String) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    onError("Something went wrong")
}
