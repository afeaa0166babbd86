package com.galrario.data.remote.models.sleep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED FILE – do not edit.
 */
public class CyrorenSleepConsistencyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CyrorenSleepConsistencyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("averageBedTime",
      "averageRiseTime", "earliestBedTime", "latestRiseTime", "greatSleepDayCount", "lastNightData",
      "series")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "averageBedTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "greatSleepDayCount")

  private val lastNightDataAdapter: JsonAdapter<LastNightData> =
      moshi.adapter(LastNightData::class.java, emptySet(), "lastNightData")

  private val listOfSeriesModelAdapter: JsonAdapter<List<SeriesModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SeriesModel::class.java),
      emptySet(), "series")

  @Volatile
  private var constructorRef: Constructor<CyrorenSleepConsistencyResponse>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CyrorenSleepConsistencyResponse").append(')') }

  override fun fromJson(reader: JsonReader): CyrorenSleepConsistencyResponse {
    var averageBedTime: String? = null
    var averageRiseTime: String? = null
    var earliestBedTime: String? = null
    var latestRiseTime: String? = null
    var greatSleepDayCount: Int? = 0
    var lastNightData: LastNightData? = null
    var series: List<SeriesModel>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          averageBedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("averageBedTime",
                "averageBedTime", reader)
          mask = mask and 0x01.inv()
        }
        1 -> {
          averageRiseTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("averageRiseTime",
                "averageRiseTime", reader)
          mask = mask and 0x02.inv()
        }
        2 -> {
          earliestBedTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earliestBedTime",
                "earliestBedTime", reader)
          mask = mask and 0x04.inv()
        }
        3 -> {
          latestRiseTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latestRiseTime",
                "latestRiseTime", reader)
          mask = mask and 0x08.inv()
        }
        4 -> {
          greatSleepDayCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("greatSleepDayCount",
                "greatSleepDayCount", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          lastNightData = lastNightDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastNightData",
                "lastNightData", reader)
        }
        6 -> {
          series = listOfSeriesModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series",
                "series", reader)
          mask = mask and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xffffffa0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CyrorenSleepConsistencyResponse(
          averageBedTime = averageBedTime as String,
          averageRiseTime = averageRiseTime as String,
          earliestBedTime = earliestBedTime as String,
          latestRiseTime = latestRiseTime as String,
          greatSleepDayCount = greatSleepDayCount as Int,
          lastNightData = lastNightData ?: throw Util.missingProperty("lastNightData",
              "lastNightData", reader),
          series = series as List<SeriesModel>
      )
    }
    // Reflectively invoke the synthetic defaults constructor (to use optimized defaults)
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        CyrorenSleepConsistencyResponse::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        LastNightData::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
        averageBedTime,
        averageRiseTime,
        earliestBedTime,
        latestRiseTime,
        greatSleepDayCount,
        lastNightData ?: throw Util.missingProperty("lastNightData", "lastNightData", reader),
        series,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CyrorenSleepConsistencyResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("averageBedTime")
    stringAdapter.toJson(writer, value_.averageBedTime)
    writer.name("averageRiseTime")
    stringAdapter.toJson(writer, value_.averageRiseTime)
    writer.name("earliestBedTime")
    stringAdapter.toJson(writer, value_.earliestBedTime)
    writer.name("latestRiseTime")
    stringAdapter.toJson(writer, value_.latestRiseTime)
    writer.name("greatSleepDayCount")
    intAdapter.toJson(writer, value_.greatSleepDayCount)
    writer.name("lastNightData")
    lastNightDataAdapter.toJson(writer, value_.lastNightData)
    writer.name("series")
    listOfSeriesModelAdapter.toJson(writer, value_.series)
    writer.endObject()
  }
}
