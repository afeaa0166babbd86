/*
 * Observable state for one message section: edge mode, title resource, text, message, visibility
 * and time format, with defaults so a bare instance can bind.
 */
package app.message

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.message.ui.MessageUiItem
import app.rating.BadgeUiItem
import app.rating.ScoreLevel

data class SectionViewUiItem(
    val type: ObservableField<EdgeMode> = ObservableField(EdgeMode.TOP),
    val title: ObservableInt = ObservableInt(R.string.blank),
    val data: ObservableField<String> = ObservableField(""),
    val messageUiItem: ObservableField<MessageUiItem> = ObservableField(MessageUiItem()),
    val shouldSectionBeVisible: ObservableField<Boolean> = ObservableField(true),
    var allowedTimeFormat: TimeFormatMode = TimeFormatMode.MINUTES_ONLY_OR_BOTH
) {

    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    val extraUiItem: ObservableField<BadgeUiItem> = ObservableField(
        BadgeUiItem(ScoreLevel.NoData)
    )
}
