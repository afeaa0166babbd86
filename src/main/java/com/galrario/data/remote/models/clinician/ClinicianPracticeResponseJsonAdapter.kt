/*
 * Converts ClinicianPracticeResponse to and from JSON using Moshi's streaming reader and writer.
 * fromJson walks the object's keys, matches each one against a fixed option list, and reads every
 * known value through one shared String adapter. It skips unknown keys. A JSON null or a missing
 * key for any of the three fields stops parsing with an error, so every object it returns has all
 * fields set. toJson writes the three keys back under their JSON names and refuses a null value.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClinicianPracticeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClinicianPracticeResponse>() {
    /**
     * selectName returns the index into this list, so the branches 0, 1 and 2 below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "nameExtended")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): ClinicianPracticeResponse {
        // Null here only means the key has not been seen yet; a JSON null is rejected while
        // reading, so the two cases raise different errors.
        var id: String? = null
        var name: String? = null
        var extendedName: String? = null
        reader.beginObject()
        // If a key appears twice, it is read again and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // The Kotlin name and the JSON name differ here, so the error reports both.
                2 -> extendedName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("extendedName", "nameExtended", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and raises a missing-property error.
        // For example, {"id":"a","name":"b"} fails on extendedName.
        return ClinicianPracticeResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            extendedName = extendedName ?: throw Util.missingProperty("extendedName",
                "nameExtended", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClinicianPracticeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, in this fixed order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("nameExtended")
        stringAdapter.toJson(writer, value_.extendedName)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ClinicianPracticeResponse").append(')')
    }
}
