/*
 * Converts FilterBySectionIdRequest to and from a JSON object with one sectionIds array, passing
 * the list itself to a Moshi adapter for List<String>. Reading walks the object's names, keeps
 * sectionIds and skips every other name with its value. It builds the request only if that key was
 * present and not null.
 */
package com.galrario.data.remote.models.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FilterBySectionIdRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FilterBySectionIdRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sectionIds")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "sectionIds")

  override fun fromJson(reader: JsonReader): FilterBySectionIdRequest {
    var sectionIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, while a missing key is caught only after the loop.
        0 -> sectionIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionIds", "sectionIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If sectionIds never appeared, the variable is still null and a missing-property error is
    // thrown.
    return FilterBySectionIdRequest(
        sectionIds = sectionIds ?: throw Util.missingProperty("sectionIds", "sectionIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterBySectionIdRequest?) {
    if (value_ == null) {
      // A bare null cannot be written; callers must wrap the adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sectionIds")
    listOfStringAdapter.toJson(writer, value_.sectionIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FilterBySectionIdRequest").append(')') }
}
