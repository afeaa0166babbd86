/*
 * Converts CreateNewPatientError to and from JSON, and both fields are required. fromJson matches
 * each name against a prebuilt options table and hands the value to a field adapter that Moshi
 * supplies at construction. It then checks that both fields were seen. toJson writes the two names
 * in a fixed order. Unknown names are skipped, so extra fields in a body don't make parsing fail.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateNewPatientErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateNewPatientError>() {
    /**
     * Index order matters: selectName returns 0 for userMessage and 1 for error, which matches the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userMessage", "error")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "userMessage",
        )
    private val createNewPatientErrorsAdapter: JsonAdapter<CreateNewPatientErrors> =
        moshi.adapter(
            CreateNewPatientErrors::class.java,
            emptySet(), "error",
        )

    override fun fromJson(reader: JsonReader): CreateNewPatientError {
        var userMessage: String? = null
        var error: CreateNewPatientErrors? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws right away, before the missing-property
                // check runs.
                0 ->
                    userMessage =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userMessage", "userMessage", reader)
                1 ->
                    error =
                        createNewPatientErrorsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("error", "error", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field absent from the object is still null here and throws missingProperty. For
        // example, {"userMessage":"x"} fails on error.
        return CreateNewPatientError(
            userMessage =
                userMessage
                    ?: throw Util.missingProperty("userMessage", "userMessage", reader),
            error = error ?: throw Util.missingProperty("error", "error", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreateNewPatientError?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userMessage")
        stringAdapter.toJson(writer, value_.userMessage)
        writer.name("error")
        createNewPatientErrorsAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of the returned string: 21 for the prefix, 21 for the class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CreateNewPatientError").append(')')
    }
}
