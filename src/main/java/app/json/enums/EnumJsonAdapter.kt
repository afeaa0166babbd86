package app.json.enums

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import timber.log.Timber

/**
 * Adapts enum values with a [StringValue.getValue] hint using a string.
 *
 * Unknown names could not be parsed and can return a default value, instead of throwing JsonDataException if desired.
 */
class EnumJsonAdapter<T : StringValue>(
    private val enumClass: Class<T>,
    private val fallbackValue: T,
    private val useFallback: Boolean  //true means do not throw JsonDataException, use fallback instead
) : JsonAdapter<T?>() {

    /**
     * Keyed by each constant's string value, so a later constant with the same value replaces the
     * earlier one.
     */
    private val valueMap = HashMap<String, T>()

    init {
        enumClass.enumConstants.forEach {
            valueMap[it.value] = it
        }
    }

    /**
     * Reads a JSON string; a value missing from valueMap yields fallbackValue when useFallback is
     * set, and otherwise is logged and thrown with the reader path.
     */
    override fun fromJson(reader: JsonReader): T? {
        val element = reader.nextString()
        val result = if (valueMap.containsKey(element)) {
            valueMap[element]
        } else {
            // The path is captured before branching so the error message can point at the
            // offending element.
            val path = reader.path
            if (useFallback) {
                fallbackValue
            } else {
                Timber.e("Unknown value of enum " + enumClass.name + " (" + element + ") at path " + path)
                throw JsonDataException("Unknown value of enum " + enumClass.name + " (" + element + ") at path " + path)
            }
        }
        return result
    }

    /**
     * A null value always throws; nullable values must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) {
            Timber.e("value was null! Wrap in .nullSafe() to write nullable values.")
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.value(value.value)
    }

    override fun toString(): String {
        return "EnumJsonAdapter(" + enumClass.name + ")"
    }
}
