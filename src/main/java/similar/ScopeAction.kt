package similar

import kotlinx.coroutines.CoroutineScope

class ScopeAction(val kind: Int) : (Any?) -> Unit {
    companion object {
        val SCOPE_ACTION = ScopeAction(0)   // takes a CoroutineScope
        val STRING_ACTION = ScopeAction(1)  // takes a String
    }

    /**
     * Both kinds only cast the argument, which throws if it is null or of another type; every kind
     * other than 0 takes the string branch.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // does nothing with the scope
                val scope = p1 as CoroutineScope
            }
            else -> {
                // lambda: does nothing, takes one string parameter
                val s = p1 as String
            }
        }
    }
}
