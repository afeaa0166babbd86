/*
 * Reads and writes LocalNotificationResponse as a JSON object through Moshi. fromJson walks the
 * object key by key and holds each field in a nullable local. Once the object is closed, it checks
 * that id, type and isEnabled were present, while the dates and deliveryTime stay null when
 * missing. An explicit JSON null in a required field fails at once with unexpectedNull, while a
 * missing required key fails only after endObject with missingProperty. toJson writes all six keys
 * in declaration order.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class LocalNotificationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalNotificationResponse>() {
    /**
     * The order of these names must match the indexes 0 to 5 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "isEnabled",
            "startDate", "endDate", "deliveryTime")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * How the enum appears in JSON depends on the adapter that this Moshi instance supplies for
     * LocalNotificationType.
     */
    private val localNotificationTypeAdapter: JsonAdapter<LocalNotificationType>
            = moshi.adapter(LocalNotificationType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(),
            "isEnabled")

    /**
     * Shared by startDate and endDate.
     */
    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?>
            = moshi.adapter(LocalDateTime::class.java, emptySet(), "startDate")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "deliveryTime")

    override fun fromJson(reader: JsonReader): LocalNotificationResponse {
        var id: String? = null
        var type: LocalNotificationType? = null
        // isEnabled is held as Boolean? so that a missing key can be told apart from false.
        var isEnabled: Boolean? = null
        var startDate: LocalDateTime? = null
        var endDate: LocalDateTime? = null
        var deliveryTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required field is rejected at once, with an error
                    // naming the field and the reader's path.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    type = localNotificationTypeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
                            "isEnabled", reader)
                }
                3 -> {
                    startDate = nullableLocalDateTimeAdapter.fromJson(reader)
                }
                4 -> {
                    endDate = nullableLocalDateTimeAdapter.fromJson(reader)
                }
                5 -> deliveryTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"id":"a","isEnabled":true}, the whole object is read, and then this check
        // passes but the next one throws because type never appeared.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)
        if (isEnabled == null) throw Util.missingProperty("isEnabled", "isEnabled", reader)

        return LocalNotificationResponse(
                id = id,
                type = type,
                isEnabled = isEnabled,
                startDate = startDate,
                endDate = endDate,
                deliveryTime = deliveryTime,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocalNotificationResponse?) {
        // Non-null fields need no checks here, since the data class already enforces them.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        localNotificationTypeAdapter.toJson(writer, value_.type)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("startDate")
        nullableLocalDateTimeAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableLocalDateTimeAdapter.toJson(writer, value_.endDate)
        writer.name("deliveryTime")
        nullableStringAdapter.toJson(writer, value_.deliveryTime)
        writer.endObject()
    }

    /**
     * 47 is the exact length of "GeneratedJsonAdapter(LocalNotificationResponse)": 21 + 25 + 1.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("LocalNotificationResponse").append(')')
    }
}
