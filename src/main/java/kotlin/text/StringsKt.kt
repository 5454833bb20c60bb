/*
 * Each function forwards to one standard Kotlin string extension for prefix and suffix tests,
 * substring extraction, searching, padding, replacing or splitting. Upper-case and lower-case
 * names are separate functions, and no state is shared.
 */
@file:JvmName("StringsKt")

package kotlin.text

fun A(sequence: CharSequence): Boolean {
  return sequence.startsWith('-')
}

fun B(text: String, prefix: String): Boolean {
  return text.startsWith(prefix)
}

fun C(text: String, prefix: String, startIndex: Int): Boolean {
  return text.startsWith(prefix, startIndex)
}

/**
 * Returns the text after the first '$'. With no '$' the whole string comes back, and "a$b$c" gives
 * "b$c".
 */
fun D(text: String): String {
  return text.substringAfter('$')
}

fun E(text: String, delimiter: String): String {
  return text.substringAfter(delimiter)
}

/**
 * A string without '.' yields "" here, while G returns it unchanged. For example, "file" gives ""
 * here but "file" from G.
 */
fun F(text: String): String {
  return text.substringAfterLast('.', "")
}

fun G(text: String): String {
  return text.substringAfterLast('.')
}

fun H(text: String, delimiter: String): String {
  return text.substringAfterLast(delimiter)
}

fun I(text: String): String {
  return text.substringBefore('!')
}

fun J(text: String, delimiter: String): String {
  return text.substringBefore(delimiter)
}

fun K(text: String, delimiter: String): String {
  return text.substringBeforeLast(delimiter)
}

fun L(text: String): String {
  return text.trimMargin()
}

fun a(builder: StringBuilder) {
  builder.clear()
}

fun b(sequence: CharSequence, other: String): Boolean {
  return sequence.contains(other, ignoreCase = true)
}

fun c(sequence: CharSequence, character: Char): Boolean {
  return sequence.contains(character)
}

fun d(sequence: CharSequence, other: String): Boolean {
  return sequence.contains(other)
}

fun e(text: String): String {
  return text.drop(1)
}

fun f(sequence: CharSequence, character: Char): Boolean {
  return sequence.endsWith(character)
}

fun g(text: String, suffix: String): Boolean {
  return text.endsWith(suffix)
}

fun h(text: String?, other: String?): Boolean {
  return text.equals(other, ignoreCase = true)
}

fun i(text: String?, other: String?): Boolean {
  return text.equals(other, ignoreCase = false)
}

/**
 * For mask 2 the search starts at 0 whatever startIndex holds. For mask 0 it starts at startIndex,
 * and a miss returns -1.
 */
fun j(sequence: CharSequence, character: Char, startIndex: Int, mask: Int): Int {
  // bit 1 of the mask leaves startIndex at its default
  return sequence.indexOf(character, if ((mask and 2) != 0) 0 else startIndex)
}

fun k(text: String, other: String): Int {
  return text.indexOf(other)
}

/**
 * With the 2 bit set, the backward search covers the whole sequence, so "abca" and 'a' give 3.
 */
fun l(sequence: CharSequence, character: Char, startIndex: Int, mask: Int): Int {
  // bit 1 of the mask leaves startIndex at its default
  return sequence.lastIndexOf(character, if ((mask and 2) != 0) sequence.lastIndex else startIndex)
}

fun m(text: String, other: String): Int {
  return text.lastIndexOf(other)
}

fun n(text: String, length: Int): String {
  return text.padEnd(length)
}

/**
 * Pads on the left with zeros, so "7" with length 3 gives "007". Text already that long is
 * returned unchanged.
 */
fun o(text: String, length: Int): String {
  return text.padStart(length, '0')
}

/**
 * Compares length characters from thisOffset with the start of "Infinity", ignoring case. So
 * "-inf" with offset 1 and length 3 is true.
 */
fun p(text: String, thisOffset: Int, length: Int): Boolean {
  return text.regionMatches(thisOffset, "Infinity", 0, length, true)
}

fun q(text: String, prefix: String): String {
  return text.removePrefix(prefix)
}

fun r(text: String, suffix: String): String {
  return text.removeSuffix(suffix)
}

fun s(text: String, count: Int): String {
  return text.repeat(count)
}

fun t(text: String, oldChar: Char, newChar: Char): String {
  return text.replace(oldChar, newChar)
}

fun u(text: String, oldValue: String, newValue: String): String {
  return text.replace(oldValue, newValue)
}

/**
 * Throws unless the string holds exactly one character.
 */
fun v(text: String): Char {
  return text.single()
}

fun w(sequence: CharSequence, delimiters: CharArray): List<String> {
  return sequence.split(*delimiters)
}

fun x(sequence: CharSequence, delimiters: Array<String>): List<String> {
  return sequence.split(*delimiters)
}

fun y(text: String, prefix: String): Boolean {
  return text.startsWith(prefix, ignoreCase = true)
}

/**
 * Tests the prefix case-insensitively from startIndex, so "xABc" with "ab" at 1 gives true.
 */
fun z(text: String, prefix: String, startIndex: Int): Boolean {
  return text.startsWith(prefix, startIndex, true)
}
