/*
 * Streak text as a string resource id plus already formatted text.
 */
package app.achievement.ui

import androidx.annotation.StringRes

data class Streak(
    @StringRes val textRes: Int,
    val formattedText: String
)
