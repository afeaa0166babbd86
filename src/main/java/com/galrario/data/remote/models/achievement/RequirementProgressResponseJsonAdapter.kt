/*
 * Converts RequirementProgressResponse objects to and from JSON with Moshi. fromJson reads the
 * object's keys once and matches each against the options table by index. It then sends the value
 * to one of four nullable adapters built from the Moshi instance, and the eight string fields
 * share one of them. Every field is nullable, so absent keys stay null and no key is required.
 * toJson writes the same ten keys in the table's order.
 */
package com.galrario.data.remote.models.achievement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RequirementProgressResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequirementProgressResponse>() {
  /**
   * Each name's position is the index selectName returns, so the when branches in fromJson must
   * match this order; for example "badgeId" is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "completedDate",
      "description", "completedTitle", "completedSubtitle", "completedDescription", "badgeId",
      "isSeen", "completionOrder")

  /**
   * The trailing name only labels the adapter; this instance serves all eight string fields, not
   * just id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableRequirementTypeAdapter: JsonAdapter<RequirementType?> =
      moshi.adapter(RequirementType::class.java, emptySet(), "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSeen")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "completionOrder")

  public override fun fromJson(reader: JsonReader): RequirementProgressResponse {
    var id: String? = null
    var type: RequirementType? = null
    var completedDate: String? = null
    var description: String? = null
    var completedTitle: String? = null
    var completedSubtitle: String? = null
    var completedDescription: String? = null
    var badgeId: String? = null
    var isSeen: Boolean? = null
    var completionOrder: Int? = null
    // A key repeated in the input is read again and the later value wins, since each branch just
    // reassigns its local.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)

        1 -> type = nullableRequirementTypeAdapter.fromJson(reader)

        2 -> completedDate = nullableStringAdapter.fromJson(reader)

        3 -> description = nullableStringAdapter.fromJson(reader)

        4 -> completedTitle = nullableStringAdapter.fromJson(reader)

        5 -> completedSubtitle = nullableStringAdapter.fromJson(reader)

        6 -> completedDescription = nullableStringAdapter.fromJson(reader)

        7 -> badgeId = nullableStringAdapter.fromJson(reader)

        8 -> isSeen = nullableBooleanAdapter.fromJson(reader)

        9 -> completionOrder = nullableIntAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names outside the options table are consumed and discarded, so extra fields never fail
          // the parse.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader positioned after this object for the caller.
    reader.endObject()
    return RequirementProgressResponse(
        id = id,
        type = type,
        completedDate = completedDate,
        description = description,
        completedTitle = completedTitle,
        completedSubtitle = completedSubtitle,
        completedDescription = completedDescription,
        badgeId = badgeId,
        isSeen = isSeen,
        completionOrder = completionOrder
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RequirementProgressResponse?) {
    if (value_ == null) {
      // A top-level null is rejected here; wrapping with nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Null fields reach nullValue, so whether their keys appear depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.id)

    writer.name("type")
    nullableRequirementTypeAdapter.toJson(writer, value_.type)

    writer.name("completedDate")
    nullableStringAdapter.toJson(writer, value_.completedDate)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)

    writer.name("completedTitle")
    nullableStringAdapter.toJson(writer, value_.completedTitle)

    writer.name("completedSubtitle")
    nullableStringAdapter.toJson(writer, value_.completedSubtitle)

    writer.name("completedDescription")
    nullableStringAdapter.toJson(writer, value_.completedDescription)

    writer.name("badgeId")
    nullableStringAdapter.toJson(writer, value_.badgeId)

    writer.name("isSeen")
    nullableBooleanAdapter.toJson(writer, value_.isSeen)

    writer.name("completionOrder")
    nullableIntAdapter.toJson(writer, value_.completionOrder)

    writer.endObject()
  }

  /**
   * 49 is the exact result length: 21 prefix characters, 27 for the class name, one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RequirementProgressResponse").append(')') }
}
