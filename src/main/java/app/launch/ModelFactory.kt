/*
 * Builds tab fragments by kind and, in the companion, holds static helpers. These convert between
 * enums, ordinals, strings and java.time types, build the device details intent, and build sample
 * sleep tracker items. create maps the kind given at construction to a fragment, and onSelected
 * does nothing. The index-to-enum helpers read values()[i], so a stored ordinal only keeps its
 * meaning while the enum order stays the same. createWeeklyTrackerItems builds one item per day in
 * a range ending today and gives each one a tooltip from createDefaultTrackerModel.
 */
package app.launch

import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import account.profile.AccountFragment
import app.apisync.SyncJobType
import app.chart.data.ButtonStyleLarge
import app.chart.data.ButtonStyleFull
import app.chart.data.ButtonStyleNone
import app.chart.data.DrawerUiItem
import app.chart.data.HeaderUiItem
import app.chart.data.SingleLineUiItem
import app.callbacks2.AccountOptionClick
import app.callbacks2.SelectionCallback
import app.guest.ui.GuestAccountScreen
import app.io.serial.SerializableContract
import app.json.enums.Country
import app.list2.HomeFragment
import app.model.UserRecord
import app.model2.MediaType
import app.profile2.UnitSystem
import app.rating.BadgeUiItem
import app.rating.ScoreLevel
import app.resources.ResourcesFragment
import app.screen.InspireIntent
import app.sleep.cyroren.CyrorenSleepDateUiItem
import app.sleep.cyroren.CyrorenSleepFragment
import app.sleep.cyroren.CyrorenSleepSummaryUiItem
import app.survey2.SurveyType2
import app.util.DateRangeIterator
import com.galrario.R
import com.galrario.data.remote.models.achievement.AchievementType
import com.galrario.data.remote.models.achievement.PersonalBestType
import com.galrario.data.remote.models.achievement.TierType
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType
import com.galrario.data.remote.models.sleep.CyrorenColorEnum
import com.galrario.data.remote.models.user.HealthTrackerType
import com.galrario.features.myDevices.devicedetails.DeviceDetailsActivity
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class ModelFactory(private val kind: Int) : SelectionCallback {
    override fun onSelected(accountOptionClick: AccountOptionClick) {}

    /**
     * Kind 0 gives the account screen, 1 home, 2 resources and 3 sleep; any other value, negatives
     * included, gives the guest account screen.
     */
    fun create(): Any {
        return when (kind) {
            0 -> {
                AccountFragment()
            }

            1 -> HomeFragment()
            2 -> ResourcesFragment()
            3 -> CyrorenSleepFragment()
            else -> GuestAccountScreen()
        }
    }

    companion object {
        @JvmStatic
        fun clinicalTrialTypeOrdinal(clinicalTrialType: SurveyType2): Int = clinicalTrialType.ordinal

        /**
         * Null maps to Unknown. Any other value indexes values(), so a number below 0 or at least
         * the enum size throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun toTierType(integer: Int?): TierType = when (integer) {
            null -> TierType.Unknown
            else -> TierType.values()[integer]
        }

        @JvmStatic
        fun apiSyncOperationOrdinal(apiSyncOperationType: SyncJobType): Int =
            apiSyncOperationType.ordinal

        /**
         * LocalDateTime.toString gives the ISO-8601 form, which parseLocalDateTime reads back.
         */
        @JvmStatic
        fun formatLocalDateTime(localDateTime: java.time.LocalDateTime): String =
            localDateTime.toString()

        @JvmStatic
        fun serviceAgreementOrdinal(serviceAgreementType: ServiceAgreementType): Int =
            serviceAgreementType.ordinal

        /**
         * Null passes through as null. A non-null string that is not an ISO local time, such as
         * "22:30", throws DateTimeParseException.
         */
        @JvmStatic
        fun parseLocalTime(s: String?): LocalTime? = s?.let { LocalTime.parse(it) }

        @JvmStatic
        fun parseLocalDateTime(value: String): LocalDateTime = LocalDateTime.parse(value)

        /**
         * Only -1 maps to Unknown; any other index outside the enum, such as -2, throws.
         */
        @JvmStatic
        fun toDeviceModeOrDefault(index: Int): MediaType =
            if (index == -1) MediaType.Unknown else MediaType.values()[index]

        /**
         * Uses the same null-to-Unknown and index rules as toTierType.
         */
        @JvmStatic
        fun toAchievementType(integer: Int?): AchievementType = when (integer) {
            null -> AchievementType.Unknown
            else -> AchievementType.values()[integer]
        }

        /**
         * Uses the same null-to-Unknown and index rules as toTierType.
         */
        @JvmStatic
        fun toPersonalBestType(integer: Int?): PersonalBestType =
            when (integer) {
                null -> PersonalBestType.Unknown
                else -> PersonalBestType.values()[integer]
            }

        /**
         * Scans the countries in declaration order and returns the first whose code equals value,
         * or null when none matches.
         */
        @JvmStatic
        fun findUnitSystemByValue(value: String): Country? {
            for (unitSystem in Country.values()) {
                if (unitSystem.code == value) return unitSystem
            }
            return null
        }

        @JvmStatic
        fun surveyTypeOrdinal(surveyType: SurveyType): Int = surveyType.ordinal

        /**
         * The returned intent targets DeviceDetailsActivity and carries the status and the
         * confirmation flag as extras; a null status is still put under its key.
         */
        @JvmStatic
        fun createDeviceDetailsIntent(
            context: Context,
            deviceStatus: SerializableContract?,
            shouldShowAddDeviceConfirmation: Boolean
        ): Intent = Intent(context, DeviceDetailsActivity::class.java).apply {
            putExtra("device_status", deviceStatus)
            putExtra("should_show_add_device_confirmation", shouldShowAddDeviceConfirmation)
        }

        /**
         * Each call returns a new drawer with an expanded sleep header and three fixed single-line
         * rows in different button styles.
         */
        @JvmStatic
        fun createDefaultTrackerModel(): DrawerUiItem {
            return DrawerUiItem().apply {
                headerUiItem.set(HeaderUiItem(R.string.display_toggle_sleep, isExpanded = ObservableField(true)))

                listOf(
                    SingleLineUiItem(ObservableField(BadgeUiItem(ScoreLevel.Great)), ButtonStyleNone.NONE, true),
                    SingleLineUiItem(ObservableField(BadgeUiItem(CyrorenColorEnum.GRAY.value, "23MIN")), ButtonStyleFull.FULL, true),
                    SingleLineUiItem(ObservableField(BadgeUiItem(ScoreLevel.Great)), ButtonStyleLarge.LARGE, true),
                ).forEach(items::add)
            }
        }

        @JvmStatic
        fun createWeeklyTrackerItems(type: HealthTrackerType, withSleepData: Boolean): ArrayList<CyrorenSleepDateUiItem> {
            val items = arrayListOf<CyrorenSleepDateUiItem>()
            // Walks the dates from six days before today up to today in steps of one day, adding
            // one item per date in order.
            DateRangeIterator(LocalDate.now().minusDays(6), LocalDate.now(), 1).forEach { date ->
                val weeklyId = date.toString()
                val title = date.dayOfMonth.toString()

                // Every day gets the same summary: 6h05 slept, 0.75 of the goal, and a goal of
                // eight hours.
                val summary = CyrorenSleepSummaryUiItem().apply {
                    displayDate.set(title)
                    timeSlept.set(LocalTime.of(6, 5))
                    goalAccomplishment.set(0.75f)
                    sleepGoal.set("08:00:00")
                }

                val item = CyrorenSleepDateUiItem(weeklyId, title).apply {
                    endDate = date
                    isMainDevice = true
                    // Only today's item starts expanded.
                    expanded = ObservableBoolean(date == LocalDate.now())
                    tooltipModel = createDefaultTrackerModel()
                    this.summary = ObservableField(summary)
                    userRecord = ObservableField(
                        UserRecord(
                            "0",
                            "",
                            "",
                            "",
                            "",
                            "",
                            null,
                            null,
                            10.0,
                            10.0,
                            InspireIntent.IAmConnectedToInspireDevice,
                            UnitSystem.Metric,
                            2.0,
                            "",
                            false,
                            false,
                            Country.UnitedStates,
                            null,
                            null,
                            "Test",
                            null,
                            null,
                            null,
                            type
                        )
                    )
                    trackerType = type
                    mainDeviceStartDate = LocalDate.of(2022, 1, 1)
                    inspireEndDate = LocalDate.now()
                    // The else branch is null ?: LocalDate.now(), which always yields today, so
                    // only Both gets the fixed start date.
                    inspireStartDate = if (type == HealthTrackerType.Both) {
                        LocalDate.of(2022, 1, 1)
                    } else null ?: LocalDate.now()

                    // With sleep data, every day starts with noData set. Only today then gets 75
                    // wear minutes, a score of 6.5 and noData cleared.
                    if (withSleepData) {
                        bedtime = LocalTime.now()
                        noData = true
                        if (date.isEqual(LocalDate.now())) {
                            wearMinutes = 75
                            sourceRank = R.drawable.ic_clock_sleep_white
                            subtitle = "8hr"
                            this.title = "6.5hr"
                            sleepScore = 6.5F
                            noData = false
                        }
                    }
                    // id is parsed as a date, so it must hold the ISO string set as weeklyId
                    // above.
                    dayIndex = if (LocalDate.parse(id).isAfter(LocalDate.now())) {
                        R.color.alpha_20_white
                    } else {
                        R.color.colorTextWhite
                    }
                    // Background buckets by wearMinutes: 0 is transparent, up to 33 light green,
                    // 34 to 66 dark blue, and above 66 purple. Today's 75 therefore gives purple,
                    // and negative values fall into light green.
                    backgroundColor = when {
                        wearMinutes == 0 -> {
                            android.R.color.transparent
                        }
                        wearMinutes <= 33 -> {
                            R.color.colorLightGreen
                        }
                        wearMinutes <= 66 -> {
                            R.color.colorBlueDark
                        }
                        else -> {
                            R.color.colorPurple
                        }
                    }
                    dataCount = wearMinutes
                    scoreRating.set(BadgeUiItem(0))
                    // Only InspireRemote2580 trackers clear notes and colour the text, using the
                    // same wearMinutes buckets as the background.
                    if (type == HealthTrackerType.InspireRemote2580) {
                        hasNotes.set(false)
                        val color = when {
                            wearMinutes == 0 -> {
                                android.R.color.transparent
                            }
                            wearMinutes <= 33 -> {
                                R.color.colorLightGreen
                            }
                            wearMinutes <= 66 -> {
                                R.color.colorBlueDark
                            }
                            else -> {
                                R.color.colorPurple
                            }
                        }
                        textColor = color
                    }
                }

                items.add(item)
            }

            return items
        }
    }
}
