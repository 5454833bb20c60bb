/*
 * Each call only casts its argument and then discards it. Actions 0 and 2 expect a CoroutineScope,
 * and the others take a nullable String. An argument of the wrong type throws.
 */
package app.splash

import kotlinx.coroutines.CoroutineScope

internal class SplashScopeLambda(private val action: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val scope = p1 as CoroutineScope
            }
            1 -> {
                val msg = p1 as String?
            }
            2 -> {
                val scope = p1 as CoroutineScope
            }
            else -> {
                val msg = p1 as String?
            }

        }
    }

    /**
     * There is one shared instance for each action from 0 to 3.
     */
    companion object {
        val ofZero = SplashScopeLambda(0)
        val ofOne = SplashScopeLambda(1)
        val OfTwo = SplashScopeLambda(2)
        val ofThree = SplashScopeLambda(3)
    }
}
