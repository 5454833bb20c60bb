package app.bytes

import java.security.MessageDigest

/**
 * An immutable sequence of bytes. Subclasses may keep their bytes elsewhere and override the
 * members that read them.
 */
open class ByteString(internal val data: ByteArray) {
  /** Computed on first use; 0 means not computed yet. */
  @Transient
  internal var hashCode: Int = 0

  open fun digest(algorithm: String): ByteString =
    ByteString(MessageDigest.getInstance(algorithm).digest(data))

  open fun size(): Int = data.size

  open fun utf8(): String = String(data, Charsets.UTF_8)

  open fun toByteArray(): ByteArray = data.copyOf()

  open fun getByte(index: Int): Byte = data[index]

  /** True if byteCount bytes at offset equal those of other at otherOffset; false if out of range. */
  open fun regionMatches(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    if (offset < 0 || offset > data.size - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) {
      return false
    }
    for (i in 0 until byteCount) {
      if (data[offset + i] != other[otherOffset + i]) return false
    }
    return true
  }

  /** True if the first byteCount bytes of this and of other are equal. */
  open fun rangeEquals(other: ByteString, byteCount: Int): Boolean =
    byteCount <= data.size && other.regionMatches(0, data, 0, byteCount)

  /** This string with A-Z mapped to a-z; this same object when there is nothing to change. */
  open fun toAsciiLowercase(): ByteString {
    if (data.none { it in 'A'.code.toByte()..'Z'.code.toByte() }) return this
    return ByteString(ByteArray(data.size) {
      val b = data[it]
      if (b in 'A'.code.toByte()..'Z'.code.toByte()) (b + ('a' - 'A')).toByte() else b
    })
  }

  /** Appends the first byteCount bytes to buffer. */
  open fun write(buffer: Buffer, byteCount: Int) {
    buffer.write(data, 0, byteCount)
  }

  /** The bytes as lowercase hexadecimal, two digits each. */
  open fun encoded(): String = data.joinToString("") { "%02x".format(it.toInt() and 0xff) }

  override fun equals(other: Any?): Boolean =
    other === this || other is ByteString && other.size() == data.size && other.regionMatches(0, data, 0, data.size)

  override fun hashCode(): Int {
    val result = hashCode
    if (result != 0) return result
    return data.contentHashCode().also { hashCode = it }
  }

  override fun toString(): String = if (data.isEmpty()) "[size=0]" else "[size=${data.size} hex=${encoded()}]"

  companion object {
    @JvmField
    val EMPTY: ByteString = ByteString(ByteArray(0))
  }
}
