package app.stream

/**
 * Settings one side sent. initialWindowSize is how many bytes the other side may send on a stream
 * before it needs a window update; 65535 until the side says otherwise.
 */
class PeerSettings {
    @JvmField
    var initialWindowSize: Int = 65535
}
