/*
 * Converts DoctorResponse to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson matches keys against a fixed options table and hands each value to a delegate adapter,
 * which is obtained once from the Moshi instance; it builds the object after the closing brace.
 * toJson writes all eight keys in a fixed order through the same delegates. One string adapter
 * serves all four name fields, and one boolean adapter serves both flags.
 */
package com.galrario.data.remote.models.doctor

import app.model2.MediaType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Auto generate class for JSON adapter.
 */
internal class DoctorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DoctorResponse>() {

    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this order. Reordering or inserting a key means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "firstName",
        "lastName",
        "prefix",
        "iconUrl",
        "mimeType",
        "inCareTeam",
        "isFavorite"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "firstName"
    )

    private val nullableMimeTypeAdapter: JsonAdapter<MediaType?> = moshi.adapter(
        MediaType::class.java,
        emptySet(),
        "mimeType"
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can decode to null rather than
     * needing a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "inCareTeam"
    )

    override fun fromJson(reader: JsonReader): DoctorResponse {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var prefix: String? = null
        var iconUrl: String? = null
        var mimeType: MediaType? = null
        var inCareTeam: Boolean? = null
        var isFavorite: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears more than once in the object, it is read again and its later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The delegate returns null for an explicit JSON null, which id must not be, so
                // that case fails here, separately from a missing key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> prefix = nullableStringAdapter.fromJson(reader)
                4 -> iconUrl = nullableStringAdapter.fromJson(reader)
                5 -> mimeType = nullableMimeTypeAdapter.fromJson(reader)
                6 -> inCareTeam = nullableBooleanAdapter.fromJson(reader)
                7 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A missing id key only surfaces here, after the whole object has been consumed. Absent
        // optional keys simply stay null.
        return DoctorResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName,
            lastName = lastName,
            prefix = prefix,
            iconUrl = iconUrl,
            mimeType = mimeType,
            inCareTeam = inCareTeam,
            isFavorite = isFavorite
        )
    }

    override fun toJson(writer: JsonWriter, value_: DoctorResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("prefix")
        nullableStringAdapter.toJson(writer, value_.prefix)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("mimeType")
        nullableMimeTypeAdapter.toJson(writer, value_.mimeType)
        writer.name("inCareTeam")
        nullableBooleanAdapter.toJson(writer, value_.inCareTeam)
        writer.name("isFavorite")
        nullableBooleanAdapter.toJson(writer, value_.isFavorite)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 36 is the exact length of the result: 21 characters for the prefix, 14 for
        // the type name and 1 for the closing parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("DoctorResponse")
            append(')')
        }
    }
}
