/*
 * Function object whose invoke does nothing, offered as two ready-made shared instances.
 */
package app.ads

class NoOpAction(kind: Int) : () -> Unit {
    override fun invoke() {}

    companion object {
        val first = NoOpAction(0)
        val second = NoOpAction(1)
    }
}
