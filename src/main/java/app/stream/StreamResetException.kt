package app.stream

import java.io.IOException

/**
 * Thrown by a read when the stream was reset with errorCode.
 */
class StreamResetException(@JvmField val errorCode: Int) : IOException("stream was reset: $errorCode")
