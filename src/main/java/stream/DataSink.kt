package stream

import app.bytes.Buffer
import java.io.Closeable
import java.io.Flushable
import java.io.IOException

/**
 * Receives bytes: write takes byteCount bytes from the head of source.
 */
interface DataSink : Closeable, Flushable {
  @Throws(IOException::class)
  fun write(source: Buffer, byteCount: Long)

  @Throws(IOException::class)
  override fun flush()

  @Throws(IOException::class)
  override fun close()
}
