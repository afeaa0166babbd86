/*
 * Forwards map building to the standard library. In putAll and toMap, a later pair with a
 * duplicate key replaces the earlier value.
 */
@file:JvmMultifileClass
@file:JvmName("MapsKt")

package app.collections

import java.util.Comparator
import java.util.SortedMap

fun a(map: LinkedHashMap<Any?, Any?>, pairs: List<Pair<Any?, Any?>>) {
    map.putAll(pairs)
}

fun b(pairs: List<Pair<Any?, Any?>>): Map<Any?, Any?> = pairs.toMap()

fun c(map: LinkedHashMap<Any?, Any?>, comparator: Comparator<Any?>): SortedMap<Any?, Any?> =
    map.toSortedMap(comparator)
