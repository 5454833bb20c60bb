/*
 * Copies byteCount bytes from the buffer's head to the stream as one array. Flush and close go
 * straight to the stream, so closing this sink closes it.
 */
package stream

import app.bytes.Buffer
import java.io.IOException
import java.io.OutputStream

/**
 * A DataSink that writes to an OutputStream.
 */
class OutputSink(private val out: OutputStream) : DataSink {
  @Throws(IOException::class)
  override fun write(source: Buffer, byteCount: Long) {
    out.write(source.readByteArray(byteCount))
  }

  @Throws(IOException::class)
  override fun flush() = out.flush()

  @Throws(IOException::class)
  override fun close() = out.close()

  override fun toString(): String = "sink($out)"
}
