/*
 * Reads and writes DeviceCertProvisioningResponse as a JSON object with one required payload key,
 * and hands the nested value to the Moshi adapter for DeviceCertProvisioningDetails. Unknown keys
 * are skipped, and a missing or null payload throws.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceCertProvisioningResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceCertProvisioningResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val deviceCertProvisioningDetailsAdapter:
      JsonAdapter<DeviceCertProvisioningDetails> = moshi.adapter(DeviceCertProvisioningDetails::class.java, emptySet(), "details")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DeviceCertProvisioningResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): DeviceCertProvisioningResponse {
    var details: DeviceCertProvisioningDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          details = deviceCertProvisioningDetailsAdapter.fromJson(reader)
          // A null payload fails here, at its own position in the input, rather than at the end of
          // the object.
          if (details == null) {
            throw Util.unexpectedNull("details", "payload", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If payload never appeared, missingProperty is thrown only after the whole object has been
    // consumed.
    return DeviceCertProvisioningResponse(
        details = details ?: throw Util.missingProperty("details", "payload", reader)
    )
  }

  /**
   * A null response object throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceCertProvisioningResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    deviceCertProvisioningDetailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
