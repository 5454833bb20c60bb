package codec

import app.bytes.Buffer
import bytes.Options
import app.bytes.Segment

/** Lowercase hexadecimal digits as ASCII bytes. */
val HEX_DIGITS =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    .map { it.code.toByte() }
    .toByteArray()

object BufferUtil {

    /**
     * Walks the trie of [options] over the bytes of [buffer] and returns the index of the longest
     * matched option, or -1 if none matched. When [assumeOne] is set, returns -2 if the buffer ran
     * out before the match was decided.
     */
    @JvmStatic
    fun select(buffer: Buffer, options: Options, assumeOne: Boolean): Int {
        // Return immediately if the buffer is empty.
        val s = buffer.head ?: return if (assumeOne) SELECT_UNKNOWN else SELECT_NOTHING
        var pos = s.pos
        var limit = s.limit
        val trie = options.trie
        var data = s.data

        // The segment being read; null once the last byte of the buffer has been consumed.
        var nextSegment: Segment? = s

        // Index of the longest option matched so far.
        var value = SELECT_NOTHING

        // Each node starts with two entries: a length and the option that ends at this node, or -1
        // if none does.
        var prefixIndex = 0
        base@ while (true) {
            val trieLen = trie[prefixIndex]
            val selectChoice = trie[prefixIndex + 1]
            prefixIndex += 2
            // Remember this option so that a longer match that fails later can still return it.
            if (selectChoice != -1) {
                value = selectChoice
            }

            // This check comes after the option is recorded, so a buffer that ends exactly at a
            // node still reports that node's option unless assumeOne is set.
            if (nextSegment == null) {
                break
            }

            val result: Int
            var nextPos: Int
            if (trieLen < 0) {
                // Scan node: each following trie entry must match the next byte in order.
                val tempPrefixIndex = prefixIndex + -trieLen
                while (true) {
                    nextPos = pos + 1
                    // Masking maps bytes to 0..255 to match the trie entries, e.g. byte -1
                    // compares as 255.
                    val segByte = data[pos].toInt() and 0xff
                    val nextIndex = prefixIndex + 1
                    if (segByte != trie[prefixIndex]) return value // Fail 'cause we didn't match.
                    val atPrefixEnd = nextIndex == tempPrefixIndex

                    if (nextPos == limit) {
                        // End of this segment: continue with the next one.
                        nextSegment = nextSegment!!.next!!
                        nextPos = nextSegment.pos
                        limit = nextSegment.limit
                        data = nextSegment.data
                        // Segments form a circular list, so coming back to the head means the
                        // buffer is used up.
                        if (nextSegment === s) {
                            // The buffer ran out before the scan completed.
                            if (!atPrefixEnd) break@base
                            nextSegment = null
                        }
                    }

                    if (atPrefixEnd) {
                        result = trie[nextIndex]
                        break // We've matched the prefix.
                    }
                    pos = nextPos
                    prefixIndex = nextIndex
                }
            } else {
                // Select node: the next byte picks one of trieLen children.
                nextPos = pos + 1
                val segByte = data[pos].toInt() and 0xff
                // A select node holds trieLen byte values followed by trieLen results, so the
                // result for a value lies trieLen entries further on.
                val selectLimit = prefixIndex + trieLen
                while (true) {
                    // No child matches this byte.
                    if (prefixIndex == selectLimit) return value
                    if (segByte == trie[prefixIndex]) {
                        result = trie[prefixIndex + trieLen]
                        if (nextPos == limit) {
                            // End of this segment: continue with the next one.
                            nextSegment = nextSegment!!.next!!
                            nextPos = nextSegment.pos
                            limit = nextSegment.limit
                            data = nextSegment.data
                            if (nextSegment === s) {
                                nextSegment = null
                            }
                        }
                        break
                    }
                    prefixIndex++
                }
            }

            // A non-negative result is a matched option; a negative one points at the next node.
            if (result >= 0) return result
            prefixIndex = -result
            pos = nextPos
        }

        // The buffer ended where more bytes could still change the match; without assumeOne, the
        // longest match so far is returned.
        return if (assumeOne) SELECT_UNKNOWN else value
    }

    // newline is the index of the '\n' byte. For "ab\r\n" with newline 3, this returns "ab" and
    // consumes all 4 bytes.
    @JvmStatic
    fun readUtf8Line(buffer: Buffer, newline: Long): String {
        // The newline > 0 check keeps buffer[newline - 1] in range when the line is empty.
        val ret = if (newline > 0 && buffer[newline - 1] == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip.
            val s = buffer.readString(newline - 1L, Charsets.UTF_8)
            buffer.skip(2L)
            s
        } else {
            // Read everything until '\n', then skip.
            val s = buffer.readString(newline, Charsets.UTF_8)
            buffer.skip(1)
            s
        }
        return ret

    }

    private val SELECT_NOTHING = -1
    private val SELECT_UNKNOWN = -2

}
