/*
 * Serializes NegotiateRequest to and from a JSON object with five keys. fromJson stores each value
 * in a local nullable variable, since keys may arrive in any order. After endObject it checks that
 * all four required keys were seen and builds the request. toJson writes all five keys in a fixed
 * order. Two delegate adapters share the work: a nullable one for serialNumber, and a non-null one
 * reused for the four Base64 string fields.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NegotiateRequestJsonAdapter(moshi: Moshi): JsonAdapter<NegotiateRequest>() {

    /**
     * The order of this list matters, because selectName returns a position in it. Indices 0 to 4
     * in fromJson must match: for example, "publicKeyDevice" is index 3 and fills
     * sdkPublicKeyBase64.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serialNumber", "publicKeyCloud",
        "publicKeyDeviceEphemeral", "publicKeyDevice", "publicKeySignature")

    /**
     * Both adapters are for String. This one accepts JSON null; stringAdapter is used only where
     * null must be rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "remoteSerialNumber")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cloudPublicKeyBase64")

    override fun fromJson(reader: JsonReader): NegotiateRequest {
        var remoteSerialNumber: String? = null
        var cloudPublicKeyBase64: String? = null
        var ephemeralPublicKeyBase64: String? = null
        var sdkPublicKeyBase64: String? = null
        var signatureBase64: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // serialNumber may be null or missing entirely; either way remoteSerialNumber
                    // stays null and no error is raised.
                    remoteSerialNumber = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // A key that is present but null throws unexpectedNull, and the message names
                    // both the property and the JSON key.
                    cloudPublicKeyBase64 = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("cloudPublicKeyBase64", "publicKeyCloud", reader)
                }
                2 -> {
                    ephemeralPublicKeyBase64 = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("ephemeralPublicKeyBase64", "publicKeyDeviceEphemeral", reader)
                }
                3 -> {
                    sdkPublicKeyBase64 = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sdkPublicKeyBase64", "publicKeyDevice", reader)
                }
                4 -> {
                    signatureBase64 = this.stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("signatureBase64", "publicKeySignature", reader)
                }
                -1 -> {
                    // Unrecognized keys are skipped instead of failing the parse.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor order. If two keys are missing, the error
        // names the earlier one, e.g. publicKeyCloud rather than publicKeySignature.
        return NegotiateRequest(remoteSerialNumber, cloudPublicKeyBase64 ?: throw
            Util.missingProperty("cloudPublicKeyBase64", "publicKeyCloud", reader), ephemeralPublicKeyBase64
            ?: throw Util.missingProperty("ephemeralPublicKeyBase64", "publicKeyDeviceEphemeral", reader),
            sdkPublicKeyBase64 ?: throw Util.missingProperty("sdkPublicKeyBase64", "publicKeyDevice", reader),
            signatureBase64 ?: throw Util.missingProperty("signatureBase64", "publicKeySignature", reader))
    }

    override fun toJson(writer: JsonWriter, value_: NegotiateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // serialNumber goes through the nullable adapter, so a null value here doesn't throw.
        writer.name("serialNumber"); this.nullableStringAdapter.toJson(writer, value_.remoteSerialNumber)
        writer.name("publicKeyCloud"); this.stringAdapter.toJson(writer, value_.cloudPublicKeyBase64)
        writer.name("publicKeyDeviceEphemeral")
        this.stringAdapter.toJson(writer, value_.ephemeralPublicKeyBase64)
        writer.name("publicKeyDevice"); this.stringAdapter.toJson(writer, value_.sdkPublicKeyBase64)
        // The output keys match the options list, so each value written here reads back into the
        // same property.
        writer.name("publicKeySignature"); this.stringAdapter.toJson(writer, value_.signatureBase64)
        writer.endObject()
    }

    override fun toString(): String {
        val capacity = "GeneratedJsonAdapter(NegotiateRequest)".length
        return buildString(capacity) {
            append("GeneratedJsonAdapter(").append("NegotiateRequest").append(')')
        }
    }
}
