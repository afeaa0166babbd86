/*
 * Converts DeviceCertProvisioningRequest to and from JSON objects with Moshi's streaming reader
 * and writer. fromJson matches each key against the options table and holds each value in a local.
 * It also tracks, in an Int mask, which defaulted properties were present. It then builds the
 * object through the primary constructor, or through a cached reflective constructor that applies
 * the defaults. toJson writes all five keys in a fixed order. Both string adapters come from the
 * Moshi instance passed in.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceCertProvisioningRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceCertProvisioningRequest>() {
  /**
   * The index order here fixes the when-branches in fromJson: 0 is serialNumber through 4
   * platform, and an unmatched name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serialNumber", "deviceModel",
      "signingRequest", "shA256SumEncoded", "platform")

  /**
   * Used only for serialNumber, the one property that accepts JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "remoteSerialNumber")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "modelNumber")

  /**
   * Reflective default-argument constructor, looked up on first need and then reused; concurrent
   * first calls may each look it up, and one result is stored.
   */
  @Volatile
  private var constructorRef: Constructor<DeviceCertProvisioningRequest>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DeviceCertProvisioningRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DeviceCertProvisioningRequest {
    var remoteSerialNumber: String? = null
    var modelNumber: String? = null
    var signingRequestBase64: String? = null
    var shA256SumEncoded: String? = null
    var platform: String? = null
    // All bits set means every defaulted parameter is still missing; bit 1 stands for modelNumber
    // and bit 4 for platform, matching their constructor positions.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          remoteSerialNumber = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          modelNumber = stringAdapter.fromJson(reader)
          // An explicit JSON null is rejected rather than replaced by the default.
          if (modelNumber == null) {
            throw Util.unexpectedNull("modelNumber", "deviceModel", reader)
          }
          mask = mask and (0xfffffffd).toInt()
        }
        2 -> {
          signingRequestBase64 = stringAdapter.fromJson(reader)
          if (signingRequestBase64 == null) {
            throw Util.unexpectedNull("signingRequestBase64", "signingRequest", reader)
          }
        }
        3 -> {
          shA256SumEncoded = stringAdapter.fromJson(reader)
          if (shA256SumEncoded == null) {
            throw Util.unexpectedNull("sha256SumEncoded", "shA256SumEncoded", reader)
          }
        }
        4 -> {
          platform = stringAdapter.fromJson(reader)
          if (platform == null) {
            throw Util.unexpectedNull("platform", "platform", reader)
          }
          mask = mask and (0xffffffef).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffed is -1 with bits 1 and 4 cleared, so both defaulted fields were read and the plain
    // constructor can take every value; the casts cannot fail because a null would already have
    // thrown.
    if (mask == (0xffffffed).toInt()) {
      return DeviceCertProvisioningRequest(
        remoteSerialNumber = remoteSerialNumber,
        modelNumber = modelNumber as String,
        signingRequestBase64 = signingRequestBase64 ?: throw Util.missingProperty("signingRequestBase64", "signingRequest", reader),
        sha256SumEncoded = shA256SumEncoded ?: throw Util.missingProperty("sha256SumEncoded", "shA256SumEncoded", reader),
        platform = platform as String
      )
    }
    // Otherwise at least one default is needed. For example, JSON without platform leaves the mask
    // at 0xfffffffd with bit 4 still set, so the constructor below fills platform with "android";
    // a missing signingRequest or shA256SumEncoded still throws.
    val localConstructorRef = constructorRef
    val constructor: Constructor<DeviceCertProvisioningRequest> = if (localConstructorRef == null) {
      val newConstructorRef = DeviceCertProvisioningRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = newConstructorRef
      newConstructorRef
    } else {
      localConstructorRef
    }
    return constructor.newInstance(
        /* remoteSerialNumber = */ remoteSerialNumber,
        /* modelNumber = */ modelNumber,
        /* signingRequestBase64 = */ signingRequestBase64 ?: throw Util.missingProperty("signingRequestBase64", "signingRequest", reader),
        /* sha256SumEncoded = */ shA256SumEncoded ?: throw Util.missingProperty("sha256SumEncoded", "shA256SumEncoded", reader),
        /* platform = */ platform,
        /* mask = */ mask,
        /* DefaultConstructorMarker = */ null
    )
  }

  /**
   * Rejects a null value instead of emitting JSON null; every property is written, the defaulted
   * ones included.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceCertProvisioningRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serialNumber")
    nullableStringAdapter.toJson(writer, value_.remoteSerialNumber)
    writer.name("deviceModel")
    stringAdapter.toJson(writer, value_.modelNumber)
    writer.name("signingRequest")
    stringAdapter.toJson(writer, value_.signingRequestBase64)
    writer.name("shA256SumEncoded")
    stringAdapter.toJson(writer, value_.sha256SumEncoded)
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.endObject()
  }
}
