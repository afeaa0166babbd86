/*
 * Thin top-level wrappers, each forwarding one call to a standard-library array operation: range
 * copy, fill, search, join to text, append or sort. They add no checks of their own, so bad ranges
 * or null elements fail inside the library call. The two string-joining wrappers take a bit mask
 * that picks the library default instead of the passed argument.
 */
@file:JvmMultifileClass
@file:JvmName("ArraysKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.collections

import kotlin.reflect.jvm.internal.`JvmFunctionSignature$FakeJavaAnnotationConstructor$special$$inlined$sortedBy$1`

import kotlinx.coroutines.internal.Symbol

/**
 * copyInto copies the half-open range [startIndex, endIndex) to destination from
 * destinationOffset. For example, start 2, end 5 and offset 0 put three elements at positions 0 to
 * 2.
 */
fun a(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun b(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun c(source: Array<out Any?>, destination: Array<Any?>, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun d(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * No offset is passed here, so the copied range always lands at destination index 0.
 */
fun e(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

fun f(source: Array<out Any?>, destination: Array<Any?>) {
    source.copyInto(destination)
}

fun g(array: IntArray, element: Int) {
    array.fill(element)
}

fun h(array: Array<Any?>, symbol: Symbol) {
    array.fill(symbol)
}

/**
 * Searches with equals for the Class object itself and returns -1 when it is absent.
 */
fun i(array: Array<out Any?>, type: Class<*>): Int = array.indexOf(type)

/**
 * Uses the default ", " separator inside angle brackets, so elements 1 and 2 give "<1, 2>".
 */
fun j(array: Array<out Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

// Set bits of defaultMask pick the library default for that argument.
fun k(
    array: ByteArray,
    separator: CharSequence?,
    prefix: CharSequence?,
    transform: ((Byte) -> CharSequence)?,
    defaultMask: Int
): String = array.joinToString(
    separator = if ((defaultMask and 1) != 0) ", " else separator!!,
    prefix = if ((defaultMask and 2) != 0) "" else prefix!!,
    transform = transform
)

// Set bits of defaultMask pick the library default for that argument.
fun l(
    array: Array<out Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int
): String = array.joinToString(
    separator = if ((defaultMask and 1) != 0) ", " else separator!!,
    prefix = if ((defaultMask and 2) != 0) "" else prefix!!,
    postfix = if ((defaultMask and 4) != 0) "" else postfix!!,
    transform = transform
)

/**
 * Returns a new, longer array and leaves the input array unchanged.
 */
fun m(array: ByteArray, elements: List<Byte>): ByteArray = array.plus(elements)

fun n(array: Array<Any?>, element: String): Array<Any?> = array.plus(element)

/**
 * sortedWith is stable and returns a new list rather than sorting the array in place.
 */
fun o(
    array: Array<out Any?>,
    comparator: `JvmFunctionSignature$FakeJavaAnnotationConstructor$special$$inlined$sortedBy$1`
): List<Any?> = array.sortedWith(comparator)
