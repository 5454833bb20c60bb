package app.file.ui

import kotlinx.coroutines.CoroutineScope

class NoopCallbacks(val kind: Int) : Function1<Any?, Unit> {
    companion object {
        @JvmField
        val scopeHandler = NoopCallbacks(0)

        @JvmField
        val stringHandler = NoopCallbacks(1)
    }

    // Both callbacks only take their argument and do nothing with it.
    override fun invoke(p1: Any?) {
        // A wrong type throws ClassCastException. Null passes only for the String? kind.
        when (kind) {
            0 -> p1 as CoroutineScope
            else -> p1 as String?
        }
    }
}
