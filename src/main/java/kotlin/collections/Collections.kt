/*
 * Top-level wrappers that each forward one call to a standard-library collection operation: set
 * arithmetic, sums, slicing, chunking, joining, searching, removal and sorting. Nothing is
 * validated here. Empty-input and range behaviour is exactly that of the library call. The two
 * joining wrappers choose library defaults from a bit mask, and their bit layouts differ.
 */
@file:JvmMultifileClass
@file:JvmName("CollectionsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import app.createaccount.ModelBuilderLambda

import java.util.EnumSet

import kotlin.ranges.IntProgression
import kotlin.sequences.Sequence

import okio.ByteString

/**
 * Returns the values of first that are not in second. For example, 1..5 minus 2..3 gives {1, 4,
 * 5}.
 */
fun A(first: IntProgression, second: IntProgression): Set<Int> = first.subtract(second)

fun B(list: ArrayList<Float>): Float = list.sum()

fun C(list: ArrayList<Int>): Int = list.sum()

fun D(count: Int, list: List<Any?>): List<Any?> = list.take(count)

fun E(list: ArrayList<Int>): IntArray = list.toIntArray()

fun F(first: Set<Any?>, second: Set<Any?>): Set<Any?> = first.union(second)

fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun c(list: MutableList<Any?>, elements: Array<out Any?>) {
    list.addAll(elements)
}

/**
 * binarySearch assumes the list is already sorted. It returns a negative insertion point when the
 * element is absent.
 */
fun d(list: List<ByteString>, element: ByteString): Int = list.binarySearch(element)

/**
 * Makes chunks of 18, and the last one may be shorter. For example, 40 elements give chunks of 18,
 * 18 and 4.
 */
fun e(list: List<Any?>): List<List<Any?>> = list.chunked(18)

fun f(list: List<Any?>, size: Int, transform: (List<Any?>) -> Any?): List<Any?> = list.chunked(size, transform)

/**
 * Returns the real size when iterable is a Collection and 10 otherwise.
 */
fun g(iterable: Iterable<Any?>): Int = iterable.collectionSizeOrDefault(10)

fun h(count: Int, list: List<Any?>): List<Any?> = list.drop(count)

fun i(list: List<Any?>): List<Any?> = list.dropLast(1)

fun j(list: List<Any?>, type: Class<Any>): List<Any> = list.filterIsInstance(type)

fun k(lists: ArrayList<Iterable<Any?>>): List<Any?> = lists.flatten()

/**
 * The result keeps the order of iterable and holds only elements also found in set.
 */
fun l(set: Set<Any?>, iterable: Iterable<Any?>): Set<Any?> = iterable.intersect(set)

// Set bits of defaultMask pick the library default for that argument.
fun m(
    iterable: Iterable<Any?>,
    buffer: Appendable,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): Appendable = iterable.joinTo(
    buffer,
    separator = if ((defaultMask and 2) != 0) ", " else separator!!,
    prefix = if ((defaultMask and 4) != 0) "" else prefix!!,
    postfix = if ((defaultMask and 8) != 0) "" else postfix!!,
    transform = transform
)

// Set bits of defaultMask pick the library default for that argument.
fun n(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String = iterable.joinToString(
    separator = if ((defaultMask and 1) != 0) ", " else separator!!,
    prefix = if ((defaultMask and 2) != 0) "" else prefix!!,
    postfix = if ((defaultMask and 4) != 0) "" else postfix!!,
    transform = transform
)

/**
 * last() throws NoSuchElementException on an empty collection, while p returns null instead.
 */
fun o(collection: Collection<Any?>): Any? = collection.last()

fun p(collection: Collection<Any?>): Any? = collection.lastOrNull()

/**
 * Returns null for an empty list.
 */
fun <T : Comparable<T>> q(list: ArrayList<T>): T? = list.minOrNull()

/**
 * Removes only the first element equal to "value" and keeps any later ones.
 */
fun r(list: List<Any?>): List<Any?> = list.minus("value")

fun s(list: List<Any?>, elements: Array<out Any?>): List<Any?> = list.plus(elements)

/**
 * Removes every element equal to any entry of elements.
 */
fun t(list: ArrayList<Any?>, elements: Array<out Any?>) {
    list.removeAll(elements)
}

fun u(set: LinkedHashSet<Any?>, lambda: ModelBuilderLambda) {
    set.removeAll(lambda)
}

fun v(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * Keeps only the enum constants for which predicate returns true.
 */
fun <E : Enum<E>> w(set: EnumSet<E>, predicate: (E) -> Boolean) {
    set.retainAll(predicate)
}

fun x(list: List<Any?>): List<Any?> = list.reversed()

/**
 * Returns null when the collection is empty or has more than one element.
 */
fun y(collection: Collection<Any?>): Any? = collection.singleOrNull()

fun <T : Comparable<T>> z(list: List<T>): List<T> = list.sorted()
