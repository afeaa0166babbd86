/*
 * Reads and writes SleepGoalResponse as a JSON object with one "duration" key, handing the value
 * itself to Moshi's String adapter. Reading matches names against a prebuilt options table, and
 * writing rejects a null object.
 */
package com.galrario.data.remote.models.sleepGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SleepGoalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SleepGoalResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "duration")

    override fun toString(): String = "GeneratedJsonAdapter(SleepGoalResponse)"

    override fun fromJson(reader: JsonReader): SleepGoalResponse {
        // Stays null when the object has no "duration" key.
        var duration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "duration" and -1 for any other name; an unmatched name is
            // not consumed, so it and its value are skipped.
            when (reader.selectName(options)) {
                0 -> duration = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return SleepGoalResponse(
            duration = duration
        )
    }

    override fun toJson(writer: JsonWriter, value_: SleepGoalResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
