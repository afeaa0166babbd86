/*
 * Converts SingleProdLog to and from a JSON object keyed dateTime, category and logValue. Reading
 * matches each key against a prebuilt option table and stores its value in a nullable local. All
 * three values are checked once the object closes. Writing emits the three keys in a fixed order
 * through one shared string adapter.
 */
package com.galrario.data.remote.models.diagnostic_logs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SingleProdLogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SingleProdLog>() {
  /**
   * The key order here fixes the indices 0, 1 and 2 that selectName returns in fromJson, so
   * reordering it without changing the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "category",
      "logValue")

  /**
   * One string adapter is shared by all three fields for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateTime")

  public override fun fromJson(reader: JsonReader): SingleProdLog {
    var dateTime: String? = null
    var category: String? = null
    var logValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null throws at once, a repeated key keeps its last value, and -1 means an
      // unrecognised key.
      when (reader.selectName(options)) {
        0 -> dateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTime",
            "dateTime", reader)
        1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        2 -> logValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logValue",
            "logValue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are detected only after the whole object is consumed, so {"dateTime":"x"} fails
    // here, reporting category first.
    reader.endObject()
    return SingleProdLog(
        dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        logValue = logValue ?: throw Util.missingProperty("logValue", "logValue", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SingleProdLog?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dateTime")
    stringAdapter.toJson(writer, value_.dateTime)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("logValue")
    stringAdapter.toJson(writer, value_.logValue)
    writer.endObject()
  }

  /**
   * The 35 is only an initial capacity for the builder.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SingleProdLog").append(')') }
}
