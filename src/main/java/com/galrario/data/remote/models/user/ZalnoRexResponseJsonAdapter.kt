/*
 * Converts ZalnoRexResponse to and from JSON with Moshi, matching keys against the twelve names in
 * options. fromJson accepts fields in any order, skips unknown names, and records which fields
 * appeared in a bit mask. It then calls either the primary constructor or the Kotlin defaults
 * constructor, so that absent fields receive their declared defaults. The per-type delegate
 * adapters are fetched from Moshi once, when this adapter is built, and toJson writes every field
 * by name in declaration order.
 */
package com.galrario.data.remote.models.user

import com.galrario.data.remote.models.clinic.ClinicResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus

class ZalnoRexResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZalnoRexResponse>() {
  /**
   * selectName returns the position of a name in this list, and fromJson clears mask bit i for
   * index i. The order must therefore match both the when branches and the constructor parameter
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "doctorName", "isAccepted", "isSeen", "initialSharingClinicId",
      "initialSharingClinicName", "status", "statusUpdatedDate", "failureReason",
      "type", "deletedOn", "clinic")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by doctorName, initialSharingClinicId, initialSharingClinicName and failureReason.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "doctorName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAccepted")

  private val nullableZalnoRexStatusAdapter: JsonAdapter<RequestStatus?> =
      moshi.adapter(RequestStatus::class.java, emptySet(), "status")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "statusUpdatedDate")

  private val zalnoRexTypeAdapter: JsonAdapter<InitiationSource> =
      moshi.adapter(InitiationSource::class.java, emptySet(), "type")

  private val nullableClinicResponseAdapter: JsonAdapter<ClinicResponse?> =
      moshi.adapter(ClinicResponse::class.java, emptySet(), "clinic")

  @Volatile
  private var constructorRef: Constructor<ZalnoRexResponse>? = null

  override fun fromJson(reader: JsonReader): ZalnoRexResponse {
    var id: String? = null
    var doctorName: String? = null
    var isAccepted: Boolean? = null
    var isSeen: Boolean? = null
    var initialSharingClinicId: String? = null
    var initialSharingClinicName: String? = null
    var status: RequestStatus? = null
    var statusUpdatedDate: LocalDateTime? = null
    var failureReason: String? = null
    var type: InitiationSource? = null
    var deletedOn: LocalDateTime? = null
    var clinic: ClinicResponse? = null
    // All 32 bits start set, and bit i stays set until the field at options index i has been read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for id fails here, while a missing id key skips this branch and
          // later takes the default.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          // 0xfffffffe is -1 with only bit 0 off, so this clears the bit for id; each later branch
          // clears the next bit up.
          mask = mask.and(0xfffffffe.toInt())
        }
        1 -> {
          doctorName = nullableStringAdapter.fromJson(reader)
          mask = mask.and(0xfffffffd.toInt())
        }
        2 -> {
          isAccepted = nullableBooleanAdapter.fromJson(reader)
          mask = mask.and(0xfffffffb.toInt())
        }
        3 -> {
          isSeen = nullableBooleanAdapter.fromJson(reader)
          mask = mask.and(0xfffffff7.toInt())
        }
        4 -> {
          initialSharingClinicId = nullableStringAdapter.fromJson(reader)
          mask = mask.and(0xffffffef.toInt())
        }
        5 -> {
          initialSharingClinicName = nullableStringAdapter.fromJson(reader)
          mask = mask.and(0xffffffdf.toInt())
        }
        6 -> {
          status = nullableZalnoRexStatusAdapter.fromJson(reader)
          mask = mask.and(0xffffffbf.toInt())
        }
        7 -> {
          statusUpdatedDate = nullableLocalDateTimeAdapter.fromJson(reader)
          mask = mask.and(0xffffff7f.toInt())
        }
        8 -> {
          failureReason = nullableStringAdapter.fromJson(reader)
          mask = mask.and(0xfffffeff.toInt())
        }
        9 -> {
          type = zalnoRexTypeAdapter.fromJson(reader)
          // As with id, a JSON null for type is rejected, while an absent key leaves bit 9 set so
          // the default UserInitiated applies.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask = mask.and(0xfffffdff.toInt())
        }
        10 -> {
          deletedOn = nullableLocalDateTimeAdapter.fromJson(reader)
          mask = mask.and(0xfffffbff.toInt())
        }
        11 -> {
          clinic = nullableClinicResponseAdapter.fromJson(reader)
          mask = mask.and(0xfffff7ff.toInt())
        }
      }
    }
    reader.endObject()
    // 0xfffff000 has exactly the low twelve bits clear, meaning every key was present, and the
    // null checks above make the id and type casts hold. Example: a payload with only id and type
    // clears bits 0 and 9, leaving 0xfffffdfe, so the else branch runs.
    if (mask == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ZalnoRexResponse(
          id as String,
          doctorName,
          isAccepted,
          isSeen,
          initialSharingClinicId,
          initialSharingClinicName,
          status,
          statusUpdatedDate,
          failureReason,
          type as InitiationSource,
          deletedOn,
          clinic
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ZalnoRexResponse> =
          this.constructorRef ?:
          ZalnoRexResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              String::class.java, String::class.java, RequestStatus::class.java,
              LocalDateTime::class.java, String::class.java, InitiationSource::class.java,
              LocalDateTime::class.java, ClinicResponse::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The synthetic constructor uses the default for every parameter whose mask bit is still
      // set, ignoring the null passed for it. The trailing null fills the DefaultConstructorMarker
      // slot.
      return localConstructor.newInstance(
          id,
          doctorName,
          isAccepted,
          isSeen,
          initialSharingClinicId,
          initialSharingClinicName,
          status,
          statusUpdatedDate,
          failureReason,
          type,
          deletedOn,
          clinic,
          mask,
          null
      )
    }
  }

  /**
   * Writes all twelve names in fixed order, whatever keys the source JSON had. Whether null values
   * actually appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ZalnoRexResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("doctorName")
    nullableStringAdapter.toJson(writer, value_.doctorName)
    writer.name("isAccepted")
    nullableBooleanAdapter.toJson(writer, value_.isAccepted)
    writer.name("isSeen")
    nullableBooleanAdapter.toJson(writer, value_.isSeen)
    writer.name("initialSharingClinicId")
    nullableStringAdapter.toJson(writer, value_.initialSharingClinicId)
    writer.name("initialSharingClinicName")
    nullableStringAdapter.toJson(writer, value_.initialSharingClinicName)
    writer.name("status")
    nullableZalnoRexStatusAdapter.toJson(writer, value_.status)
    writer.name("statusUpdatedDate")
    nullableLocalDateTimeAdapter.toJson(writer, value_.statusUpdatedDate)
    writer.name("failureReason")
    nullableStringAdapter.toJson(writer, value_.failureReason)
    writer.name("type")
    zalnoRexTypeAdapter.toJson(writer, value_.type)
    writer.name("deletedOn")
    nullableLocalDateTimeAdapter.toJson(writer, value_.deletedOn)
    writer.name("clinic")
    nullableClinicResponseAdapter.toJson(writer, value_.clinic)
    writer.endObject()
  }

  /**
   * 44 only presizes the builder's buffer.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ZalnoRexResponse")
      append(')')
  }
}
