/*
 * Wraps one language code as a value compared by content.
 */
package app.regions

data class SupportedLanguage(
    val languageCode: String,
)
