/*
 * Bindable bundle for one snoring details entry: duration, chart, badge and three section items,
 * plus two loading flags.
 */
package snoring.ui

import androidx.databinding.ObservableField
import app.list.ObservableModel
import app.message.SectionViewUiItem
import app.rating.BadgeUiItem
import java.time.LocalTime

class SnoringDetailsUiItem(
    val index: Int,
    val snoringDurationTime: LocalTime,
    val snoringChartUiItem: SnoringChartUiItem,
    val badgeViewUiItem: BadgeUiItem,
    val snoringEpisodesSectionUiItem: SectionViewUiItem,
    val snoringDurationSectionUiItem: SectionViewUiItem,
    val percentageOfNightSectionUiItem: SectionViewUiItem,
) : ObservableModel() {

    /**
     * Both flags start as loaded and not loading, so a new item shows its content until something
     * changes them.
     */
    val isLoading = ObservableField(false)
    val isLoaded = ObservableField(true)
}
