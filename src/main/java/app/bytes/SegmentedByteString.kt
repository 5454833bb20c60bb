/*
 * Presents bytes spread over several arrays as one ByteString without joining them. Every method
 * reads directory: its first half holds each segment's cumulative end offset in the whole string,
 * and its second half holds each segment's start index inside its own array. getByte,
 * regionMatches, rangeEquals and write step through the segments one boundary at a time, while
 * utf8, toString, toAsciiLowercase and toByteArray first flatten everything through
 * segmentsToBytes. The superclass gets EMPTY's data, so the content lives only in segments.
 */
package app.bytes

import ads.interstitial.InterstitialManager.Companion.checkOffsetAndCount
import ads.interstitial.InterstitialManager.Companion.findIndex
import ads.interstitial.InterstitialManager.Companion.regionMatches as arrayRangeEquals
import java.security.MessageDigest

/**
 * directory needs 2 × segments.size entries. Example: a 3-byte segment starting at array index 2
 * and a 5-byte segment starting at 0 give directory [3, 8, 2, 0].
 */
class SegmentedByteString(
  @JvmField @Transient internal val segments: Array<ByteArray>,
  @JvmField @Transient internal val directory: IntArray
) : ByteString(EMPTY.data) {

  /**
   * Feeds each segment's slice to the digest in order, taking the offset from the second half of
   * directory and the length as this end offset minus the previous one. With [3, 8, 2, 0] that is
   * update(seg0, 2, 3) and then update(seg1, 0, 5).
   */
  override fun digest(algorithm: String): ByteString {
    val digest: MessageDigest = MessageDigest.getInstance(algorithm)
    var pos: Int = 0
    val segmentsSize: Int = segments.size
    for (i: Int in 0 until segmentsSize) {
      val limit: Int = directory[segmentsSize + i]
      val segmentPos: Int = directory[i]
      digest.update(segments[i], limit, segmentPos - pos)
      pos = segmentPos
    }
    return ByteString(digest.digest())
  }

  /**
   * The last cumulative end offset is the total length, so [3, 8, 2, 0] gives 8.
   */
  override fun size(): Int = directory[segments.size - 1]

  override fun utf8(): String = ByteString(segmentsToBytes()).utf8()

  override fun equals(other: Any?): Boolean {
    return when {
      other === this -> true
      // Lengths are compared first and content is then compared segment by segment, so a flat
      // ByteString holding the same bytes is equal.
      other is ByteString && other.size() == size() && rangeEquals(other, size()) -> true
      else -> false
    }
  }

  override fun toByteArray(): ByteArray {
    return segmentsToBytes()
  }

  override fun getByte(index: Int): Byte {
    // Rejects any index outside 0 until size before a segment is looked up.
    checkOffsetAndCount(directory[segments.size - 1].toLong(), index.toLong(), 1L)
    val segment: Int = findIndex(this, index)
    val segmentOffset: Int = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos: Int = directory[segments.size + segment]
    // Maps the logical index into its segment's array. With [3, 8, 2, 0], index 4 falls in segment
    // 1, giving 4 - 3 + 0 = 1.
    return segments[segment][index - segmentOffset + segmentPos]
  }

  override fun regionMatches(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    var offset: Int = offset
    var otherOffset: Int = otherOffset
    // A window that is out of range on either side gives false instead of throwing.
    if (offset < 0 || offset > size() - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }
    val endOffset: Int = offset + byteCount
    var segmentIndex: Int = findIndex(this, offset)
    while (offset < endOffset) {
      val segmentOffset: Int = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize: Int = directory[segmentIndex] - segmentOffset
      val segmentPos: Int = directory[segments.size + segmentIndex]

      // We need to compare up to the next segment boundary, or the end offset, whichever comes
      // first.
      val nextSegmentOffset: Int = segmentOffset + segmentSize
      // Example over [3, 8, 2, 0] with offset 1 and byteCount 4: the first pass compares 2 bytes
      // of segment 0 from array index 3, and the second compares 2 bytes of segment 1.
      val compareCount: Int = minOf(endOffset, nextSegmentOffset) - offset
      val segmentOffsetInThis: Int = segmentPos + (offset - segmentOffset)
      val matches: Boolean = arrayRangeEquals(
        segments[segmentIndex],
        segmentOffsetInThis,
        other,
        otherOffset,
        compareCount
      )

      if (!matches) return false

      // Both cursors move together, and the next pass starts at the following segment's first
      // byte.
      otherOffset += compareCount
      offset += compareCount
      segmentIndex++
    }
    return true
  }

  override fun hashCode(): Int {
    var result: Int = hashCode
    // A cached 0 counts as not yet computed, so a string whose hash really is 0 is rehashed on
    // every call.
    if (result != 0) return result
    result = 1
    var s: Int = 0
    val segmentsSize: Int = segments.size
    for (i: Int in 0 until segmentsSize) {
      val segmentLimit: Int = directory[segmentsSize + i]
      val segmentPos: Int = directory[i]
      val segmentSize: Int = segmentPos - s
      val data: ByteArray = segments[i]
      var j: Int = segmentLimit
      // Folds bytes in logical order as result = 31 × result + byte, starting from 1.
      while (j < segmentLimit + segmentSize) {
        result = 31 * result + data[j]
        j++
      }
      s = segmentPos
    }
    hashCode = result
    return result
  }

  override fun rangeEquals(
    other: ByteString,
    byteCount: Int
  ): Boolean {
    // Only this string's length is checked here, and other's bounds are left to its own
    // regionMatches.
    val overallByteCount: Int = size() - byteCount
    if (overallByteCount < 0) {
      return false
    }
    var offset: Int = 0
    var otherOffset: Int = 0
    var segmentIndex: Int = findIndex(this, 0)
    while (offset < byteCount) {
      val segmentOffset: Int = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize: Int = directory[segmentIndex] - segmentOffset
      val segmentPos: Int = directory[segments.size + segmentIndex]

      // We need to compare up to the next segment boundary, or the end offset, whichever comes
      // first.
      val nextSegmentOffset: Int = segmentOffset + segmentSize
      // Because the walk starts at 0, byteCount is also the end offset, and each chunk stops at
      // that offset or at the segment end, whichever comes first.
      val compareCount: Int = minOf(byteCount, nextSegmentOffset) - offset
      val segmentOffsetInThis: Int = segmentPos + (offset - segmentOffset)
      val matches: Boolean = other.regionMatches(
        otherOffset,
        segments[segmentIndex],
        segmentOffsetInThis,
        compareCount
      )

      if (!matches) return false

      otherOffset += compareCount
      offset += compareCount
      segmentIndex++
    }
    return true
  }

  override fun toAsciiLowercase(): ByteString = ByteString(segmentsToBytes()).toAsciiLowercase()

  override fun toString(): String = ByteString(segmentsToBytes()).toString()

  /**
   * Appends views of the first byteCount bytes to buffer without copying them. Each Segment wraps
   * the existing array and is marked shared.
   */
  override fun write(buffer: Buffer, byteCount: Int) {
    var segmentIndex: Int = findIndex(this, 0)
    var offset: Int = 0
    while (offset < byteCount) {
      val segmentOffset: Int = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize: Int = directory[segmentIndex] - segmentOffset
      val segmentPos: Int = directory[segments.size + segmentIndex]

      // We need to add up to the next segment boundary, or the end offset, whichever comes first.
      val nextSegmentOffset: Int = segmentOffset + segmentSize
      val addByteCount: Int = minOf(byteCount, nextSegmentOffset) - offset
      val bufferSegmentOffset: Int = segmentPos + (offset - segmentOffset)
      val bufferSegment: Segment = Segment(
        data = segments[segmentIndex],
        offset = bufferSegmentOffset,
        limit = bufferSegmentOffset + addByteCount,
        shared = true
      )

      // An empty buffer gets a one-element ring; otherwise the view is pushed after the current
      // tail, which is head.prev.
      when (buffer.head) {
        null -> {
          bufferSegment.prev = bufferSegment
          bufferSegment.next = bufferSegment
          buffer.head = bufferSegment
        }
        else -> buffer.head!!.prev!!.push(bufferSegment)
      }

      offset += addByteCount
      segmentIndex++
    }
    // Size is raised once for the whole write, after every view has been linked.
    buffer.size += byteCount.toLong()
  }

  /**
   * Copies each segment's slice back to back into one array of size() bytes. With [3, 8, 2, 0] it
   * copies seg0[2..5) and then seg1[0..5).
   */
  internal fun segmentsToBytes(): ByteArray {
    val result: ByteArray = ByteArray(size())
    var resultPos: Int = 0
    var s: Int = 0
    val segmentsSize: Int = segments.size
    for (i: Int in 0 until segmentsSize) {
      val segmentLimit: Int = directory[segmentsSize + i]
      val segmentPos: Int = directory[i]
      val segmentSize: Int = segmentPos - s
      segments[i].copyInto(
        destination = result,
        destinationOffset = resultPos,
        startIndex = segmentLimit,
        endIndex = segmentLimit + segmentSize
      )
      resultPos += segmentSize
      s = segmentPos
    }
    return result
  }

  // Not supported for segmented byte strings.
  override fun encoded(): String = throw NullPointerException()
}
