/*
 * Builds the amplitude card for one sleep session. The first row always holds the starting level
 * and amplitude, and a second row holds the finishing ones when the level changed. Both rows fill
 * the same lamps format string with level and amplitude, and the section carries a fixed icon and
 * title.
 */
package app.sleep.mapper

import base.Mapper
import app.ui.StringResolver
import com.galrario.domain.entities.sleep.SleepSessionEntity
import sleep.SleepComplaint
import sleep.SleepSection
import sleep.SleepSectionUiData

class AmplitudeSectionMapper(
    private val textResolver: StringResolver
) : Mapper<SleepSessionEntity, SleepSection>() {
    override fun map(from: SleepSessionEntity): SleepSection = with(from) {
        val data = ArrayList<SleepSectionUiData>()

        val initial = initialAmplitude
        val initialLevel = initial.level
        val final = finalAmplitude
        // A missing final amplitude counts as level 0. So with initial level 2 the first row still
        // gets the issue id below, but no second row is added.
        val finalLevel = final?.level ?: 0

        val complainIssueId = if (initialLevel != finalLevel) {
            R.string.sleep_cards_amplitude_started_with_same_level
        } else 0
        val startsAt = textResolver.getFormattedStringArgs(
            R.string.sleep_cards_amplitude_lamps
            , initialLevel.toString(), initial.amplitude.toString())
        data.add(SleepSectionUiData(
            SleepComplaint.Amplitude,
            complainIssueId,
            startsAt
        ))

        if (final != null && initialLevel != finalLevel) {
            val finishesAt = textResolver.getFormattedStringArgs(
                R.string.sleep_cards_amplitude_lamps
                , finalLevel.toString(), final.amplitude.toString())
            data.add(SleepSectionUiData(
                SleepComplaint.Amplitude,
                R.string.sleep_state_amplitude_different,
                finishesAt
            ))
        }

        SleepSection(
            R.drawable.ic_sleep_amplitude,
            R.string.sleep_section_amplitude,
            sleepSectionUiData = data
        )
    }
}
