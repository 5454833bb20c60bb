package stream

import app.bytes.Buffer

/**
 * A DataSink that drops everything written to it.
 */
class DiscardingSink : DataSink {
  override fun write(source: Buffer, byteCount: Long) {
    source.skip(byteCount)
  }

  override fun flush() {
  }

  override fun close() {
  }
}
