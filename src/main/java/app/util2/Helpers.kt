/*
 * Stateless helpers for building ASN.1 octets and sequences with Bouncy Castle, looking up status
 * names and codes, building strings, inserting lists into maps, passing indexed elements to a
 * callback, and reaching Kotlin reflection internals. The file-wide suppression of
 * invisible-member errors is what lets these imports of internal Kotlin reflection and coroutine
 * classes compile. No state is kept between calls, so the helpers can be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import androidx.databinding.ObservableField

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

import kotlinx.coroutines.flow.noImpl

import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.util.Arrays

object Helpers {
    /**
     * Reads the boolean stored in index, using the flag field's own bit position.
     */
    fun readFlag(field: Flags.BooleanFlagField, index: Int, message: String): Boolean {
        return field.get(index)
    }

    /**
     * The element at index must convert to an ASN1OctetString, or getInstance throws.
     */
    fun getOctets2(sequence: ASN1Sequence, index: Int): ByteArray {
        return ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets
    }

    /**
     * Same lookup as getOctets2, but Arrays.clone gives the caller its own copy of the bytes.
     */
    fun getOctetsCopy(sequence: ASN1Sequence, index: Int): ByteArray {
        return Arrays.clone(
            ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets
        )
    }

    /**
     * Values 1 to 4 map to status names, and any other value, including 0, returns the text
     * "null", not a null reference.
     */
    fun statusName(status: Int): String {
        return when (status) {
            1 -> "FAILED"
            2 -> "SUCCEEDED"
            3 -> "PENDING"
            4 -> "UNDEFINED"
            else -> "null"
        }
    }

    /**
     * Codes 1 to 9 map to themselves, then 10 gives 12, 11 gives 13, 12 gives 16 and 13 gives 17.
     * Zero, negatives and anything above 13 throw NullPointerException, so callers must pass 1 to
     * 13.
     */
    fun mapCode(code: Int): Int {
        return when (code) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            9 -> 9
            10 -> 12
            11 -> 13
            12 -> 16
            13 -> 17
            else -> throw NullPointerException()
        }
    }

    /**
     * Example: seed 7, factor 31 and a field whose hashCode is 3 give (7 + 3) * 31 = 310; Int
     * arithmetic wraps on overflow.
     */
    fun combineHash(seed: Int, factor: Int, field: ObservableField<*>): Int {
        return (seed + field.hashCode()) * factor
    }

    /**
     * Adds the inclusive end, so offset 2 with 0..5 gives 7.
     */
    fun addRangeEnd(offset: Int, range: IntRange): Int {
        return offset + range.endInclusive
    }

    /**
     * The result is just the sequence length, for example 3 for "abc".
     */
    fun countChars(
        sequence: CharSequence,
        sequenceName: String,
        function: (Any?) -> Any?,
        functionName: String
    ): Int {
        return sequence.length
    }

    /**
     * The sum goes through Int: UInt 4294967295 becomes -1, and adding 1 gives 0, so the result
     * wraps modulo 2^32 instead of failing.
     */
    fun addUInt(ui: UInt, offset: Int): UInt {
        return (ui.toInt() + offset).toUInt()
    }

    /**
     * Each applyTo helper passes the element at index, boxed as Any?, to function and returns its
     * result; an out-of-range index throws before function runs.
     */
    fun applyToCharAt(sequence: CharSequence, index: Int, function: (Any?) -> Any?): Any? {
        return function(sequence[index])
    }

    fun applyToByteAt(bytes: UByteArray, index: Int, function: (Any?) -> Any?): Any? {
        return function(bytes[index])
    }

    fun applyToIntAt(ints: UIntArray, index: Int, function: (Any?) -> Any?): Any? {
        return function(ints[index])
    }

    fun applyToLongAt(longs: ULongArray, index: Int, function: (Any?) -> Any?): Any? {
        return function(longs[index])
    }

    fun applyToShortAt(shorts: UShortArray, index: Int, function: (Any?) -> Any?): Any? {
        return function(shorts[index])
    }

    /**
     * The order is prefix, then suffix, then c, so 'x' with "ab" and "cd" gives "abcdx".
     */
    fun concatWithChar(c: Char, prefix: String, suffix: String): String {
        return StringBuilder(prefix)
            .append(suffix)
            .append(c)
            .toString()
    }

    /**
     * The caller's builder keeps the appended text after return, and the returned string is the
     * builder's whole content, not only the exception text.
     */
    fun appendException(e: Exception, builder: StringBuilder): String {
        builder.append(e.toString())
        return builder.toString()
    }

    /**
     * A null e is appended as the text "null".
     */
    fun concatException(prefix: String, e: Any?): String {
        return StringBuilder(prefix).append(e).toString()
    }

    fun newBuilder(name: String, message: String): StringBuilder {
        return StringBuilder()
    }

    fun concatMarker(prefix: String, marker: SimpleTypeMarker, suffix: String): StringBuilder {
        return StringBuilder(prefix)
            .append(marker)
            .append(suffix)
    }

    /**
     * Stores list under key, replacing any earlier entry, but returns a separate new list of the
     * given capacity holding only element, and that returned list is not in the map.
     */
    fun putAndCreateList(
        key: Int,
        map: HashMap<Int, ArrayList<String>>,
        list: ArrayList<String>,
        capacity: Int,
        element: String
    ): ArrayList<String> {
        map.put(key, list)
        return ArrayList<String>(capacity).apply {
            add(element)
        }
    }

    /**
     * Replaces any list already under key with a new empty one and returns that same instance, so
     * adds to it show up in the map; in a LinkedHashMap a replaced key keeps its first position.
     */
    fun putNewList(map: LinkedHashMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map.put(key, list)
        return list
    }

    /**
     * Same as putNewList for any mutable map, so ordering depends on the map passed in.
     */
    fun putNewListInMap(map: MutableMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map.put(key, list)
        return list
    }

    fun iteratorOf(
        sequence: Sequence<*>,
        name: String,
        function: (Any?) -> Any?,
        message: String
    ): Iterator<*> {
        return sequence.iterator()
    }

    internal fun noImplError(): KotlinNothingValueException {
        // noImpl() always throws, so the return below is never reached
        noImpl()
        return KotlinNothingValueException()
    }

    /**
     * Both ends are inclusive: 2 and 4 yield 2, 3, 4, and a start above the end yields nothing.
     */
    fun intRangeIterator(start: Int, end: Int): IntIterator {
        return IntRange(start, end).iterator()
    }

    /**
     * Appends s as one identifier segment, so "b" under "a" gives "a.b".
     */
    fun childFqName(s: String, name: FqName, message: String): FqName {
        return name.child(Name.identifier(s))
    }

    /**
     * Wraps items as one DER sequence appended to target and returns a new empty vector for the
     * next group; items itself is left unchanged.
     */
    fun flushSequence(items: ASN1EncodableVector, target: ASN1EncodableVector): ASN1EncodableVector {
        target.add(DERSequence(items))
        return ASN1EncodableVector()
    }

    /**
     * Adds string to vector but builds the returned sequence from otherVector, so the string is in
     * it only when both arguments are the same vector.
     */
    fun addOctetAndSequence(
        vector: ASN1EncodableVector,
        string: ASN1OctetString,
        otherVector: ASN1EncodableVector
    ): DERSequence {
        vector.add(string)
        return DERSequence(otherVector)
    }

    fun addDerOctetAndSequence(
        vector: ASN1EncodableVector,
        string: DEROctetString,
        otherVector: ASN1EncodableVector
    ): DERSequence {
        vector.add(string)
        return DERSequence(otherVector)
    }
}
