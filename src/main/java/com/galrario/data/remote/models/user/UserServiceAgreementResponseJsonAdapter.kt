/*
 * Reads and writes UserServiceAgreementResponse as a JSON object through Moshi, following the same
 * pattern as the UserResponse adapter. fromJson matches names against a four-entry table by index
 * into locals that start as null, and toJson writes all four names in order.
 * UserResponseJsonAdapter reaches this class through its
 * nullableUserServiceAgreementResponseAdapter delegate.
 */
package com.galrario.data.remote.models.user

import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserServiceAgreementResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserServiceAgreementResponse>() {
  /**
   * The order must match the when branches in fromJson: id is 0, version 1, date 2 and type 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "version", "date", "type")

  /**
   * Shared by id and date.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "version")

  private val nullableServiceAgreementTypeAdapter: JsonAdapter<ServiceAgreementType?> =
      moshi.adapter(ServiceAgreementType::class.java, emptySet(), "type")

  /**
   * Nothing is required, so {} gives all four fields null, and a repeated name keeps its last
   * value.
   */
  public override fun fromJson(reader: JsonReader): UserServiceAgreementResponse {
    var id: String? = null
    var version: Double? = null
    var date: String? = null
    var type: ServiceAgreementType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> version = nullableDoubleAdapter.fromJson(reader)
        2 -> date = nullableStringAdapter.fromJson(reader)
        3 -> type = nullableServiceAgreementTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next name, since selectName leaves
          // an unmatched name unread.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserServiceAgreementResponse(
        id = id,
        version = version,
        date = date,
        type = type,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserServiceAgreementResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("version")
    nullableDoubleAdapter.toJson(writer, value_.version)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("type")
    nullableServiceAgreementTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 50 is the exact length: 21 for "GeneratedJsonAdapter(", 28 for "UserServiceAgreementResponse"
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UserServiceAgreementResponse").append(')') }
}
