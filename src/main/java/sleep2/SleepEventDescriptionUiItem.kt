package sleep2

import androidx.annotation.StringRes

/**
 * One description line of a sleep event: the kind of duration (its text resource takes the
 * duration as format argument) and the duration itself.
 */
data class SleepEventDescriptionUiItem(val sleepEventDurationType: SleepEventDurationType, val duration: String)

class SleepEventDurationType(@StringRes val descriptionRes: Int)
