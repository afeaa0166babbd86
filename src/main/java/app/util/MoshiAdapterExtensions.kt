package app.util

import app.json.enums.EnumJsonAdapter
import app.json.enums.IntValue
import app.json.enums.StringValue
import com.squareup.moshi.Moshi
import kotlin.reflect.KClass
import unnamed.IntegerEnumAdapter

/**
 * nullSafe lets JSON null pass through as null without reaching the enum adapter.
 */
fun Moshi.Builder.addIntegerEnumAdapter(kClass: KClass<*>, fallbackValue: IntValue?): Moshi.Builder =
    this.add(
        kClass.java,
        IntegerEnumAdapter
            .create(kClass.java, fallbackValue)
            .nullSafe(),
    )

fun Moshi.Builder.addEnumAdapter(kClass: KClass<*>, fallbackValue: StringValue?): Moshi.Builder =
    this.add(
        kClass.java,
        EnumJsonAdapter(kClass.java, fallbackValue, fallbackValue != null)
            .nullSafe(),
    )
