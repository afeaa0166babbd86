/*
 * Converts between JSON and LastNightData using Moshi. fromJson reads level, levelAsString and
 * color, rejects explicit nulls, and uses a bit mask to record which of the two defaulted
 * properties were present. If both were present, it calls the constructor directly. Otherwise it
 * reflectively calls Kotlin's defaults constructor, which takes the mask and fills in the missing
 * values. A missing color fails in either path.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LastNightDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LastNightData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("level", "levelAsString", "color")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "level")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "levelAsString")

  private val cyrorenColorEnumAdapter: JsonAdapter<CyrorenColorEnum> =
      moshi.adapter(CyrorenColorEnum::class.java, emptySet(), "color")

  @Volatile
  private var constructorRef: Constructor<LastNightData>? = null

  override fun fromJson(reader: JsonReader): LastNightData {
    var level: Int? = 0
    var levelAsString: String? = null
    var color: CyrorenColorEnum? = null
    // Bits still set mark parameters that fall back to their defaults.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
          // Clearing bit 0 marks level as supplied; bit 1 below does the same for levelAsString.
          mask = mask and 0x00000001.inv()
        }

        1 -> {
          levelAsString = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelAsString",
              "levelAsString", reader)
          mask = mask and 0x00000002.inv()
        }

        // color leaves the mask unchanged because it has no default, so a missing color is caught
        // after the loop instead.
        2 -> color = cyrorenColorEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
            "color", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    
    // 0xfffffffc has only bits 0 and 1 cleared, so equality means both defaulted properties were
    // read. For example, JSON with only level and color leaves the mask at 0xfffffffe, so the else
    // branch runs and levelAsString receives its default.
    return if (mask == 0xfffffffc.toInt()) {
        LastNightData(
            level= level!!,
            levelAsString = levelAsString as String,
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    } else {
      // The parameter list is the three properties, then the int mask, then the marker type; the
      // trailing null passed for the marker is what Kotlin's defaults constructor expects.
      val localConstructor = constructorRef ?:
          LastNightData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, CyrorenColorEnum::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      localConstructor.newInstance(
          level,
          levelAsString,
          color ?: throw Util.missingProperty("color", "color", reader),
          mask,
          null
      )
    }
  }

  /**
   * All three properties are non-null in the model, so each one is written unconditionally.
   */
  override fun toJson(writer: JsonWriter, `value_`: LastNightData?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    intAdapter.toJson(writer, `value_`.level)
    writer.name("levelAsString")
    stringAdapter.toJson(writer, `value_`.levelAsString)
    writer.name("color")
    cyrorenColorEnumAdapter.toJson(writer, `value_`.color)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the label: 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LastNightData").append(')')
    }
}
