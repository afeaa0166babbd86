/*
 * Converts CloudPublicKeyResponse to and from JSON with Moshi, mapping payload to
 * cloudPublicKeyBase64. Unlike the request adapter, the field is required: reading throws a
 * JsonDataException when payload is null or absent, and unknown keys are skipped.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CloudPublicKeyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloudPublicKeyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cloudPublicKeyBase64")

    /**
     * The capacity 44 equals the length of the text built below: 20 + 1 + 22 + 1.
     */
    override fun toString(): String =
        StringBuilder(44).run {
            append("GeneratedJsonAdapter").append('(').append("CloudPublicKeyResponse").append(')')
            toString()
        }

    override fun fromJson(reader: JsonReader): CloudPublicKeyResponse {
        var cloudPublicKeyBase64: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, at the payload value; a repeated payload
                    // key overwrites the earlier string.
                    cloudPublicKeyBase64 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cloudPublicKeyBase64", "payload", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check is reached only when no payload key appeared at all, so a missing field and a
        // null one raise distinct errors.
        return CloudPublicKeyResponse(
            cloudPublicKeyBase64 = cloudPublicKeyBase64 ?: throw Util.missingProperty("cloudPublicKeyBase64", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CloudPublicKeyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        stringAdapter.toJson(writer, value_.cloudPublicKeyBase64)
        writer.endObject()
    }
}
