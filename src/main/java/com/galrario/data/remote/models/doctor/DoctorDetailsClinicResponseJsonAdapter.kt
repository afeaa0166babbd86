/*
 * Converts DoctorDetailsClinicResponse to and from JSON with Moshi. Each field is handed to a
 * String, nullable String, Boolean or ZalnoRexResponse adapter, and each of these is fetched once
 * from the Moshi instance. fromJson collects the values into locals and clears one bit of a mask
 * for each key it sees. When all fourteen keys were present, it calls the constructor directly;
 * otherwise it calls Kotlin's defaults constructor through reflection, so the missing fields get
 * their declared defaults. That reflected constructor is cached in a volatile field that is shared
 * across calls, and toJson writes the keys in declaration order.
 */
package com.galrario.data.remote.models.doctor

import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi finds this class through the JsonClass annotation and passes itself in, so the field
 * adapters below can be fetched from it.
 */
public class DoctorDetailsClinicResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DoctorDetailsClinicResponse>() {
  /**
   * selectName returns the index of a key in this list. The order must therefore match the when
   * branches and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address1",
      "address2", "city", "state", "zip", "emailAddress", "phoneNumber", "phoneNumberFormated",
      "hasTelemedicine", "hasTrackableNumber", "canShareWith", "zalnoRex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasTelemedicine")

  private val nullableZalnoRexResponseAdapter:
      JsonAdapter<ZalnoRexResponse?> = moshi.adapter(ZalnoRexResponse::class.java,
      emptySet(), "zalnoRex")

  /**
   * Holds the defaults constructor, which is looked up on the first partial object and then
   * reused. Volatile makes a stored reference visible to other threads; a race only repeats the
   * same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DoctorDetailsClinicResponse>? = null

  override fun fromJson(reader: JsonReader): DoctorDetailsClinicResponse {
    var id: String? = null
    var name: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var emailAddress: String? = null
    var phoneNumber: String? = null
    var phoneNumberFormatted: String? = null
    // If a flag's key is absent, this local false is not used: the defaults constructor applies
    // the declared default, which is also false.
    var hasTelemedicine: Boolean? = false
    var hasTrackableNumber: Boolean? = false
    var canShareWith: Boolean? = false
    var zalnoRex: ZalnoRexResponse? = null
    // mask0 starts with all 32 bits set, and option n clears bit n. Example: JSON with only id and
    // name clears bits 0 and 1, which leaves 0xfffffffc, so bits 2 to 13 mark parameters that must
    // be defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the key is not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so extra
          // fields from the server do not break parsing.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for id fails with JsonDataException, while a missing id falls
          // back to the empty string.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // 1.inv() has every bit set except bit 0, so the and clears only id's bit. Each later
          // branch clears the next power of two.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          address1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          zip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          emailAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          phoneNumberFormatted = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          hasTelemedicine = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasTelemedicine", "hasTelemedicine", reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          hasTrackableNumber = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasTrackableNumber", "hasTrackableNumber", reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          canShareWith = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("canShareWith", "canShareWith", reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          // An explicit null still clears bit 13, so null is passed as given rather than
          // defaulted; both lead to null here.
          zalnoRex = nullableZalnoRexResponseAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 is the starting mask with bits 0 to 13 cleared, which means every key was read.
    // id and the flags were then set on non-null paths, so the !! below cannot fail.
    if (mask0 == 0xffffc000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DoctorDetailsClinicResponse(
        id = id!!,
        name = name,
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        zip = zip,
        emailAddress = emailAddress,
        phoneNumber = phoneNumber,
        phoneNumberFormatted = phoneNumberFormatted,
        hasTelemedicine = hasTelemedicine!!,
        hasTrackableNumber = hasTrackableNumber!!,
        canShareWith = canShareWith!!,
        zalnoRex = zalnoRex
      )
    } else {
      // Kotlin's synthetic defaults constructor takes every parameter, then an Int mask, then a
      // DefaultConstructorMarker. Each parameter whose bit is set in the mask is replaced by its
      // declared default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DoctorDetailsClinicResponse> = this.constructorRef ?:
          DoctorDetailsClinicResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              ZalnoRexResponse::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Locals for absent keys go in with their starting values and are ignored because their bit
      // is set. A missing id goes in as null and comes out as the empty string, and the final null
      // fills the marker slot.
      return localConstructor.newInstance(
        id,
        name,
        address1,
        address2,
        city,
        state,
        zip,
        emailAddress,
        phoneNumber,
        phoneNumberFormatted,
        hasTelemedicine,
        hasTrackableNumber,
        canShareWith,
        zalnoRex,
        mask0,
        null
      )
    }
  }

  /**
   * A null value is rejected here; callers can write null by wrapping the adapter with nullSafe().
   * Whether null-valued keys appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DoctorDetailsClinicResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value_.emailAddress)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    // Uses the same key spelling that fromJson reads, so the output reads back into
    // phoneNumberFormatted.
    writer.name("phoneNumberFormated")
    nullableStringAdapter.toJson(writer, value_.phoneNumberFormatted)
    writer.name("hasTelemedicine")
    booleanAdapter.toJson(writer, value_.hasTelemedicine)
    writer.name("hasTrackableNumber")
    booleanAdapter.toJson(writer, value_.hasTrackableNumber)
    writer.name("canShareWith")
    booleanAdapter.toJson(writer, value_.canShareWith)
    writer.name("zalnoRex")
    nullableZalnoRexResponseAdapter.toJson(writer, value_.zalnoRex)
    writer.endObject()
  }

  /**
   * 49 is the starting capacity and the exact length of the finished string: 21 characters, then
   * 27, then 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DoctorDetailsClinicResponse").append(')') }
}
