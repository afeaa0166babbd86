/*
 * Subclasses of an abstract badge type turn a sleep summary's quality data into a SingleLineUiItem
 * that keeps a reference to the type itself.
 */
package app.chart.data

import androidx.databinding.ObservableField
import app.rating.BadgeUiItem
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import java.io.Serializable

abstract class SleepQualityBadgeType(val minValue: Int, val maxValue: Int) : Serializable {
    fun toBadgeItem(sleepQualityDataModel: CyrorenSleepSummaryResponse.SleepQualityDataModel): SingleLineUiItem {
        val badgeViewUiItem = ObservableField(
            BadgeUiItem(
                sleepQualityDataModel.color.value,
                sleepQualityDataModel.text
            )
        )
        val value: Int? = sleepQualityDataModel.value
        val isEnabled: Boolean
        // Only a value of exactly 0 disables the badge; null, negative and positive values such as
        // 5 leave it enabled.
        isEnabled = if (value == null) {
            true
        } else if (value == 0) {
            false
        } else {
            true
        }
        return SingleLineUiItem(badgeViewUiItem, this, isEnabled)
    }

}
