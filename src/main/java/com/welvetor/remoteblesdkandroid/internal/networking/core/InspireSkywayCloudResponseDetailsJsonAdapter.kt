/*
 * Converts InspireSkywayCloudResponseDetails to and from a JSON object with one known key,
 * "strISMsg", which holds the responseBase64 string. fromJson reads the keys in order and keeps
 * only that one. toJson writes the value back under the same key name.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InspireSkywayCloudResponseDetailsJsonAdapter(moshi: Moshi): JsonAdapter<InspireSkywayCloudResponseDetails>() {

    /**
     * selectName returns 0 for "strISMsg" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("strISMsg")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "responseBase64")

    override fun fromJson(reader: JsonReader): InspireSkywayCloudResponseDetails {
        var responseBase64: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A key that is present with a JSON null value is rejected here, before the
                    // rest of the object is read.
                    responseBase64 = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "responseBase64", "strISMsg", reader)
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // don't make parsing fail.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty throws if "strISMsg" never appeared. If the key is repeated, the last
        // value wins.
        return InspireSkywayCloudResponseDetails(
            responseBase64 = responseBase64 ?: throw Util.missingProperty("responseBase64", "strISMsg", reader))
    }

    override fun toJson(writer: JsonWriter, value_: InspireSkywayCloudResponseDetails?) {
        if (value_ == null) {
            // A null value is never written as JSON null; callers who need that must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("strISMsg"); this.stringAdapter.toJson(writer, value_.responseBase64)
        writer.endObject()
    }

    override fun toString(): String {
        val capacity = "GeneratedJsonAdapter(InspireSkywayCloudResponseDetails)".length
        return buildString(capacity) {
            append("GeneratedJsonAdapter(").append("InspireSkywayCloudResponseDetails").append(')')
        }
    }
}
