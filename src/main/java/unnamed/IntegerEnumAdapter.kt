package unnamed

import app.json.enums.IntValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import timber.log.Timber

/**
 * Adapts enum values with an [IntValue.value] using a JSON number, the int counterpart of
 * EnumJsonAdapter.
 *
 * Unknown numbers give the fallback value when one is set, and otherwise throw JsonDataException.
 */
class IntegerEnumAdapter<T : IntValue>(
    private val enumClass: Class<T>,
    private val fallbackValue: T?,
    private val useFallback: Boolean
) : JsonAdapter<T?>() {

    private val valueMap = HashMap<Int, T>()

    init {
        enumClass.enumConstants.forEach {
            valueMap[it.value] = it
        }
    }

    override fun fromJson(reader: JsonReader): T? {
        val element = reader.nextInt()
        if (valueMap.containsKey(element)) return valueMap[element]
        val path = reader.path
        if (useFallback) return fallbackValue
        Timber.e("Unknown value of enum " + enumClass.name + " (" + element + ") at path " + path)
        throw JsonDataException("Unknown value of enum " + enumClass.name + " (" + element + ") at path " + path)
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.value(value.value.toLong())
    }

    override fun toString(): String = "IntegerEnumAdapter(" + enumClass.name + ")"

    companion object {
        /** The fallback is used only when one is given. */
        @Suppress("UNCHECKED_CAST")
        fun create(enumClass: Class<*>, fallbackValue: IntValue?): IntegerEnumAdapter<IntValue> =
            IntegerEnumAdapter(enumClass as Class<IntValue>, fallbackValue, fallbackValue != null)
    }
}
