/*
 * Converts CareTeamDetailsResponse to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name table and reads its value with a child adapter for that type. It records
 * which of the fifteen fields were present in a bitmask. It then builds the object directly, or,
 * when some keys were absent, through a cached reflective constructor so that the class's own
 * defaults fill the gaps. toJson writes all fifteen fields in the same order as the name table.
 */
package com.galrario.data.remote.models.doctor

import com.galrario.data.remote.models.user.ZalnoRexForClinicResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CareTeamDetailsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CareTeamDetailsResponse>() {
  /**
   * Positions in this list are the indices selectName returns and the when branches in fromJson
   * match on them; inserting or reordering a name means the branch numbers and mask bits must move
   * with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zalnoRex",
      "doctors", "hasTelemedicine", "latitude", "longitude", "hasTrackableNumber", "id", "name",
      "address1", "address2", "city", "state", "zip", "emailAddress", "phoneNumber")

  private val nullableZalnoRexForClinicResponseAdapter: JsonAdapter<ZalnoRexForClinicResponse?>
      = moshi.adapter(ZalnoRexForClinicResponse::class.java, emptySet(), "zalnoRex")

  private val listOfDoctorResponseAdapter: JsonAdapter<List<DoctorResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DoctorResponse::class.java),
      emptySet(), "doctors")

  /**
   * Each child adapter is shared by every field of its type: this one serves hasTelemedicine and
   * hasTrackableNumber, the Double one serves both coordinates, and the String one serves nine
   * fields. The trailing name is just the first field listed, not a limit.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "hasTelemedicine")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "latitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<CareTeamDetailsResponse>? = null

  override fun fromJson(reader: JsonReader): CareTeamDetailsResponse {
    var zalnoRex: ZalnoRexForClinicResponse? = null
    var doctors: List<DoctorResponse>? = null
    var hasTelemedicine: Boolean? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var hasTrackableNumber: Boolean? = null
    var id: String? = null
    var name: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var emailAddress: String? = null
    var phoneNumber: String? = null
    // Starts with every bit set, and reading field n clears bit 1 shl n, so a bit still set marks
    // an absent key. A key present with a JSON null still clears its bit, so that field becomes
    // null rather than its default. When a key repeats, the later value overwrites the earlier
    // one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          zalnoRex = nullableZalnoRexForClinicResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          doctors = listOfDoctorResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("doctors", "doctors", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          hasTelemedicine = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          hasTrackableNumber = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          address1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          zip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          emailAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is -1 with its low 15 bits cleared, which means every key was seen. For example,
    // JSON with every key but "zip" leaves bit 12 set, giving mask0 = 0xffff9000. The reflective
    // branch then runs, and zip takes the default declared in CareTeamDetailsResponse.
    return if (mask0 == 0xffff8000.toInt()) {
      // All parameters are set, invoke the constructor directly
      CareTeamDetailsResponse(
          zalnoRex = zalnoRex,
          doctors = doctors!!,
          hasTelemedicine = hasTelemedicine,
          latitude = latitude,
          longitude = longitude,
          hasTrackableNumber = hasTrackableNumber,
          id = id,
          name = name,
          address1 = address1,
          address2 = address2,
          city = city,
          state = state,
          zip = zip,
          emailAddress = emailAddress,
          phoneNumber = phoneNumber
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CareTeamDetailsResponse> = this.constructorRef ?:
          CareTeamDetailsResponse::class.java.getDeclaredConstructor(
          ZalnoRexForClinicResponse::class.java, List::class.java,
          Boolean::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // This parameter list must match the class's defaults constructor exactly: the 15 field
          // types, then the Int mask, then the marker. Adding or reordering a field changes it.
          this.constructorRef = it
      }
      // mask0 tells that constructor which arguments to replace with defaults, and the final null
      // fills the marker parameter.
      localConstructor.newInstance(
          zalnoRex,
          doctors,
          hasTelemedicine,
          latitude,
          longitude,
          hasTrackableNumber,
          id,
          name,
          address1,
          address2,
          city,
          state,
          zip,
          emailAddress,
          phoneNumber,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every field, nulls included, and whether null entries appear in the output depends on
   * the writer's serializeNulls setting. A null value_ itself is rejected here; wrapping the
   * adapter with nullSafe() is how null top-level values are allowed.
   */
  override fun toJson(writer: JsonWriter, value_: CareTeamDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zalnoRex")
    nullableZalnoRexForClinicResponseAdapter.toJson(writer, value_.zalnoRex)
    writer.name("doctors")
    listOfDoctorResponseAdapter.toJson(writer, value_.doctors)
    writer.name("hasTelemedicine")
    nullableBooleanAdapter.toJson(writer, value_.hasTelemedicine)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("hasTrackableNumber")
    nullableBooleanAdapter.toJson(writer, value_.hasTrackableNumber)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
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
    writer.endObject()
  }

  /**
   * The 45 is only the builder's starting capacity for this short label.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CareTeamDetailsResponse").append(')') }
}
