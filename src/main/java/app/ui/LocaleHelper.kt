/*
 * Maps the device's locale settings onto the app. The current configuration's first locale decides
 * between metric and imperial units, and the system's adjusted default locale list is filtered
 * down to the supported languages.
 */
package app.ui

import android.content.Context
import android.icu.util.LocaleData
import android.icu.util.ULocale
import androidx.core.os.LocaleListCompat
import app.profile2.UnitSystem
import java.util.Locale

/**
 * A locale helper.
 *
 * @property context Context
 */
class LocaleHelper(private val context: Context) {
    /**
     * Gets measurement system.
     *
     * @return UnitSystem
     */
    fun getMeasurementSystem(): UnitSystem {
        // locales[0] is the top preference; when it is null the JVM default locale is used.
        val locale = context.resources.configuration.locales[0]
        val measurementSystem =
            LocaleData.getMeasurementSystem(ULocale.forLocale(locale ?: Locale.getDefault()))
        // Only SI maps to Metric; any other ICU measurement system, such as US or UK, yields
        // Imperial.
        return if (measurementSystem == LocaleData.MeasurementSystem.SI) UnitSystem.Metric else UnitSystem.Imperial
    }

    companion object {

        /**
         * Gets supported locales.
         *
         * @return ArrayList<Locale>
         */
        fun getSupportedLocales(): ArrayList<Locale> {
            val locales = LocaleListCompat.getAdjustedDefault()
            val supportedLocales = arrayListOf<Locale>()

            if (locales.size() != 0) {
                for (i in 0 until locales.size()) {
                    locales.get(i)?.let {
                        // Matching is by language code alone, so en-GB and en-US both pass and
                        // keep their region, in the order of the adjusted default list.
                        if (SUPPORTED_LANGUAGES.contains(it.language)) {
                            supportedLocales.add(it)
                        }
                    }
                }
            }

            // With no supported language English is the single fallback, so the result is never
            // empty.
            if (supportedLocales.isEmpty()) {
                supportedLocales.add(Locale.ENGLISH)
            }

            return supportedLocales
        }

        val SUPPORTED_LANGUAGES = listOf(
            "en",
            "es",
            "fr",
            "de",
            "nl",
        )
    }
}
