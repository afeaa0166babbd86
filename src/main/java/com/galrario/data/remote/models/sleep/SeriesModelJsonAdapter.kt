/*
 * Moshi adapter for SeriesModel. While reading, it records in a bit mask which of the four
 * defaulted fields arrived. If all four arrived, it calls the plain constructor. Otherwise it
 * reflectively calls the Kotlin defaults constructor with the mask, which fills in the absent
 * fields. That constructor is looked up once and cached for later calls.
 */
package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import kotlin.jvm.Volatile

public class SeriesModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SeriesModel>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("date", "level", "bedTime", "riseTime", "color")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(java.time.LocalDateTime::class.java, emptySet(), "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "level")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bedTime")

  private val cyrorenColorEnumAdapter: JsonAdapter<CyrorenColorEnum> =
      moshi.adapter(CyrorenColorEnum::class.java, emptySet(), "color")

  /**
   * The constructor is cached on first use, and volatile makes the write visible across threads. A
   * race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SeriesModel>? = null

  public override fun fromJson(reader: JsonReader): SeriesModel {
    var localDateTime: LocalDateTime? = null
    // level starts at 0 rather than null. When its key is missing, the mask bit stays set, so the
    // constructor ignores this value and applies the default.
    var level: Int? = 0
    var bedTime: String? = null
    var riseTime: String? = null
    var cyrorenColorEnum: CyrorenColorEnum? = null
    // All bits start set, and each defaulted field clears its own bit when read: date is bit 0,
    // level bit 1, bedTime bit 2 and riseTime bit 3. For example, reading only date and level
    // leaves 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localDateTime = localDateTimeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("date", "date", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          bedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bedTime", "bedTime",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          riseTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("riseTime",
              "riseTime", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        // color has no default, so it leaves the mask alone and is checked for presence after the
        // loop.
        4 -> {
          cyrorenColorEnum =
              cyrorenColorEnumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
              "color", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means bits 0 to 3 are all cleared, so every defaulted field was read and the !!
    // assertions hold.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are present.
      return SeriesModel(
          date = localDateTime!!,
          level = level!!,
          bedTime = bedTime!!,
          riseTime = riseTime!!,
          color = cyrorenColorEnum ?: throw Util.missingProperty("color", "color", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SeriesModel::class.java.getDeclaredConstructor(LocalDateTime::class.java,
              Integer.TYPE, String::class.java, String::class.java, CyrorenColorEnum::class.java,
              Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For each bit still set in the mask, the constructor discards the passed value, such as a
      // null bedTime, and uses the default instead. The final null fills the marker parameter.
      return localConstructor.newInstance(
          /* 0 date */localDateTime,
          /* 1 level */level,
          /* 2 bedTime */bedTime,
          /* 3 riseTime */riseTime,
          /* 4 color */cyrorenColorEnum ?: throw Util.missingProperty("color", "color", reader),
          /* 5 constructor marker flag */mask0,
          /* 6 constructor marker */null
          )
    }
  }

  /**
   * Every field is written, defaults included, so decoding this output takes the
   * direct-constructor path.
   */
  public override fun toJson(writer: JsonWriter, value_: SeriesModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    localDateTimeAdapter.toJson(writer, value_.date)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("bedTime")
    stringAdapter.toJson(writer, value_.bedTime)
    writer.name("riseTime")
    stringAdapter.toJson(writer, value_.riseTime)
    writer.name("color")
    cyrorenColorEnumAdapter.toJson(writer, value_.color)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SeriesModel").append(')') }
}
