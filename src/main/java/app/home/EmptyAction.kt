/*
 * No-argument function object that does nothing, with one shared instance.
 */
package app.home

class EmptyAction(kind: Int) : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = EmptyAction(0)
    }
}
