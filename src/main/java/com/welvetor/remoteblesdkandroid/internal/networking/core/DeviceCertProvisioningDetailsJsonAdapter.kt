/*
 * Converts DeviceCertProvisioningDetails to and from JSON with Moshi. Reading loops over the
 * object's keys, dispatches on the index selectName returns from options, skips unknown keys, and
 * builds the object only after endObject. Each of the two strings must be present and non-null, or
 * a JsonDataException is thrown. Writing emits signingResponse, then shA256SumEncoded.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceCertProvisioningDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceCertProvisioningDetails>() {
    /**
     * Order matters: index 0 is signingResponse and 1 is shA256SumEncoded, matching the when
     * branches in fromJson. Matching is case-sensitive, so a key spelled sha256SumEncoded would be
     * skipped as unknown.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("signingResponse", "shA256SumEncoded")

    /**
     * One adapter serves both fields, since both are non-null strings with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "signingResponseBase64")

    /**
     * The capacity 51 equals the length of the text built below: 20 + 1 + 29 + 1.
     */
    override fun toString(): String =
        StringBuilder(51).run {
            append("GeneratedJsonAdapter").append('(').append("DeviceCertProvisioningDetails")
                .append(')')
            toString()
        }

    override fun fromJson(reader: JsonReader): DeviceCertProvisioningDetails {
        var signingResponseBase64: String? = null
        var sha256SumEncoded: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    signingResponseBase64 =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                    "signingResponseBase64",
                                    "signingResponse",
                                    reader
                            )
                }
                1 -> {
                    sha256SumEncoded = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sha256SumEncoded",
                            "shA256SumEncoded",
                            reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so when both keys are absent the error
        // names signingResponseBase64.
        return DeviceCertProvisioningDetails(
            signingResponseBase64 = signingResponseBase64 ?: throw Util.missingProperty(
                "signingResponseBase64",
                "signingResponse",
                reader
            ),
            sha256SumEncoded = sha256SumEncoded ?: throw Util.missingProperty(
                "sha256SumEncoded",
                "shA256SumEncoded",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceCertProvisioningDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signingResponse")
        stringAdapter.toJson(writer, value_.signingResponseBase64)
        writer.name("shA256SumEncoded")
        stringAdapter.toJson(writer, value_.sha256SumEncoded)
        writer.endObject()
    }
}
