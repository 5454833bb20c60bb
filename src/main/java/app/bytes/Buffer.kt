package app.bytes

import java.io.EOFException
import java.nio.charset.Charset

/**
 * Bytes held in a circular list of segments starting at head; size is the total count. Reads take
 * bytes from the head and writes add them at the tail.
 */
class Buffer {
  @JvmField
  var head: Segment? = null

  @JvmField
  var size: Long = 0L

  /** The byte at pos, counted from the first unread byte. */
  operator fun get(pos: Long): Byte {
    if (pos < 0L || pos >= size) throw IndexOutOfBoundsException("pos=$pos size=$size")
    var s = head!!
    var offset = 0L
    while (true) {
      val count = s.limit - s.pos
      if (pos < offset + count) return s.data[s.pos + (pos - offset).toInt()]
      offset += count
      s = s.next!!
    }
  }

  /** Drops byteCount bytes from the head; throws EOFException if there are fewer. */
  @Throws(EOFException::class)
  fun skip(byteCount: Long) {
    var remaining = byteCount
    while (remaining > 0L) {
      val s = head ?: throw EOFException()
      val count = minOf(remaining, (s.limit - s.pos).toLong()).toInt()
      size -= count
      remaining -= count
      s.pos += count
      if (s.pos == s.limit) head = s.pop()
    }
  }

  @Throws(EOFException::class)
  fun readByteArray(byteCount: Long): ByteArray {
    if (byteCount < 0L || byteCount > size) throw EOFException("byteCount=$byteCount size=$size")
    val result = ByteArray(byteCount.toInt())
    var offset = 0
    while (offset < result.size) {
      val s = head!!
      val count = minOf(result.size - offset, s.limit - s.pos)
      s.data.copyInto(result, offset, s.pos, s.pos + count)
      offset += count
      skip(count.toLong())
    }
    return result
  }

  @Throws(EOFException::class)
  fun readString(byteCount: Long, charset: Charset): String = String(readByteArray(byteCount), charset)

  fun readUtf8(): String = readString(size, Charsets.UTF_8)

  /** Moves up to byteCount bytes into sink; returns -1 if this buffer is empty. */
  fun read(sink: Buffer, byteCount: Long): Long {
    require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
    if (size == 0L) return -1L
    val count = minOf(byteCount, size)
    val bytes = readByteArray(count)
    sink.write(bytes, 0, bytes.size)
    return count
  }

  /** The tail segment if it can take minimumCapacity more bytes, else a new tail. */
  private fun writableSegment(minimumCapacity: Int): Segment {
    val h = head
    if (h == null) {
      val s = Segment()
      s.next = s
      s.prev = s
      head = s
      return s
    }
    val tail = h.prev!!
    if (tail.shared || tail.limit + minimumCapacity > tail.data.size) return tail.push(Segment())
    return tail
  }

  fun write(source: ByteArray, offset: Int, byteCount: Int): Buffer {
    var pos = offset
    val end = offset + byteCount
    while (pos < end) {
      val tail = writableSegment(1)
      val count = minOf(end - pos, tail.data.size - tail.limit)
      source.copyInto(tail.data, tail.limit, pos, pos + count)
      tail.limit += count
      pos += count
    }
    size += byteCount.toLong()
    return this
  }

  fun writeByte(b: Int): Buffer {
    val tail = writableSegment(1)
    tail.data[tail.limit++] = b.toByte()
    size++
    return this
  }

  /** Writes v as lowercase hexadecimal digits without leading zeros, so 0 is "0". */
  fun writeHex(v: Int): Buffer {
    val digits = Integer.toHexString(v).toByteArray(Charsets.US_ASCII)
    return write(digits, 0, digits.size)
  }
}
