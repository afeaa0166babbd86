/*
 * Converts ZalnoRexRequest to and from a JSON object through Moshi. fromJson reads names in any
 * order and marks each one seen in a bitmask. It then calls the plain constructor if all four were
 * present, or the synthetic defaults constructor otherwise. toJson writes every key, nulls
 * included.
 */
package com.galrario.data.remote.models.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.zalnorex.usecase.RequestStatus
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ZalnoRexRequest. All four fields have defaults, so no field is ever
 * required.
 */
class ZalnoRexRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZalnoRexRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isCancelled", "isAccepted",
      "isSeen", "status")

  /**
   * The three flag fields share this one nullable adapter, so a JSON null becomes a null property.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCancelled")

  private val nullableZalnoRexStatusAdapter: JsonAdapter<RequestStatus?> =
      moshi.adapter(RequestStatus::class.java, emptySet(), "status")

  /**
   * Looked up once and reused; a race between threads can only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ZalnoRexRequest>? = null

  override fun fromJson(reader: JsonReader): ZalnoRexRequest {
    var isCancelled: Boolean? = null
    var isAccepted: Boolean? = null
    var isSeen: Boolean? = null
    var status: RequestStatus? = null
    // Each name read clears one bit: isCancelled 1, isAccepted 2, isSeen 4, status 8. A bit is
    // cleared even when the value is JSON null, so a cleared bit means "present", not "non-null".
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // If a name repeats, the later value overwrites the earlier one.
          isCancelled = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1.inv())
        }

        1 -> {
          isAccepted = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (2.inv())
        }

        2 -> {
          isSeen = this.nullableBooleanAdapter.fromJson(reader)
          mask = mask and (4.inv())
        }

        3 -> {
          status = this.nullableZalnoRexStatusAdapter.fromJson(reader)
          mask = mask and (8.inv())
        }

        -1 -> {
          // Unknown names are skipped together with their whole value, so extra keys do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the low four bits ever change, so 0xFFFFFFF0 means every name appeared. Example: an
    // object holding only "isSeen" leaves 0xFFFFFFFB and takes the reflective path.
    if (mask == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ZalnoRexRequest(
          isCancelled,
          isAccepted,
          isSeen,
          status
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<ZalnoRexRequest> =
        this.constructorRef ?: ZalnoRexRequest::class.java.getDeclaredConstructor(
        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, RequestStatus::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // Each argument whose bit is still set is swapped for its declared default. The trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        isCancelled,
        isAccepted,
        isSeen,
        status,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZalnoRexRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isCancelled")
    this.nullableBooleanAdapter.toJson(writer, value_.isCancelled)
    writer.name("isAccepted")
    this.nullableBooleanAdapter.toJson(writer, value_.isAccepted)
    writer.name("isSeen")
    this.nullableBooleanAdapter.toJson(writer, value_.isSeen)
    writer.name("status")
    this.nullableZalnoRexStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * The 43 is only the builder's starting capacity; the result is
   * GeneratedJsonAdapter(ZalnoRexRequest).
   */
  override fun toString(): String =
      buildString(43) {
        append("GeneratedJsonAdapter(").append("ZalnoRexRequest").append(')')
      }
}
