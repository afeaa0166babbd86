/*
 * Converts ClinicianPracticeSettingsResponse to and from JSON while keeping the constructor
 * defaults for keys the JSON leaves out. fromJson records in a bit mask which keys arrived. When
 * both are present, it calls the constructor directly. Otherwise it calls the Kotlin defaults
 * constructor by reflection and passes the mask, so the absent fields take their declared
 * defaults. That reflected constructor is looked up once and cached in a volatile field that later
 * calls share. toJson always writes both keys.
 */
package com.galrario.data.remote.models.clinician

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClinicianPracticeSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClinicianPracticeSettingsResponse>() {
    /**
     * selectName returns the index into this list, so branch 0 is practiceId and branch 1 is
     * requirePersonalInformation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("practiceId",
        "requirePersonalInformation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "practiceId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "requirePersonalInformation")

    /**
     * Holds the cached reflective constructor. Volatile makes a lookup done on one thread visible
     * to others; a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ClinicianPracticeSettingsResponse>? = null

    override fun fromJson(reader: JsonReader): ClinicianPracticeSettingsResponse {
        var practiceId: String? = null
        // The initial false is only a placeholder. If the key is missing, its mask bit stays set
        // and the constructor uses its own default instead.
        var requirePersonalInformation: Boolean? = false
        // All bits start set, meaning every parameter still wants its default. Bit 0 stands for
        // practiceId and bit 1 for requirePersonalInformation, and each bit is cleared once its
        // key is read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    practiceId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is an error, not a request for the default, because
                    // the field type is non-null.
                    if (practiceId == null) {
                        throw Util.unexpectedNull("practiceId", "practiceId", reader)
                    }
                    // Clearing bit 0 turns -1 into -2 (0xfffffffe).
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    requirePersonalInformation = booleanAdapter.fromJson(reader)
                    if (requirePersonalInformation == null) {
                        throw Util.unexpectedNull("requirePersonalInformation",
                            "requirePersonalInformation", reader)
                    }
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with the two low bits cleared, so this branch is taken only when both
        // keys were read. JSON holding only practiceId leaves the mask at -2 and takes the
        // reflective path.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ClinicianPracticeSettingsResponse(
                practiceId = practiceId as String,
                requirePersonalInformation = requirePersonalInformation as Boolean
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ClinicianPracticeSettingsResponse> =
                this.constructorRef ?:
                        ClinicianPracticeSettingsResponse::class.java.getDeclaredConstructor(
                        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The extra Int carries the mask, and the trailing null fills the marker slot. Each
            // set bit makes the constructor ignore the value passed and use the default. For
            // example, mask -2 keeps the practiceId that was read but uses false for
            // requirePersonalInformation. When practiceId is missing, its null is ignored the same
            // way.
            return localConstructor.newInstance(
                practiceId,
                requirePersonalInformation,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ClinicianPracticeSettingsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, even when they hold default values.
        writer.beginObject()
        writer.name("practiceId")
        stringAdapter.toJson(writer, value_.practiceId)
        writer.name("requirePersonalInformation")
        booleanAdapter.toJson(writer, value_.requirePersonalInformation)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ClinicianPracticeSettingsResponse").append(')')
    }
}
