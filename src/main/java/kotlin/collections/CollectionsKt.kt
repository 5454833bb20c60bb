/*
 * Each function wraps one standard Kotlin collection extension for adding, searching, joining,
 * filtering or reshaping collections. No state is kept between calls.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

import app.bytes.ByteString
import java.util.EnumSet

fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
  collection.addAll(elements)
}

fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
  collection.addAll(elements)
}

fun c(collection: MutableCollection<Any?>, elements: Array<Any?>) {
  collection.addAll(elements)
}

/**
 * binarySearch expects the list sorted ascending. A missing element gives the negative insertion
 * point, -(insertionIndex)-1.
 */
fun d(list: List<ByteString?>, element: ByteString?): Int {
  return list.binarySearch(element)
}

/**
 * Returns the real size for a Collection and a fixed 10 for any other Iterable.
 */
fun e(iterable: Iterable<Any?>): Int {
  return if (iterable is Collection<*>) iterable.size else 10
}

fun f(list: List<Any?>): List<Any?> {
  return list.dropLast(1)
}

fun g(iterable: Iterable<Any?>, buffer: StringBuilder, separator: String): Appendable {
  return iterable.joinTo(buffer, separator)
}

/**
 * For mask 33 the separator is ", " and the transform is null, so elements use toString(). The
 * prefix and postfix then come from the arguments and must be non-null.
 */
fun h(iterable: Iterable<Any?>, separator: String?, prefix: String?, postfix: String?, transform: ((Any?) -> CharSequence)?, mask: Int): String {
  // each set bit of the mask leaves the matching parameter at the library default
  return iterable.joinToString(
    if ((mask and 1) != 0) ", " else separator!!,
    if ((mask and 2) != 0) "" else prefix!!,
    if ((mask and 4) != 0) "" else postfix!!,
    -1,
    "...",
    if ((mask and 32) != 0) null else transform
  )
}

fun i(list: ArrayList<Any?>): Any? {
  return list.lastOrNull()
}

fun <T : Comparable<T>> j(list: ArrayList<T>): T? {
  return list.minOrNull()
}

fun k(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) {
  iterable.removeAll(predicate)
}

fun <E : Enum<E>> l(set: EnumSet<E>, predicate: (E) -> Boolean) {
  set.retainAll(predicate)
}

fun m(list: ArrayList<Any?>): List<Any?> {
  return list.shuffled()
}

fun n(list: ArrayList<Byte>): ByteArray {
  return list.toByteArray()
}

/**
 * Splits the list into chunks of 20 and keeps the partial last window, so 45 elements give sizes
 * 20, 20 and 5.
 */
fun o(list: List<Any?>): List<List<Any?>> {
  return list.windowed(20, 20, true)
}

fun p(iterable: Iterable<Any?>, other: ArrayList<Any?>): List<Pair<Any?, Any?>> {
  return iterable.zip(other)
}
