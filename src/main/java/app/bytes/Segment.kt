package app.bytes

/**
 * A piece of a Buffer: bytes data[pos until limit], linked to its neighbours in a circular list.
 * A shared segment points at an array that someone else also holds, so nothing is written into it.
 */
class Segment(
  @JvmField val data: ByteArray,
  offset: Int,
  @JvmField var limit: Int,
  @JvmField var shared: Boolean
) {
  @JvmField
  var pos: Int = offset

  @JvmField
  var next: Segment? = null

  @JvmField
  var prev: Segment? = null

  constructor() : this(ByteArray(SIZE), 0, 0, false)

  /** Links segment after this one and returns it. */
  fun push(segment: Segment): Segment {
    segment.prev = this
    segment.next = next
    next!!.prev = segment
    next = segment
    return segment
  }

  /** Unlinks this segment and returns the one that followed it, or null if it was the only one. */
  fun pop(): Segment? {
    val result = if (next !== this) next else null
    prev!!.next = next
    next!!.prev = prev
    next = null
    prev = null
    return result
  }

  companion object {
    /** Size of the arrays of new segments. */
    const val SIZE = 8192
  }
}
