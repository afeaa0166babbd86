/*
 * Reads and writes the single isSeen flag of UpdateAchievementRequest with Moshi. It uses a
 * non-null Boolean adapter, so fromJson tells an absent key apart from an explicit null.
 */
package com.galrario.data.remote.models.achievement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateAchievementRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateAchievementRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isSeen")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSeen")

  public override fun fromJson(reader: JsonReader): UpdateAchievementRequest {
    var isSeen: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "isSeen": null fails with a JsonDataException naming the path, rather than
        // falling back to the default.
        0 -> isSeen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSeen",
            "isSeen", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves the local null and the elvis restores the constructor default, so {}
    // parses as isSeen = true.
    return UpdateAchievementRequest(
        isSeen = isSeen ?: true
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateAchievementRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSeen")
    booleanAdapter.toJson(writer, value_.isSeen)
    writer.endObject()
  }

  /**
   * 46 = 21 prefix characters + 24 for the class name + 1 parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateAchievementRequest").append(')') }
}
