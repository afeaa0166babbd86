/*
 * Reads and writes ClinicResponse objects as JSON objects with ten string fields, all handled by
 * one shared nullable String adapter. fromJson collects each recognised field into a local and
 * records in a bitmask whether doctorId was present. It then builds the object either through the
 * plain constructor or through a reflective defaults constructor that is looked up once and
 * cached. toJson writes all ten fields in a fixed order, nulls included.
 */
package com.galrario.data.remote.models.clinic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ClinicResponse].
 */
public class ClinicResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ClinicResponse>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson match
   * on those indexes, so adding or reordering a name means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address1",
      "address2", "city", "state", "zip", "emailAddress", "phoneNumber", "doctorId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")


  @Volatile
  private var constructorRef: Constructor<ClinicResponse>? = null

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ClinicResponse").append(')')
  }


  override fun fromJson(reader: JsonReader): ClinicResponse {
    // Every bit starts set, and a set bit asks the defaults constructor to use the declared
    // default for that parameter; only bit 9, for doctorId, is ever cleared.
    var mask0 = -1
    var id: String? = null
    var name: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var emailAddress: String? = null
    var phoneNumber: String? = null
    var doctorId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
            name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
            address1 = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
            address2 = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
            city = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
            state = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
            zip = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
            emailAddress = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
            phoneNumber = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
            doctorId = nullableStringAdapter.fromJson(reader)
          // 0xfffffdff clears bit 9. A JSON null for doctorId still clears it, so an explicit null
          // replaces the default rather than falling back to it.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips unknown names together with their whole values, nested objects included, so
          // extra fields do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: with doctorId present, mask0 is 0xfffffdff and the plain constructor runs; without
    // it, mask0 stays -1 and the else branch lets the default fill doctorId. Missing fields other
    // than doctorId are passed as null either way.
    return if (mask0 == 0xfffffdff.toInt()) {
      ClinicResponse(
        id = id,
        name = name,
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        zip = zip,
        emailAddress = emailAddress,
        phoneNumber = phoneNumber,
        doctorId = doctorId
      )
    } else {
      val constructor: Constructor<ClinicResponse> = this.constructorRef ?:
          ClinicResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the DefaultConstructorMarker slot that the synthetic constructor
      // requires.
      constructor.newInstance(
          /* id = */ id,
          /* name = */ name,
          /* address1 = */ address1,
          /* address2 = */ address2,
          /* city = */ city,
          /* state = */ state,
          /* zip = */ zip,
          /* emailAddress = */ emailAddress,
          /* phoneNumber = */ phoneNumber,
          /* doctorId = */ doctorId,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null)
    }
  }

  /**
   * Writing a null ClinicResponse is rejected here; callers that need to write null must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ClinicResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value.zip)
    writer.name("emailAddress")
    nullableStringAdapter.toJson(writer, value.emailAddress)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.name("doctorId")
    nullableStringAdapter.toJson(writer, value.doctorId)
    writer.endObject()
  }
}
