/*
 * Turns a session's pause times into the pauses card: each pause becomes a row with its short
 * lowercase time, capped at five rows, and the pause timer setting is shown as a minute count.
 */
package app.sleep.mapper

import base.Mapper
import app.ui.StringResolver
import app.util.DateTimeUtils
import com.galrario.domain.entities.sleep.SleepSessionEntity
import sleep.SleepComplaint
import sleep.SleepSection
import sleep.SleepSectionUiData

class PausesSectionMapper(
    private val textResolver: StringResolver
) : Mapper<SleepSessionEntity, SleepSection>() {
    override fun map(from: SleepSessionEntity): SleepSection = with(from) {
        val data = pauses.map {
            SleepSectionUiData(
                type = SleepComplaint.Pauses,
                descriptionResourceId = 0,
                value = DateTimeUtils.formatShortTimeLowercase(it)
            )
        }
        val displayData = ArrayList<SleepSectionUiData>().apply {
            // Only the first five pauses in list order are shown; the rest are dropped, not
            // summarised.
            addAll(data.take(5))
        }
        val remainingPauses = if (data.isEmpty()) textResolver.getString(R.string.sleep_card_no_pauses) else ""
        // Hours and minutes of the timer become total minutes, e.g. 1:15 gives 75.
        val totalMinutes = (pauseTimer.hour * 60) + pauseTimer.minute

        SleepSection(
            titleRes = R.string.sleep_card_start_and_ends_header,
            sectionIcon = R.drawable.ic_pauses,
            description = R.string.sleep_card_pause_description,
            additionalInfo = totalMinutes,
            sleepSectionUiData = displayData,
            descriptionClarification = remainingPauses
        )
    }
}
