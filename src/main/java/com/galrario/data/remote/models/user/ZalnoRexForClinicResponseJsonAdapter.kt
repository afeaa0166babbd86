package com.galrario.data.remote.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.zalnorex.usecase.InitiationSource
import app.zalnorex.usecase.RequestStatus
import java.lang.reflect.Constructor
import java.time.LocalDateTime

/**
 * Moshi adapter for ZalnoRexForClinicResponse. Reading accepts fields in any order and skips
 * unknown names. Writing always emits all eight names, including nulls.
 */
class ZalnoRexForClinicResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZalnoRexForClinicResponse>() {
  /**
   * The index of each name here is the branch number matched in fromJson, so reordering this list
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("doctorName",
      "initialSharingClinicName", "isOnlyZalnoRex", "userZalnoRexId",
      "zalnoRexType", "status", "statusUpdatedDate", "deletedOn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "doctorName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isOnlyZalnoRex")

  /**
   * Non-null adapter. A JSON null for this field is rejected explicitly in fromJson rather than
   * stored.
   */
  private val zalnoRexTypeAdapter: JsonAdapter<InitiationSource> =
      moshi.adapter(InitiationSource::class.java, emptySet(), "zalnoRexType")

  private val zalnoRexStatusAdapter: JsonAdapter<RequestStatus> =
      moshi.adapter(RequestStatus::class.java, emptySet(), "zalnoRexStatus")

  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "statusUpdatedDate")

  /**
   * Caches the reflective constructor. If two threads race, both look up the same constructor, so
   * overwriting is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<ZalnoRexForClinicResponse>? = null

  override fun fromJson(reader: JsonReader): ZalnoRexForClinicResponse {
    var doctorName: String? = null
    var initialSharingClinicName: String? = null
    var isOnlyZalnoRex: Boolean? = null
    var userZalnoRexId: String? = null
    var zalnoRexType: InitiationSource? = null
    var zalnoRexStatus: RequestStatus? = null
    var statusUpdatedDate: LocalDateTime? = null
    var deletedOn: LocalDateTime? = null
    // Starts with all bits set. Reading a field with a default clears its bit (doctorName 1,
    // initialSharingClinicName 2, isOnlyZalnoRex 4, userZalnoRexId 8, status 0x20,
    // statusUpdatedDate 0x40, deletedOn 0x80). zalnoRexType (0x10) has no default, so its
    // bit is never cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          doctorName = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }

        1 -> {
          initialSharingClinicName = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }

        2 -> {
          isOnlyZalnoRex = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }

        3 -> {
          userZalnoRexId = this.nullableStringAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }

        4 -> {
          zalnoRexType = this.zalnoRexTypeAdapter.fromJson(reader)
          // A present-but-null value fails here as unexpectedNull. An absent field fails later as
          // missingProperty.
          if (zalnoRexType == null) {
            throw Util.unexpectedNull("zalnoRexType", "zalnoRexType", reader)
          }
        }

        5 -> {
          zalnoRexStatus = this.zalnoRexStatusAdapter.fromJson(reader)
          if (zalnoRexStatus == null) {
            throw Util.unexpectedNull("zalnoRexStatus", "status", reader)
          }
          // The bit is cleared only after the null check, so a cleared 0x20 bit guarantees
          // zalnoRexStatus is non-null.
          mask = mask and (0x20.inv())
        }

        6 -> {
          statusUpdatedDate = this.nullableLocalDateTimeAdapter.fromJson(reader)
          mask = mask and (0x40.inv())
        }

        7 -> {
          deletedOn = this.nullableLocalDateTimeAdapter.fromJson(reader)
          mask = mask and (0x80.inv())
        }

        -1 -> {
          // An unknown name needs both calls: skipping only the name would leave its value to be
          // read as the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFF10 means every defaulted field appeared and only the 0x10 bit remains. For example,
    // if deletedOn is missing, the mask is 0xFFFFFF90, and the reflective path runs instead.
    if (mask == 0xFFFFFF10.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (zalnoRexType == null) {
        throw Util.missingProperty("zalnoRexType", "zalnoRexType", reader)
      }
      // The 0x20 bit is clear on this path, so the status adapter returned a non-null value and !!
      // cannot throw.
      return ZalnoRexForClinicResponse(
          doctorName,
          initialSharingClinicName,
          isOnlyZalnoRex,
          userZalnoRexId,
          zalnoRexType,
          zalnoRexStatus!!,
          statusUpdatedDate,
          deletedOn
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<ZalnoRexForClinicResponse> =
        this.constructorRef ?: ZalnoRexForClinicResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
        InitiationSource::class.java, RequestStatus::class.java, LocalDateTime::class.java,
        LocalDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
    // Checked on both paths because zalnoRexType has no default for the synthetic
    // constructor to fill.
    if (zalnoRexType == null) {
      throw Util.missingProperty("zalnoRexType", "zalnoRexType", reader)
    }
    // Arguments whose mask bit is still set are replaced by their declared defaults. A null
    // zalnoRexStatus is passed only when "status" was absent. The trailing null fills the
    // marker parameter.
    return localConstructor.newInstance(
        doctorName,
        initialSharingClinicName,
        isOnlyZalnoRex,
        userZalnoRexId,
        zalnoRexType,
        zalnoRexStatus,
        statusUpdatedDate,
        deletedOn,
        mask,
        null
    )
  }

  /**
   * Null is rejected rather than written, so callers needing nullable output must wrap the adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ZalnoRexForClinicResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doctorName")
    this.nullableStringAdapter.toJson(writer, value_.doctorName)
    writer.name("initialSharingClinicName")
    this.nullableStringAdapter.toJson(writer, value_.initialSharingClinicName)
    writer.name("isOnlyZalnoRex")
    this.nullableBooleanAdapter.toJson(writer, value_.isOnlyZalnoRex)
    writer.name("userZalnoRexId")
    this.nullableStringAdapter.toJson(writer, value_.userZalnoRexId)
    writer.name("zalnoRexType")
    this.zalnoRexTypeAdapter.toJson(writer, value_.zalnoRexType)
    writer.name("status")
    this.zalnoRexStatusAdapter.toJson(writer, value_.zalnoRexStatus)
    writer.name("statusUpdatedDate")
    this.nullableLocalDateTimeAdapter.toJson(writer, value_.statusUpdatedDate)
    writer.name("deletedOn")
    this.nullableLocalDateTimeAdapter.toJson(writer, value_.deletedOn)
    writer.endObject()
  }

  /**
   * Capacity 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for ')'.
   */
  override fun toString(): String =
      buildString(53) {
        append("GeneratedJsonAdapter(").append("ZalnoRexForClinicResponse").append(')')
      }
}
