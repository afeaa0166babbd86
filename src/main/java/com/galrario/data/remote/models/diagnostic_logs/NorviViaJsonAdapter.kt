/*
 * Converts NorviVia to and from JSON. It uses a String adapter for date and a List<SingleProdLog>
 * adapter for logContent, both fetched from Moshi when this adapter is built. Decoding loops over
 * the keys into nullable locals and constructs the object only after endObject. Encoding writes
 * the two keys in a fixed order.
 */
package com.galrario.data.remote.models.diagnostic_logs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NorviViaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NorviVia>() {
    /**
     * Index 0 is date and index 1 is logContent, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "logContent")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    private val listOfSingleProdLogAdapter: JsonAdapter<List<SingleProdLog>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SingleProdLog::class.java),
            emptySet(), "logContent")

    /**
     * A null date or logContent throws immediately, and an absent one throws after endObject.
     * Unknown keys are skipped, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): NorviVia {
        var date: String? = null
        var logContent: List<SingleProdLog>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> logContent = listOfSingleProdLogAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logContent", "logContent", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NorviVia(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            logContent = logContent ?: throw Util.missingProperty("logContent", "logContent", reader),
        )
    }

    /**
     * Writes date, then logContent. A null value throws instead of being emitted as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: NorviVia?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("logContent")
        listOfSingleProdLogAdapter.toJson(writer, value.logContent)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(NorviVia); the 35 only sets the builder's initial buffer size.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NorviVia")
            .append(')')
    }
}
