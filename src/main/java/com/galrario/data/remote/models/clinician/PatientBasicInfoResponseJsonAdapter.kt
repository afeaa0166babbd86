/*
 * Reads and writes PatientBasicInfoResponse as a JSON object of six keys. fromJson matches each
 * name against the options table by position, so the order in options must agree with the when
 * branches 0 to 5; unmatched names are skipped along with their values. The id goes through an Int
 * adapter and is checked twice: once for an explicit null, and once for absence after the object
 * closes. The five strings share one nullable String adapter, and toJson writes all six keys in a
 * fixed order.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PatientBasicInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientBasicInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
      "birthday", "specifiedId", "deIdentifiedId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  override fun fromJson(reader: JsonReader): PatientBasicInfoResponse {
    // Boxed and null so that a missing id can be told apart from any real value, including 0.
    var id: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var birthday: String? = null
    var specifiedId: String? = null
    var deIdentifiedId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "id": null fails here with an error naming the field, rather than leaving
        // the id unset.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> birthday = nullableStringAdapter.fromJson(reader)
        4 -> specifiedId = nullableStringAdapter.fromJson(reader)
        5 -> deIdentifiedId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with a null id means the key never appeared; missing strings simply stay null.
    return PatientBasicInfoResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        firstName = firstName,
        lastName = lastName,
        birthday = birthday,
        specifiedId = specifiedId,
        deIdentifiedId = deIdentifiedId
    )
  }

  override fun toJson(writer: JsonWriter, value_: PatientBasicInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("specifiedId")
    nullableStringAdapter.toJson(writer, value_.specifiedId)
    writer.name("deIdentifiedId")
    nullableStringAdapter.toJson(writer, value_.deIdentifiedId)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PatientBasicInfoResponse").append(')')
  }
}
