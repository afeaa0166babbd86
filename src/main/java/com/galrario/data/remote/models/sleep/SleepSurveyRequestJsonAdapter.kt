/*
 * Moshi adapter for SleepSurveyRequest, using the JSON keys "feeling" and "reason". Reading fills
 * local variables from the matched keys and skips unknown ones. It builds the request only after
 * the object is closed, which is when a missing feeling can be detected. Writing always emits both
 * keys in that order.
 */
package com.galrario.data.remote.models.sleep

import app.sleep.SleepState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SleepSurveyRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SleepSurveyRequest>() {

    /**
     * Index 0 is "feeling" and index 1 is "reason", and these indices must match the branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feeling", "reason")

    private val feelingTypeAdapter: JsonAdapter<SleepState> =
            moshi.adapter(SleepState::class.java, emptySet(), "feelingType")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): SleepSurveyRequest {
        reader.beginObject()
        var feelingType: SleepState? = null
        var reason: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                // If the feeling value is an explicit JSON null, this throws a JsonDataException
                // that names the property, the key and the reader path.
                0 -> feelingType =
                        feelingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "feelingType",
                                "feeling",
                                reader
                        )
                1 -> reason = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The feeling check happens here, after endObject, because only then is it certain that
        // the key never appeared. A missing reason simply stays null.
        return SleepSurveyRequest(
                feelingType = feelingType ?: throw Util.missingProperty("feelingType", "feeling", reader),
                reason = reason
        )
    }

    /**
     * The feeling delegate always receives a non-null value here, because the property's type does
     * not allow null.
     */
    override fun toJson(writer: JsonWriter, value: SleepSurveyRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feeling")
        feelingTypeAdapter.toJson(writer, value.feelingType)
        writer.name("reason")
        nullableIntAdapter.toJson(writer, value.reason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SleepSurveyRequest)"
}
