/*
 * Converts JSON objects to SurveyExitKeyResponse and back using Moshi. fromJson matches keys
 * against the options indices and delegates id and value to a nullable string adapter, the nested
 * asset object to an AssetResponse adapter from the same Moshi instance, and order to an Int
 * adapter. id, value and asset default to null, while order must be present and non-null or
 * fromJson throws. toJson writes id, value, asset and order in that order.
 */
package com.galrario.data.remote.models.clinicalTrial

import com.galrario.data.remote.models.asset.AssetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * public data class SurveyExitKeyResponse(
 *   public val id: String?,
 *   public val `value`: String?,
 *   public val asset: AssetResponse?,
 *   public val order: Int
 * )
 */
public class SurveyExitKeyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyExitKeyResponse>() {
  /**
   * Indices map to the when branches below: 0 id, 1 value, 2 asset, 3 order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "asset", "order")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableAssetResponseAdapter: JsonAdapter<AssetResponse?> =
      moshi.adapter(AssetResponse::class.java, emptySet(), "asset")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  public override fun fromJson(reader: JsonReader): SurveyExitKeyResponse {
    var id: String? = null
    var value_: String? = null
    var asset: AssetResponse? = null
    var order: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> value_ = nullableStringAdapter.fromJson(reader)
        // The delegate consumes the entire nested asset object, leaving the reader at the next key
        // of this object.
        2 -> asset = nullableAssetResponseAdapter.fromJson(reader)
        3 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards an unknown value of any depth, so extra nested data is ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyExitKeyResponse(
        id = id,
        value = value_,
        asset = asset,
        order = order ?: throw Util.missingProperty("order", "order", reader)
    )
  }

  /**
   * Rejects a null value; a null id, value or asset is still handed to its delegate after its name
   * is written.
   */
  public override fun toJson(writer: JsonWriter, value_: SurveyExitKeyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("asset")
    nullableAssetResponseAdapter.toJson(writer, value_.asset)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the result: 21 characters of prefix, 21 of type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SurveyExitKeyResponse").append(')')
  }
}
