/*
 * Produces the section listing the survey's reasons for not feeling rested, one row per reason in
 * the survey's order, each with its text already resolved. It returns null when there is nothing
 * to list, and SleepSectionsMapper then leaves the section out.
 */
package app.sleep.mapper

import app.amplitude.SleepIssue
import base.Mapper
import app.ui.StringResolver
import com.galrario.domain.entities.sleep.SleepSessionEntity
import sleep.SleepComplaint
import sleep.SleepSection
import sleep.SleepSectionUiData

class WhyIDontFeelRestedMapper(
    private val textResolver: StringResolver
) : Mapper<SleepSessionEntity, SleepSection?>() {
    override fun map(from: SleepSessionEntity): SleepSection? = with(from) {
        val reasons = survey?.reasons
        // A missing survey, a null reasons list and an empty one all give null.
        if (reasons.isNullOrEmpty()) {
            return@with null
        }

        val data = reasons.map {
            // The when has no else branch, so adding a SleepIssue constant stops this from
            // compiling until the new constant gets a text.
            val text = when (it as SleepIssue) {
                SleepIssue.CannotFallAsleep ->
                    R.string.sleep_cards_why_feel_not_restful_awake_during_therapy
                SleepIssue.CannotStayAsleep ->
                    R.string.sleep_cards_why_feel_not_restful_awake_after_therapy
                SleepIssue.InspireWakesMeUp ->
                    R.string.sleep_cards_why_feel_not_restful_noise
                SleepIssue.Other ->
                    R.string.sleep_cards_why_feel_not_restful_pressure
            }.run(textResolver::getString)

            // The resolved text goes in value and the resource id is left 0, because the text is
            // already resolved.
            SleepSectionUiData(
                type = SleepComplaint.WhyIDontFeelRested,
                descriptionResourceId = 0,
                value = text
            )
        }

        SleepSection(
            sectionIcon = R.drawable.ic_info,
            titleRes = R.string.sleep_cards_why_feel_not_restful,
            sleepSectionUiData = data as MutableList<SleepSectionUiData>
        )
    }
}
