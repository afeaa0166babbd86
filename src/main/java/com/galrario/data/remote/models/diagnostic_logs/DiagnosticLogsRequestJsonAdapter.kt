/*
 * Converts DiagnosticLogsRequest to and from JSON by walking Moshi's reader and writer directly.
 * Each field is handed to one of two adapters, which are fetched from the Moshi instance once,
 * when this adapter is built. Decoding gathers the fields into nullable locals while looping over
 * the keys. It builds the object only after the closing brace, so a null value and an absent key
 * both fail with a Moshi exception. Encoding always writes all six keys in one fixed order.
 */
package com.galrario.data.remote.models.diagnostic_logs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiagnosticLogsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiagnosticLogsRequest>() {
    /**
     * The order of these keys fixes the indexes 0 to 5 that selectName returns in fromJson, so
     * reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "appUploadTime",
        "supportID", "mobileAppVersion", "clientLogs", "bleSdkLogs")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "clientId")

    /**
     * The same adapter serves both clientLogs and bleSdkLogs since they share the element type
     * NorviVia.
     */
    private val mutableListOfNorviViaAdapter: JsonAdapter<List<NorviVia>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NorviVia::class.java),
            emptySet(), "clientLogs")

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, and an explicit
     * JSON null throws at once rather than at the end.
     */
    override fun fromJson(reader: JsonReader): DiagnosticLogsRequest {
        var clientId: String? = null
        var appUploadTime: String? = null
        var supportId: String? = null
        var mobileAppVersion: String? = null
        var clientLogs: List<NorviVia>? = null
        var bleSdkLogs: List<NorviVia>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                1 -> appUploadTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appUploadTime", "appUploadTime", reader)
                2 -> supportId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportId", "supportID", reader)
                3 -> mobileAppVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileAppVersion", "mobileAppVersion", reader)
                4 -> clientLogs = mutableListOfNorviViaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientLogs", "clientLogs", reader)
                5 -> bleSdkLogs = mutableListOfNorviViaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bleSdkLogs", "bleSdkLogs", reader)
                -1 -> {
                    // For an unrecognized key, its name and its whole value, nested or not, are
                    // discarded, so extra fields do not fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null. For example, an object lacking bleSdkLogs
        // throws missingProperty here, after the whole object has been consumed.
        return DiagnosticLogsRequest(
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
            appUploadTime = appUploadTime ?: throw Util.missingProperty("appUploadTime", "appUploadTime", reader),
            supportId = supportId?: throw Util.missingProperty("supportId", "supportID", reader),
            mobileAppVersion = mobileAppVersion?: throw Util.missingProperty("mobileAppVersion", "mobileAppVersion", reader),
            clientLogs = clientLogs?: throw Util.missingProperty("clientLogs", "clientLogs", reader),
            bleSdkLogs = bleSdkLogs?: throw Util.missingProperty("bleSdkLogs", "bleSdkLogs", reader),
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DiagnosticLogsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("appUploadTime")
        stringAdapter.toJson(writer, value.appUploadTime)
        // The Kotlin property supportId is written under supportID, the same name that fromJson
        // matches on.
        writer.name("supportID")
        stringAdapter.toJson(writer, value.supportId)
        writer.name("mobileAppVersion")
        stringAdapter.toJson(writer, value.mobileAppVersion)
        writer.name("clientLogs")
        mutableListOfNorviViaAdapter.toJson(writer, value.clientLogs)
        writer.name("bleSdkLogs")
        mutableListOfNorviViaAdapter.toJson(writer, value.bleSdkLogs)
        writer.endObject()
    }

    /**
     * The capacity of 43 is exactly the length of GeneratedJsonAdapter(DiagnosticLogsRequest): 21
     * + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DiagnosticLogsRequest")
            .append(')')
    }
}
