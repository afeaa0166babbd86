/*
 * Converts UserEventResponse to and from a JSON object keyed id and eventType, both optional.
 * fromJson walks the object once and matches each name by its index in options. A field stays null
 * when its key is absent or its value is null, and unknown keys are skipped together with their
 * values. toJson writes both names and passes each value, null or not, to its delegate adapter.
 */
package com.galrario.data.remote.models.user.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserEventResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "eventType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Obtained from the Moshi instance, so the JSON form of an event type is set by whatever
     * adapter it resolves for UserEventType, not by this class.
     */
    private val nullableUserEventTypeAdapter: JsonAdapter<UserEventType?> =
        moshi.adapter(UserEventType::class.java, emptySet(), "eventType")

    override fun fromJson(reader: JsonReader): UserEventResponse {
        var id: String? = null
        var eventType: UserEventType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> eventType = nullableUserEventTypeAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserEventResponse(
            id = id,
            eventType = eventType
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserEventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("eventType")
        nullableUserEventTypeAdapter.toJson(writer, value_.eventType)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UserEventResponse").append(')') }
}
