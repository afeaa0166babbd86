/*
 * Converts CloudPublicKeyRequest to and from JSON with Moshi, mapping the Kotlin property
 * remoteSerialNumber to the wire key serialNumber. Reading walks the object's keys, keeps
 * serialNumber and skips any other key; writing emits serialNumber from the same property.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CloudPublicKeyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloudPublicKeyRequest>() {
    /**
     * Pre-encoded key list: selectName returns 0 for serialNumber and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serialNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "remoteSerialNumber")

    /**
     * The capacity 43 is the exact length of the text built below: 20 + 1 + 21 + 1.
     */
    override fun toString(): String =
        StringBuilder(43).run {
            append("GeneratedJsonAdapter").append('(').append("CloudPublicKeyRequest").append(')')
            toString()
        }

    override fun fromJson(reader: JsonReader): CloudPublicKeyRequest {
        var remoteSerialNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted here; a repeated key overwrites the earlier value, and
                // an absent key leaves the result null.
                0 -> remoteSerialNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CloudPublicKeyRequest(
            remoteSerialNumber = remoteSerialNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: CloudPublicKeyRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serialNumber")
        nullableStringAdapter.toJson(writer, value_.remoteSerialNumber)
        writer.endObject()
    }
}
