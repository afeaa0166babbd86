/*
 * Moshi adapter for SleepSurveyResponse, using the keys "id", "feeling" and "reason". While
 * reading, a JSON null for id or feeling fails at once. A key that is missing entirely fails only
 * after the object is closed. An unknown key is skipped, and reason may be absent or null. Writing
 * emits all three keys in a fixed order.
 */
package com.galrario.data.remote.models.sleep

import app.sleep.SleepState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SleepSurveyResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SleepSurveyResponse>() {

    /**
     * These indices 0 to 2 drive the when branches below. Adding or reordering a name means
     * updating those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "feeling", "reason")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val feelingTypeAdapter: JsonAdapter<SleepState> =
            moshi.adapter(SleepState::class.java, emptySet(), "feeling")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): SleepSurveyResponse {
        reader.beginObject()
        var id: String? = null
        var feeling: SleepState? = null
        var reason: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                // For example, {"id":null} fails here with the reader's path. The same check
                // applies to feeling on the next line.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> feeling = feelingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeling", "feeling", reader)
                2 -> reason = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The local variables are null only when their key never appeared, so a missing id or
        // feeling throws a JsonDataException at this point.
        return SleepSurveyResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                feeling = feeling ?: throw Util.missingProperty("feeling", "feeling", reader),
                reason = reason
        )
    }

    /**
     * The id and feeling properties are non-null by type, so only reason can ever be written as
     * null.
     */
    override fun toJson(writer: JsonWriter, value: SleepSurveyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("feeling")
        feelingTypeAdapter.toJson(writer, value.feeling)
        writer.name("reason")
        nullableIntAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SleepSurveyResponse)"
}
