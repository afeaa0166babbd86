/*
 * Converts FindADoctorResponse objects to and from JSON with Moshi. fromJson matches each key by
 * index against options and hands its value to one of four shared nullable adapters. For every
 * known key it finds, it also clears one bit in mask0. If all twenty keys were seen, it calls the
 * primary constructor directly. Otherwise it looks up the synthetic defaults constructor once,
 * caches it in constructorRef, and passes the mask so that absent properties take their defaults.
 * toJson writes the same twenty keys in a fixed order.
 */
package com.galrario.data.remote.models.doctor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.model2.MediaType

class FindADoctorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FindADoctorResponse>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on those indices, so inserting or reordering names here shifts every branch
     * after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "firstName", "lastName", "prefix", "iconUrl",
        "mimeType", "clinicId", "clinicName", "clinicEmail",
        "clinicState", "clinicCity", "clinicAddress1", "clinicAddress2",
        "clinicZipCode", "clinicPhoneNumber", "clinicPhoneNumberFormatted",
        "canShareWith", "orderByDistance", "inCareTeam", "isFavorite"
    )

    /**
     * One adapter serves all fifteen String properties; the trailing "id" is only the first
     * property name that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    private val nullableMimeTypeAdapter: JsonAdapter<MediaType?> = moshi.adapter(
        MediaType::class.java, emptySet(), "mimeType"
    )

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null decodes to null instead of
     * failing; it is shared by canShareWith, inCareTeam and isFavorite.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "canShareWith"
    )

    /**
     * The boxed Integer type lets orderByDistance be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "orderByDistance"
    )

    /**
     * Filled lazily on the first partial object; if two threads race, each resolves the same
     * constructor, so the duplicate lookup is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<FindADoctorResponse>? = null

    override fun fromJson(reader: JsonReader): FindADoctorResponse {
        // All locals start at null, so a missing key and an explicit JSON null give the same value
        // here; only mask0 tells them apart.
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var prefix: String? = null
        var iconUrl: String? = null
        var mimeType: MediaType? = null
        var clinicId: String? = null
        var clinicName: String? = null
        var clinicEmail: String? = null
        var clinicState: String? = null
        var clinicCity: String? = null
        var clinicAddress1: String? = null
        var clinicAddress2: String? = null
        var clinicZipCode: String? = null
        var clinicPhoneNumber: String? = null
        var clinicPhoneNumberFormatted: String? = null
        var canShareWith: Boolean? = null
        var orderByDistance: Int? = null
        var inCareTeam: Boolean? = null
        var isFavorite: Boolean? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name that is not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The bit for index i is 1 shl i; for example, mimeType at index 5 clears
                    // 0x20. A duplicate key overwrites the value, and its bit simply stays
                    // cleared.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    prefix = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    iconUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    mimeType = nullableMimeTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    clinicId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    clinicName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    clinicEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    clinicState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    clinicCity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    clinicAddress1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    clinicAddress2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    clinicZipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    clinicPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    clinicPhoneNumberFormatted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    canShareWith = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    orderByDistance = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    inCareTeam = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    isFavorite = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their whole values, including nested objects, are consumed
                    // and ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1048576 is -1 with its low 20 bits cleared, which means every one of the twenty keys
        // appeared, even if some had null values.
        if (mask0 == -1048576) {
            // This is the fast path: no reflection is needed because every argument came from the
            // JSON.
            return FindADoctorResponse(
                id = id,
                firstName = firstName,
                lastName = lastName,
                prefix = prefix,
                iconUrl = iconUrl,
                mimeType = mimeType,
                clinicId = clinicId,
                clinicName = clinicName,
                clinicEmail = clinicEmail,
                clinicState = clinicState,
                clinicCity = clinicCity,
                clinicAddress1 = clinicAddress1,
                clinicAddress2 = clinicAddress2,
                clinicZipCode = clinicZipCode,
                clinicPhoneNumber = clinicPhoneNumber,
                clinicPhoneNumberFormatted = clinicPhoneNumberFormatted,
                canShareWith = canShareWith,
                orderByDistance = orderByDistance,
                inCareTeam = inCareTeam,
                isFavorite = isFavorite
            )
        }
        // Some properties were missing: use the synthetic constructor so their defaults apply.
        val localConstructor: Constructor<FindADoctorResponse> = this.constructorRef
            ?: FindADoctorResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, MediaType::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Bits still set in mask0 tell the synthetic constructor which parameters to replace with
        // FindADoctorResponse's defaults. For example, JSON without isFavorite leaves 0x80000 set,
        // so isFavorite gets its default value rather than the null held here. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            id,
            firstName,
            lastName,
            prefix,
            iconUrl,
            mimeType,
            clinicId,
            clinicName,
            clinicEmail,
            clinicState,
            clinicCity,
            clinicAddress1,
            clinicAddress2,
            clinicZipCode,
            clinicPhoneNumber,
            clinicPhoneNumberFormatted,
            canShareWith,
            orderByDistance,
            inCareTeam,
            isFavorite,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * All twenty keys are always written, in the same order as options, and each value goes
     * through the same adapter that reads it. A null value throws unless the adapter is wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FindADoctorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)

        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("prefix")
        nullableStringAdapter.toJson(writer, value.prefix)

        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value.iconUrl)

        writer.name("mimeType")
        nullableMimeTypeAdapter.toJson(writer, value.mimeType)

        writer.name("clinicId")
        nullableStringAdapter.toJson(writer, value.clinicId)

        writer.name("clinicName")
        nullableStringAdapter.toJson(writer, value.clinicName)

        writer.name("clinicEmail")
        nullableStringAdapter.toJson(writer, value.clinicEmail)

        writer.name("clinicState")
        nullableStringAdapter.toJson(writer, value.clinicState)

        writer.name("clinicCity")
        nullableStringAdapter.toJson(writer, value.clinicCity)

        writer.name("clinicAddress1")
        nullableStringAdapter.toJson(writer, value.clinicAddress1)

        writer.name("clinicAddress2")
        nullableStringAdapter.toJson(writer, value.clinicAddress2)

        writer.name("clinicZipCode")
        nullableStringAdapter.toJson(writer, value.clinicZipCode)

        writer.name("clinicPhoneNumber")
        nullableStringAdapter.toJson(writer, value.clinicPhoneNumber)

        writer.name("clinicPhoneNumberFormatted")
        nullableStringAdapter.toJson(writer, value.clinicPhoneNumberFormatted)

        writer.name("canShareWith")
        nullableBooleanAdapter.toJson(writer, value.canShareWith)

        writer.name("orderByDistance")
        nullableIntAdapter.toJson(writer, value.orderByDistance)

        writer.name("inCareTeam")
        nullableBooleanAdapter.toJson(writer, value.inCareTeam)

        writer.name("isFavorite")
        nullableBooleanAdapter.toJson(writer, value.isFavorite)

        writer.endObject()
    }

    /**
     * The capacity of 41 matches the length of the fixed label exactly.
     */
    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(FindADoctorResponse)") }
    }
}
