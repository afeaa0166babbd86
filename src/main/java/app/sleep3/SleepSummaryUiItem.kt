/*
 * Holds the observable state behind the sleep summary screen: the current sleep record plus
 * ObservableField-wrapped sections, drawers and flags for data binding. Loaders such as
 * loadSleepEvents write into these fields, while the class itself sets defaults, derives device
 * checks from sleepRecord and ties amplitude drawer visibility to the chart's badge count. Because
 * sleepRecord is a plain var, assigning it notifies nothing, and values derived from it refresh
 * only when sleepChartData changes or a loader sets them. equals, hashCode and toString cover
 * eight fields and leave out sleepRecord, sleepTargetTime, sleepChartData and titleResource.
 */
package app.sleep3

import androidx.databinding.ObservableField
import app.chart.data.DrawerUiItem
import app.chart.data.HeaderUiItem
import app.chart.data.ViewSize
import app.evaluation.ui.RangeUiItem
import app.list.ObservableModel
import app.message.EdgeMode
import app.message.SectionViewUiItem
import app.message.TimeFormatMode
import app.message.ui.MessageUiItem
import app.rating.BadgeUiItem
import app.rating.ScoreLevel
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.util.ObservableBindings
import com.galrario.R
import com.galrario.data.remote.models.user.HealthTrackerType
import java.time.LocalTime

class SleepSummaryUiItem : ObservableModel() {
    var sleepRecord: CyrorenSleepDateUiItem? = null

    val sleepDetailsBarUiItem: ObservableField<RangeUiItem> =
        ObservableField(
            RangeUiItem(),
        )

    /**
     * Starts in NO_DATA mode with a message asking the user to wear the remote, so the section has
     * content before any record is bound.
     */
    val inspireUseSectionUiItem: ObservableField<SectionViewUiItem> =
        ObservableField(
            SectionViewUiItem().apply {
                type.set(EdgeMode.NO_DATA)
                allowedTimeFormat = TimeFormatMode.HOUR_AND_MINUTES
                title.set(R.string.your_inspire_remote_use_summary)
                messageUiItem.set(
                    MessageUiItem().apply {
                        title.set(R.string.no_inspire_remote_usage)
                        description.set(R.string.wear_your_inspire)
                    },
                )
            },
        )

    val sleepTimeSectionUiItem: ObservableField<SectionViewUiItem> =
        ObservableField(
            SectionViewUiItem().apply {
                type.set(EdgeMode.TOP)
                allowedTimeFormat = TimeFormatMode.HOUR_AND_MINUTES
                title.set(R.string.sleep_time)
            },
        )

    /**
     * Progress starts visible, and loadSleepEvents hides it only after a non-empty result.
     */
    val sleepTimelineDrawerUiItem =
        DrawerUiItem().apply {
            headerUiItem.set(
                HeaderUiItem(
                    R.string.timeline,
                    ViewSize.SMALL,
                    ObservableField(true),
                ),
            )
            progressVisibility.set(true)
        }

    val amplitudeLevelDrawerUiItem =
        DrawerUiItem().apply {
            headerUiItem.set(
                HeaderUiItem(
                    R.string.amplitude_level,
                    ViewSize.SMALL,
                    ObservableField(true),
                ),
            )
            // Starts with one zeroed AmplitudeLevelUiItem, so the drawer has a row before real
            // values arrive.
            items.add(AmplitudeLevelUiItem(0f, 0, 0, 0f, 0, 0))
        }

    val isCyrorenTextVisible: ObservableField<Boolean> =
        ObservableField(
            false,
        )

    val isEditSleepGoalVisible: ObservableField<Boolean> =
        ObservableField(
            false,
        )

    val shouldAmplitudeLevelDrawerBeVisible =
        ObservableField(true)

    val sleepTargetTime: ObservableField<LocalTime> =
        ObservableField(LocalTime.of(0, 0))

    /**
     * Declared after shouldAmplitudeLevelDrawerBeVisible, which its observer writes. Property
     * initializers run top to bottom, so moving this above that field could hit an uninitialized
     * field if the callback fires during construction.
     */
    val sleepChartData: ObservableField<BadgeUiItem> =
        ObservableField(BadgeUiItem(ScoreLevel.NoData))
            .apply {
                ObservableBindings.observeField(this) {
                    // A size of 0 or 1 recomputes the flag; for example, one badge and a record
                    // with 30 wear minutes that is not Cyroren-active gives true. Two or more
                    // badges, or a null value or list, leave the flag unchanged.
                    when (this.get()?.badgeItems?.size) {
                        0, 1 ->
                            shouldAmplitudeLevelDrawerBeVisible.set(
                                sleepRecord?.let {
                                    // Shown only when the record is not Cyroren-active and has
                                    // nonzero wear minutes; with no record it is hidden.
                                    !it.isCyrorenActive() && it.wearMinutes != 0
                                } ?: false,
                            )
                        else -> {}
                    }
                }
            }

    val titleResource: ObservableField<Int> =
        ObservableField(R.string.sleep_summary)

    /**
     * A record that never synced a device gives false even when its tracker is the remote or Both,
     * and a null record gives false.
     */
    fun hasInspireRemote(): Boolean {
        return sleepRecord?.let {
            it.hasDeviceSync &&
                (
                    it.trackerType == HealthTrackerType.InspireRemote2580 ||
                        it.trackerType == HealthTrackerType.Both
                )
        } ?: false
    }

    /**
     * With no record, both comparisons are against null and fail, so the result is false.
     */
    fun hasCyrorenMat(): Boolean {
        return sleepRecord?.trackerType == HealthTrackerType.CyrorenMat ||
            sleepRecord?.trackerType == HealthTrackerType.Both
    }

    /**
     * Compares the ObservableField wrapper objects with !=, not the values returned by their get()
     * calls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepSummaryUiItem) return false

        if (sleepDetailsBarUiItem != other.sleepDetailsBarUiItem) return false
        if (inspireUseSectionUiItem != other.inspireUseSectionUiItem) return false
        if (sleepTimeSectionUiItem != other.sleepTimeSectionUiItem) return false
        if (sleepTimelineDrawerUiItem != other.sleepTimelineDrawerUiItem) return false
        if (amplitudeLevelDrawerUiItem != other.amplitudeLevelDrawerUiItem) return false
        if (isCyrorenTextVisible != other.isCyrorenTextVisible) return false
        if (isEditSleepGoalVisible != other.isEditSleepGoalVisible) return false
        if (shouldAmplitudeLevelDrawerBeVisible != other.shouldAmplitudeLevelDrawerBeVisible) return false

        return true
    }

    /**
     * Folds the same eight fields as equals with the usual 31 multiplier, so equal instances get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = sleepDetailsBarUiItem.hashCode()
        result = 31 * result + inspireUseSectionUiItem.hashCode()
        result = 31 * result + sleepTimeSectionUiItem.hashCode()
        result = 31 * result + sleepTimelineDrawerUiItem.hashCode()
        result = 31 * result + amplitudeLevelDrawerUiItem.hashCode()
        result = 31 * result + isCyrorenTextVisible.hashCode()
        result = 31 * result + isEditSleepGoalVisible.hashCode()
        result = 31 * result + shouldAmplitudeLevelDrawerBeVisible.hashCode()
        return result
    }

    override fun toString(): String {
        return "SleepSummaryUiItem(sleepDetailsBarUiItem=" + sleepDetailsBarUiItem +
            ", inspireUseSectionUiItem=" + inspireUseSectionUiItem +
            ", sleepTimeSectionUiItem=" + sleepTimeSectionUiItem +
            ", sleepTimelineDrawerUiItem=" + sleepTimelineDrawerUiItem +
            ", amplitudeLevelDrawerUiItem=" + amplitudeLevelDrawerUiItem +
            ", isCyrorenTextVisible=" + isCyrorenTextVisible +
            ", isEditSleepGoalVisible=" + isEditSleepGoalVisible +
            ", shouldAmplitudeLevelDrawerBeVisible=" + shouldAmplitudeLevelDrawerBeVisible + ")"
    }
}
