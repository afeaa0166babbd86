/*
 * Maps OrderedReferencesRequest to a JSON object with reference and order keys and back. fromJson
 * matches each name by its index in options (0 reference, 1 order) and skips any other name with
 * its value. After endObject it requires that order was seen. toJson writes both keys in that
 * order.
 */
package com.galrario.data.remote.models.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OrderedReferencesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderedReferencesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reference", "order")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "reference")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "order")

  override fun fromJson(reader: JsonReader): OrderedReferencesRequest {
    var reference: String? = null
    // A nullable Int tracks whether order was read; a primitive int could not show its absence.
    var order: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null or an absent key both leave reference null.
        0 -> reference = nullableStringAdapter.fromJson(reader)
        1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderedReferencesRequest(
        reference = reference,
        order = order ?: throw Util.missingProperty("order", "order", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderedReferencesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reference")
    nullableStringAdapter.toJson(writer, value_.reference)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OrderedReferencesRequest").append(')') }
}
