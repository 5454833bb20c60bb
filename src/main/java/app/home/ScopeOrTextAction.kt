/*
 * Casts its argument and discards it: kind 0 expects a CoroutineScope and any other kind a String,
 * and a mismatch throws ClassCastException.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class ScopeOrTextAction(private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> { value as CoroutineScope }
            else -> { value as String }
        }
    }

    companion object {
        val scopeInstance = ScopeOrTextAction(0)
        val textInstance = ScopeOrTextAction(1)
    }
}
