package app.clean.helpers

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that hands the current value of [ref] to [callback].
 */
fun LongRefCallbackLambda(
    callback: (Long) -> Unit,
    ref: Ref.LongRef,
): suspend CoroutineScope.() -> Unit = {
    callback(ref.element)
}
