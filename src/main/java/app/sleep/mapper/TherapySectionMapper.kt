/*
 * Builds the therapy card: every therapy period becomes a start row and an end row with short
 * lowercase times. The rows are capped, and the start delay is reported as a minute count.
 */
package app.sleep.mapper

import base.Mapper
import app.ui.StringResolver
import app.util.DateTimeUtils
import com.galrario.domain.entities.sleep.SleepSessionEntity
import sleep.SleepComplaint
import sleep.SleepSection
import sleep.SleepSectionUiData

class TherapySectionMapper(
    private val textResolver: StringResolver
) : Mapper<SleepSessionEntity, SleepSection>() {
    override fun map(from: SleepSessionEntity): SleepSection = with(from) {
        val data = therapy.map {
            listOf(
                SleepSectionUiData(
                    type = SleepComplaint.Therapy,
                    descriptionResourceId = R.string.sleep_card_start_day_headers,
                    value = DateTimeUtils.formatShortTimeLowercase(it.start)
                ),
                SleepSectionUiData(
                    type = SleepComplaint.Therapy,
                    descriptionResourceId = R.string.sleep_card_ends_day_headers,
                    value = DateTimeUtils.formatShortTimeLowercase(it.end)
                )
            )
        }

        val displayData = ArrayList<SleepSectionUiData>().apply {
            // Ten rows means the first five therapies in order. With seven therapies, the 14 rows
            // are cut to 10 and the last two periods are not shown.
            addAll(data.flatten().take(10))
        }
        // The placeholder text is set only when there is no therapy at all; otherwise it is empty.
        val remainingTherapies = if (data.isEmpty()) textResolver.getString(R.string.sleep_card_no_therapy) else ""
        val totalMinutes = (startDelay.hour * 60) + startDelay.minute

        SleepSection(
            titleRes = R.string.sleep_cards_therapy_settings_header,
            sectionIcon = R.drawable.ic_start_and_end,
            description = R.string.sleep_card_therapy_delay_description,
            additionalInfo = totalMinutes,
            sleepSectionUiData = displayData,
            descriptionClarification = remainingTherapies
        )
    }
}
