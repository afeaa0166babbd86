/*
 * Converts BaseArticleResponse to and from a JSON object with Moshi, passing each field to a
 * sub-adapter obtained once at construction. Reading collects fields in any order, skips unknown
 * keys and requires "date". Writing emits all three keys in a fixed order.
 */
package com.galrario.data.remote.models

import com.galrario.data.remote.models.article.ArticleResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

class BaseArticleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseArticleResponse>() {
  /**
   * The position of each name here is the index selectName returns, so this list must stay in step
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "added", "deleted")

  /**
   * The lookup happens at construction, so the Moshi instance must be able to supply a
   * LocalDateTime adapter.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "date")

  private val nullableListOfArticleResponseAdapter:
      JsonAdapter<List<ArticleResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleResponse::class.java), emptySet(), "added")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "deleted")

  override fun fromJson(reader: JsonReader): BaseArticleResponse {
    var date: LocalDateTime? = null
    var added: List<ArticleResponse>? = null
    var deleted: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null "date" fails here, while an absent one fails after the loop; a
        // repeated key keeps its last value.
        0 -> date = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
            "date", reader)
        1 -> added = nullableListOfArticleResponseAdapter.fromJson(reader)
        2 -> deleted = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // "added" and "deleted" stay null when absent, so callers see null rather than an empty list.
    return BaseArticleResponse(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        added = added,
        deleted = deleted
    )
  }

  override fun toJson(writer: JsonWriter, value_: BaseArticleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    localDateTimeAdapter.toJson(writer, value_.date)
    writer.name("added")
    nullableListOfArticleResponseAdapter.toJson(writer, value_.added)
    writer.name("deleted")
    nullableListOfStringAdapter.toJson(writer, value_.deleted)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BaseArticleResponse").append(')') }
}
