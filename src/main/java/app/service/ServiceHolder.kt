package app.service

/**
 * Holds the one shared [DefaultService]; the single photo screen makes it on first use.
 */
object ServiceHolder {
    @JvmField
    var instance: DefaultService? = null
}
