/*
 * Registers Moshi adapters for enum types read from JSON integers or strings, each wrapped with
 * nullSafe so a JSON null reads and writes as null, and returns the builder for chaining.
 */
package app.util

import app.json.enums.EnumJsonAdapter
import app.json.enums.IntValue
import app.json.enums.StringValue
import com.squareup.moshi.Moshi
import kotlin.reflect.KClass
import unnamed.IntegerEnumAdapter

fun Moshi.Builder.addIntegerEnumAdapter(kClass: KClass<*>, fallbackValue: IntValue? = null): Moshi.Builder =
    this.add(
        kClass.java,
        IntegerEnumAdapter
            .create(kClass.java, fallbackValue)
            .nullSafe(),
    )

/**
 * The unchecked cast assumes the constants implement StringValue; with no fallback given, kClass
 * must be an enum type, since its first constant is read.
 */
@Suppress("UNCHECKED_CAST")
fun Moshi.Builder.addEnumAdapter(kClass: KClass<*>, fallbackValue: StringValue? = null): Moshi.Builder =
    this.add(
        kClass.java,
        // Without a fallback the adapter never returns its fallback, so any constant fills the slot.
        EnumJsonAdapter(
            kClass.java as Class<StringValue>,
            fallbackValue ?: kClass.java.enumConstants.first() as StringValue,
            fallbackValue != null
        )
            .nullSafe(),
    )
