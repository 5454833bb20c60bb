/*
 * Holds shared do-nothing lambdas that take a CoroutineScope or a String.
 */
package app.clean.callbacks

import kotlinx.coroutines.CoroutineScope

object NoOpLambda {
    val scopeInstance = { _: CoroutineScope -> }
    val stringInstance = { _: String -> }
}
