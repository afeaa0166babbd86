/*
 * Moshi adapter for SleepTherapiesResponse, an object with two required strings. Reading rejects a
 * JSON null for either key as soon as it is read. It rejects a missing key only after endObject,
 * and unknown keys are skipped. Writing emits "start" and then "end".
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SleepTherapiesResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SleepTherapiesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")
    /**
     * A single String delegate handles both fields, because they share the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "start")

    override fun fromJson(reader: JsonReader): SleepTherapiesResponse {
        reader.beginObject()
        var start: String? = null
        var end: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                // A JSON null here throws a JsonDataException at once, rather than being stored
                // and reported later as missing.
                0 -> start = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> end = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("end", "end", reader)
            }
        }
        reader.endObject()
        // For example, {"start":"x"} reaches this point with end still null, so it throws a
        // missing-property error for "end".
        return SleepTherapiesResponse(
                start = start ?: throw Util.missingProperty("start", "start", reader),
                end = end ?: throw Util.missingProperty("end", "end", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SleepTherapiesResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("start")
        stringAdapter.toJson(writer, value.start)
        writer.name("end")
        stringAdapter.toJson(writer, value.end)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SleepTherapiesResponse)"
}
