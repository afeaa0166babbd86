package app.sleep.cyroren

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.amplitude.AmplitudeEntity
import app.chart.data.DrawerUiItem
import app.chart.data.HeaderUiItem
import app.list.ObservableModel
import app.message.ui.MessageUiItem
import app.model.UserRecord
import app.rating.BadgeUiItem
import app.rating.ScoreLevel
import app.sleep.SleepState
import app.ui.actions.ActionHandler
import app.util.DateTimeUtils
import app.util.ObservableBindings
import app.viewmodels.UiActionLambda
import com.galrario.R
import com.galrario.data.remote.models.user.HealthTrackerType
import com.galrario.features.myDevices.CyrorenMatStatus
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime
import kotlin.math.roundToInt
import sleep.ScheduleType

class CyrorenSleepDateUiItem(
    val id: String, val date: String, val sleepDateViewType: ScheduleType = ScheduleType.Regular,
    var noData: Boolean = true
): ObservableModel(), Serializable {

    var manualSleepHours: Float = 0f
    var sleepDataSource: AmplitudeEntity? = null
    var secondarySleepSource: AmplitudeEntity? = null
    var sourceRank: Int = 0
    var dataCount: Int = 0
    var note: String? = null

    var mainDeviceStartDate: LocalDate? = null

    var inspireStartDate: LocalDate? = null
    var inspireEndDate: LocalDate? = null
    var cyrorenMatStatus: CyrorenMatStatus? = null
    var hasDeviceSync: Boolean = false

    var loaded: Boolean = false

    /** Shown in place of a zero score while the score is not final. */
    var fallbackScore: Int = 0

    /** The score counts as final once the day's data has loaded. */
    fun isScoreFinal(): Boolean = loaded

    // Per-source bars of the history row: progress in percent and the bar's color resource.
    var inspireProgress: Int = 0
    var cyrorenProgress: Int = 0
    var inspireColor: Int = R.color.lightest_blue
    var cyrorenColor: Int = R.color.lightest_blue
    var showTitle: Boolean = true


    var dayIndex: Int = 0
    var isSelected: Boolean = false
    var scoreLevel: Int = 0

    var isLoading: Boolean = false
    var isMainDevice: Boolean = false
    var wearMinutes: Int = 0

    var cachedFlag: Boolean? = null

    var sleepScore: Float = 0f

    // The number the day's ring shows: the score percent for Cyroren data, else the wear minutes.
    var displayValue: Int = 0

    var bedtime: LocalTime? = null


    var visible = true
    var expanded = ObservableBoolean(false)

    var endDate = LocalDate.now().plusDays(1)
    var backgroundColor = android.R.color.transparent
    val iconRes = ObservableField(0)
    val statusIconRes = ObservableField(R.drawable.ic_information)
    var title = ""
    var subtitle = ""
    var sessions = mutableListOf<Any>()
    var textColor = R.color.blueText
    /**
     * Evaluated once during construction, while dataCount is still 0, so this is always
     * ic_sleep_planned_white; later changes to dataCount do not update it.
     */
    val iconDrawable: Int =
        if (dataCount <= 1) R.drawable.ic_sleep_planned_white else R.drawable.ic_sleep_planned
    val stateInfo = ObservableField<Any?>()
    var status = SleepState.Unknown
    var summary : ObservableField<CyrorenSleepSummaryUiItem> = ObservableField(CyrorenSleepSummaryUiItem()).also {
        val handler = ActionHandler(this, it, 17)
        ObservableBindings.observeField(it) { handler() }
    }

    val scoreRating: ObservableField<BadgeUiItem> = ObservableField(BadgeUiItem(ScoreLevel.PayAttention))
    val hasNotes = ObservableField(true)
    val tendency: ObservableField<AlertType> = ObservableField(AlertType.NORMAL).also {
        ObservableBindings.observeField(it, UiActionLambda(this, 12))
    }
    val hasRecords: ObservableField<Boolean> = ObservableField(true)
    var scoreLabel: ObservableField<Any?> = ObservableField()
    var trackerType: HealthTrackerType = HealthTrackerType.None
    var userRecord: ObservableField<UserRecord> = ObservableField()

    val infoBanner: ObservableField<MessageUiItem> = ObservableField<MessageUiItem>(MessageUiItem().apply {
        title.set(R.string.cyroren_all_syncing)
        description.set(R.string.sleep_details_sync_devices_description)
        button.set(R.string.common_sync_now)
    })
    var tooltipModel: DrawerUiItem = DrawerUiItem().apply {
        headerUiItem.set(
            HeaderUiItem(
                R.string.estimated_sleep_start
            )
        )
    }
    val selectedFlag: ObservableField<Boolean> = ObservableField(false)

    companion object {

        // Scores up to 33 map to PayAttention, 34 to 66 to Good, and anything above 66 to Great;
        // negative scores fall into PayAttention.
        fun ratingForScore(score: Int): BadgeUiItem {
            return if (score <= 33) BadgeUiItem(ScoreLevel.PayAttention)
            else if (score <= 66) BadgeUiItem(ScoreLevel.Good) else BadgeUiItem(
                ScoreLevel.Great)
        }
    }

    /**
     * goalAccomplishment is a fraction, so 0.734 becomes 73; a missing summary or value gives 0.
     */
    fun computeScorePercent(): Int {
        return ((summary.get()?.goalAccomplishment?.get() ?: 0f) * 100).roundToInt()
    }

    /**
     * Without an active Cyroren source, manual hours are used when there is no data or some wear
     * time; a manual value of 0 falls back to 6 hours. Otherwise the summary sleep goal is used,
     * defaulting to "06:00" (6.0 hours).
     */
    fun computeSleepHours(): Float {
        val isCyroren = isCyrorenActive()
        return if (!isCyroren && (dataCount == 0 || wearMinutes != 0)) {
            manualSleepHours.takeIf { it != 0f } ?: 6f
        } else {
            val sleepGoal = summary.get()?.sleepGoal?.get() ?: LocalTime.of(6, 0).toString()
            DateTimeUtils.toDecimalHours(DateTimeUtils.parseLocalTime(sleepGoal)).toFloat()
        }
    }

    /** The hours slept that night: the remote's hours (sleepScore) when it has the night, else the mat's timeSlept. */
    val hoursSlept: Float
        get() = sleepScore.takeIf { it != 0f } ?: DateTimeUtils.toDecimalHours(sleepDuration()).toFloat()

    /** The time slept on the mat that night: the summary's timeSlept, which getStartTime reads (00:00 without a mat night). */
    fun sleepDuration(): LocalTime = getStartTime()

    fun getStartTime(): LocalTime {
        return summary.get()?.timeSlept?.get() ?: LocalTime.of(0, 0)
    }

    /**
     * Cyroren counts as active when it is the only tracker, when no main device start date is
     * known, or, with both trackers, for weeks ending before the main device start date.
     */
    fun isCyrorenActive(): Boolean {
        return trackerType == HealthTrackerType.CyrorenMat ||
                (mainDeviceStartDate == null ||
                        (trackerType == HealthTrackerType.Both && endDate.isBefore(mainDeviceStartDate)))
    }

    /**
     * Inspire counts as active when it is the only tracker, when neither Inspire date is set, or,
     * with both trackers, when the week end falls outside the Inspire date range. A missing end
     * date means Inspire is still in use. With both trackers and only an end date set, the null
     * start date is passed to isBefore, which throws.
     */
    fun isInspireActive(): Boolean {
        return trackerType == HealthTrackerType.InspireRemote2580 ||
                ((inspireStartDate == null && inspireEndDate == null) ||
                        (trackerType == HealthTrackerType.Both && (endDate.isBefore(inspireStartDate) || inspireEndDate?.let {
                            endDate.isAfter(it)
                        } == true)))
    }

    fun hasStartTime(): Boolean = summary.get()?.timeSlept?.get() != null

    fun hasMissingSource(): Boolean = !isCyrorenActive() || !isInspireActive()

    /**
     * Equality and hashCode use only id, date, view type and noData; all mutable display state is
     * ignored, so items with the same key compare equal even if their contents differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyrorenSleepDateUiItem) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (sleepDateViewType != other.sleepDateViewType) return false
        if (noData != other.noData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + sleepDateViewType.hashCode()
        // noData is a var, so changing it after the item is stored in a hashed collection changes
        // its hash.
        result = 31 * result + (if (noData) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CyrorenSleepDateUiItem(id=$id, date=$date, sleepDateViewType=$sleepDateViewType, noData=$noData)"
    }


}
