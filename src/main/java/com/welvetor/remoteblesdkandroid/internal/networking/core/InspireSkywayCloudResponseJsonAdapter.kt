/*
 * Reads and writes InspireSkywayCloudResponse as a JSON object whose "payload" key holds a nested
 * details object. The nested part is handed to the adapter Moshi supplies for
 * InspireSkywayCloudResponseDetails. A body like {"payload":{"strISMsg":"..."}} is therefore read
 * by this fromJson and then by the details adapter's fromJson on the same reader. Writing follows
 * the same path in reverse.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InspireSkywayCloudResponseJsonAdapter(moshi: Moshi): JsonAdapter<InspireSkywayCloudResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    /**
     * This adapter is looked up once, at construction, so the Moshi instance must already be able
     * to provide an adapter for the details type.
     */
    private val inspireSkywayCloudResponseDetailsAdapter: JsonAdapter<InspireSkywayCloudResponseDetails> =
        moshi.adapter(InspireSkywayCloudResponseDetails::class.java, emptySet(), "details")

    override fun fromJson(reader: JsonReader): InspireSkywayCloudResponse {
        var details: InspireSkywayCloudResponseDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // "payload": null throws at once. A malformed inner object throws from inside
                    // the delegated adapter instead.
                    details = this.inspireSkywayCloudResponseDetailsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("details", "payload", reader)
                }
                -1 -> {
                    // Keys other than "payload" are discarded with their whole value, nested
                    // objects included.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "payload" is only reported after the entire object has been read.
        return InspireSkywayCloudResponse(
            details = details ?: throw Util.missingProperty("details", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InspireSkywayCloudResponse?) {
        if (value_ == null) {
            // Writing a null response is refused; no JSON null is emitted unless the caller uses
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        // The inner key names come from the details adapter, not from this class.
        this.inspireSkywayCloudResponseDetailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    override fun toString(): String {
        val capacity = "GeneratedJsonAdapter(InspireSkywayCloudResponse)".length
        return buildString(capacity) {
            append("GeneratedJsonAdapter(").append("InspireSkywayCloudResponse").append(')')
        }
    }
}
