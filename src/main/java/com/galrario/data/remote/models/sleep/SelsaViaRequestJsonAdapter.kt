/*
 * Converts SelsaViaRequest to and from a flat JSON object with nine string keys. fromJson reads
 * each key into a local, matching it by its position in the options table, and builds the request
 * after endObject. toJson emits the same keys in the same order. The single string adapter is
 * obtained from the Moshi instance at construction and reused for every field and call.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for SelsaViaRequest; all nine fields share one nullable string adapter.
 */
class SelsaViaRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelsaViaRequest>() {
    /**
     * Each name's index here must match the when branch in fromJson that stores it. For example,
     * "zip" is index 6 and fills zip, so reordering this list without changing the branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "email",
        "address1",
        "address2",
        "city",
        "zip",
        "state",
        "country",
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "firstName",
        )
    override fun fromJson(reader: JsonReader): SelsaViaRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var zip: String? = null
        var state: String? = null
        var country: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Every property is nullable with no default, so absent keys simply stay null and no
            // missing-field check is needed; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> address1 = nullableStringAdapter.fromJson(reader)
                4 -> address2 = nullableStringAdapter.fromJson(reader)
                5 -> city = nullableStringAdapter.fromJson(reader)
                6 -> zip = nullableStringAdapter.fromJson(reader)
                7 -> state = nullableStringAdapter.fromJson(reader)
                8 -> country = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume unmatched names, so the name and its value are
                    // skipped here, which drops extra keys from the input.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelsaViaRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            address1 = address1,
            address2 = address2,
            city = city,
            zip = zip,
            state = state,
            country = country,
        )
    }
    override fun toJson(writer: JsonWriter, value_: SelsaViaRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed on as JSON null, so with serializeNulls off their keys are
        // omitted, and a request whose fields are all null is written as an empty object.
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
    override fun toString(): String =
        "GeneratedJsonAdapter(SelsaViaRequest)"
}
