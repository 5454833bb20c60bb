/*
 * Each function forwards one call to a standard Kotlin array extension for copying ranges,
 * filling, or joining elements into text. The functions share no state, and each result or
 * exception comes straight from the library call it wraps.
 */
@file:JvmName("ArraysKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlin.collections

import fill.FillValue
import java.io.IOException
import kotlinx.coroutines.internal.Symbol

/**
 * Copies source[startIndex until endIndex] to the front of destination. A range outside either
 * array's bounds throws from copyInto.
 */
fun a(source: CharArray, destination: CharArray, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, 0, startIndex, endIndex)
}

fun b(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun c(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun d(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun e(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun f(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
  source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

fun g(source: Array<Any?>, destination: Array<Any?>) {
  source.copyInto(destination)
}

/**
 * Only indices fromIndex until toIndex are overwritten, and the rest of the array stays unchanged.
 */
fun h(array: Array<Any?>, value: FillValue?, fromIndex: Int, toIndex: Int) {
  array.fill(value, fromIndex, toIndex)
}

fun i(array: IntArray) {
  array.fill(-1)
}

fun j(array: Array<Any?>, symbol: Symbol?) {
  array.fill(symbol)
}

/**
 * Appends to the caller's buffer, so existing text is kept. Elements 1 and 2 with a null transform
 * add <1, 2>.
 */
fun k(array: Array<Any?>, buffer: StringBuilder, transform: ((Any?) -> CharSequence)?) {
  array.joinTo(buffer, prefix = "<", postfix = ">", transform = transform)
}

@Throws(IOException::class)
fun l(array: ByteArray, separator: String, transform: ((Byte) -> CharSequence)?): String {
  return array.joinToString(separator, transform = transform)
}

/**
 * Values 1.5 and 2.0 give [1.5,2.0], with no space after the comma.
 */
fun m(array: DoubleArray): String {
  return array.joinToString(",", "[", "]")
}

fun n(array: FloatArray): String {
  return array.joinToString(",", "[", "]")
}

fun o(array: IntArray): String {
  return array.joinToString(",", "[", "]")
}

fun p(array: LongArray): String {
  return array.joinToString(",", "[", "]")
}

/**
 * For mask 3 the separator is ", " and the prefix is empty, while the postfix comes from the
 * argument. A clear bit with a null argument throws on !!, and a limit of -1 keeps every element.
 */
fun q(array: Array<Any?>, separator: String?, prefix: String?, postfix: String?, mask: Int): String {
  // each set bit of the mask leaves the matching parameter at the library default
  return array.joinToString(
    if ((mask and 1) != 0) ", " else separator!!,
    if ((mask and 2) != 0) "" else prefix!!,
    if ((mask and 4) != 0) "" else postfix!!,
    -1
  )
}

fun r(array: ShortArray): String {
  return array.joinToString(",", "[", "]")
}
