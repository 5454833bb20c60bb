package app.stream

/**
 * Settings the peer sent. initialWindowSize is how many bytes it may send on a stream before it
 * needs a window update; 65535 until the peer says otherwise.
 */
class PeerSettings {
    @JvmField
    var initialWindowSize: Int = 65535
}
