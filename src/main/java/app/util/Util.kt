package app.util

object Util {
    /** An empty byte array, shared. */
    @JvmField
    val BYTES = ByteArray(0)
}
