package bytes

/**
 * A set of byte strings to match, as the trie that BufferUtil.select walks. Each node starts with
 * a length and the index of the option that ends there (-1 if none). A negative length -n is a
 * scan node: n bytes that must follow in order, then one result. A positive length n is a select
 * node: n byte values, then n results. A result of 0 or more is an option index; a negative result
 * -i points at the node starting at trie[i].
 */
class Options(@JvmField val trie: IntArray)
