package app.stream

import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * A connection carrying several streams as frames written to out. The streams register in
 * [streams] by id.
 */
class FramedConnection(out: OutputStream, @JvmField val peerSettings: PeerSettings) {
    private val writer = DataOutputStream(out)

    @JvmField
    val streams = HashMap<Int, FramedStream>()

    /** The settings this side sent: its initialWindowSize is the window the peer sends into. */
    @JvmField
    val localSettings = PeerSettings()

    /** Bytes read on all streams and not yet returned to the peer as connection window. */
    private var unacknowledgedBytesRead = 0L

    /**
     * Counts byteCount as read on the connection; once the count reaches half this side's window,
     * it is sent as one window update for stream 0.
     */
    @Throws(IOException::class)
    fun writeWindowUpdateLater(byteCount: Long) {
        val increment: Long
        synchronized(this) {
            unacknowledgedBytesRead += byteCount
            if (unacknowledgedBytesRead < localSettings.initialWindowSize / 2) return
            increment = unacknowledgedBytesRead
            unacknowledgedBytesRead = 0L
        }
        writeWindowUpdate(0, increment)
    }

    /**
     * Writes a WINDOW_UPDATE frame: length 4 in 3 bytes, type 8, no flags, the 31-bit stream id,
     * then the increment.
     */
    @Throws(IOException::class)
    fun writeWindowUpdate(streamId: Int, windowSizeIncrement: Long) {
        synchronized(writer) {
            writer.writeByte(0)
            writer.writeShort(4)
            writer.writeByte(8)
            writer.writeByte(0)
            writer.writeInt(streamId and 0x7fffffff)
            writer.writeInt(windowSizeIncrement.toInt())
            writer.flush()
        }
    }

    @Synchronized
    fun removeStream(id: Int): FramedStream? = streams.remove(id)
}
