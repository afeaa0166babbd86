/*
 * Reads and writes DoctorDetailsResponse as JSON with Moshi, handing each property to a type
 * adapter taken from the Moshi instance at construction. fromJson matches each name against a
 * fixed options table and records the keys it has seen in a bit mask. When all eleven keys were
 * present, it calls the primary constructor directly. Otherwise it calls the synthetic defaults
 * constructor through reflection, so missing keys take the data class defaults; that constructor
 * is looked up once and cached in a volatile field shared across calls. toJson writes all eleven
 * properties in declaration order.
 */
package com.galrario.data.remote.models.doctor

import app.model2.MediaType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DoctorDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DoctorDetailsResponse>() {
   /**
    * Volatile, so a constructor lookup done on one thread is seen by the others; a race between
    * threads at worst repeats the lookup.
    */
   @Volatile
   private var constructorRef: Constructor<DoctorDetailsResponse>? = null

   /**
    * The position of each name here is the index that selectName returns, so the order must match
    * the when branches and the bit each branch clears.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName", "prefix",
      "iconUrl", "mimeType", "canEvalForInspire", "canPrescribePSG", "inCareTeam", "isFavorite", "clinic")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

   private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

   private val nullableMimeTypeAdapter: JsonAdapter<MediaType?> = moshi.adapter(MediaType::class.java, emptySet(),
      "mimeType")

   /**
    * This one primitive boolean adapter is shared by all four flag properties.
    */
   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "canEvalForInspire")

   public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DoctorDetailsResponse").append(')')
   }

   private val doctorDetailsClinicResponseAdapter: JsonAdapter<DoctorDetailsClinicResponse> =
      moshi.adapter(DoctorDetailsClinicResponse::class.java, emptySet(), "clinicResponse")

   /**
    * Keys may come in any order. A repeated key overwrites the earlier value, because each branch
    * simply reassigns it.
    */
   public override fun fromJson(reader: JsonReader): DoctorDetailsResponse {
      var localConstructor: Constructor<DoctorDetailsResponse>? = constructorRef
      // Bit mask of keys not yet read. It starts with all bits set, and each branch clears its own
      // bit, from 0x1 for id up to 0x400 for clinic. For example, JSON holding only id and clinic
      // leaves -1 with 0x401 cleared, which is 0xFFFFFBFE, so the defaults path runs.
      var index = -1

      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var prefix: String? = null
      var iconUrl: String? = null
      // If the mimeType key is missing, this stays null and the defaults path replaces it with
      // TextPlain. An explicit JSON null clears the bit instead and yields a null mimeType.
      var mimeType: MediaType? = null
      // The booleans start non-null because the reflective call must unbox them into primitive
      // parameters, even when their bit says the default wins.
      var canEvalForInspire: Boolean? = false
      var canPrescribePSG: Boolean? = false
      var inCareTeam: Boolean? = false
      var isFavorite: Boolean? = false
      var clinic: DoctorDetailsClinicResponse? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // An explicit JSON null for id fails through unexpectedNull rather than falling
               // back to the empty default. The flags and clinic behave the same way.
               id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
               index = index and 0x1.inv()
            }
            1 -> {
               firstName = nullableStringAdapter.fromJson(reader)
               index = index and 0x2.inv()
            }
            2 -> {
               lastName = nullableStringAdapter.fromJson(reader)
               index = index and 0x4.inv()
            }
            3 -> {
               prefix = nullableStringAdapter.fromJson(reader)
               index = index and 0x8.inv()
            }
            4 -> {
               iconUrl = nullableStringAdapter.fromJson(reader)
               index = index and 0x10.inv()
            }
            5 -> {
               mimeType = nullableMimeTypeAdapter.fromJson(reader)
               index = index and 0x20.inv()
            }
            6 -> {
               canEvalForInspire = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEvalForInspire",
                  "canEvalForInspire", reader)
              index = index and 0x40.inv()
            }
            7 -> {
               canPrescribePSG = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canPrescribePSG",
                  "canPrescribePSG", reader)
               index = index and 0x80.inv()
            }
            8 -> {
               inCareTeam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inCareTeam", "inCareTeam",
                  reader)
               index = index and 0x100.inv()
            }
            9 -> {
               isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite", "isFavorite",
                  reader)
               index = index and 0x200.inv()
            }
            10 -> {
               clinic = doctorDetailsClinicResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clinicResponse",
                  "clinic", reader)
               index = index and 0x400.inv()
            }
         }
      }
      reader.endObject()
      // With all eleven bits cleared the mask is 0xFFFFF800, meaning every key was present, so the
      // casts below cannot fail and no reflection is needed.
      if (index == 0xfffff800.toInt()) {
         // All parameters with defaults are set, invoke the constructor directly
         return DoctorDetailsResponse(
               id = id as String,
               firstName = firstName,
               lastName = lastName,
               prefix = prefix,
               iconUrl = iconUrl,
               mimeType = mimeType,
               canEvalForInspire = canEvalForInspire as Boolean,
               canPrescribePSG = canPrescribePSG as Boolean,
               inCareTeam = inCareTeam as Boolean,
               isFavorite = isFavorite as Boolean,
               clinicResponse = clinic as DoctorDetailsClinicResponse)
      } else {
         // Reflectively invoke the synthetic defaults constructor
         val localConstructorVal = localConstructor ?: DoctorDetailsResponse::class.java.getDeclaredConstructor(String::class.java,
               String::class.java, String::class.java, String::class.java, String::class.java, MediaType::class.java,
               Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
               Boolean::class.javaPrimitiveType, DoctorDetailsClinicResponse::class.java, Int::class.javaPrimitiveType,
               Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
         // The int mask tells the synthetic constructor which arguments to ignore in favour of
         // their declared defaults. The trailing null fills the marker parameter.
         return localConstructorVal.newInstance(
               id,
               firstName,
               lastName,
               prefix,
               iconUrl,
               mimeType,
               canEvalForInspire,
               canPrescribePSG,
               inCareTeam,
               isFavorite,
               clinic,
               index,
               null)
      }
   }

   /**
    * Writes every property under the same names fromJson reads. Whether null values such as a null
    * prefix appear in the output depends on the writer's serializeNulls setting.
    */
   public override fun toJson(writer: JsonWriter, value_: DoctorDetailsResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)
      writer.name("firstName")
      nullableStringAdapter.toJson(writer, value_.firstName)
      writer.name("lastName")
      nullableStringAdapter.toJson(writer, value_.lastName)
      writer.name("prefix")
      nullableStringAdapter.toJson(writer, value_.prefix)
      writer.name("iconUrl")
      nullableStringAdapter.toJson(writer, value_.iconUrl)
      writer.name("mimeType")
      nullableMimeTypeAdapter.toJson(writer, value_.mimeType)
      writer.name("canEvalForInspire")
      booleanAdapter.toJson(writer, value_.canEvalForInspire)
      writer.name("canPrescribePSG")
      booleanAdapter.toJson(writer, value_.canPrescribePSG)
      writer.name("inCareTeam")
      booleanAdapter.toJson(writer, value_.inCareTeam)
      writer.name("isFavorite")
      booleanAdapter.toJson(writer, value_.isFavorite)
      writer.name("clinic")
      doctorDetailsClinicResponseAdapter.toJson(writer, value_.clinicResponse)
      writer.endObject()
   }
}
