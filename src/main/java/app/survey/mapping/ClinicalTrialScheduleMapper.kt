/*
 * Flattens one ClinicalTrialResponse into a list of ClinicalTrialRecord rows. The first row is a
 * parent for the schedule itself. After it comes one child row per date range and one per survey
 * DTO, and each child points back to the parent through parentId. The survey type is mapped once
 * onto SurveyType2 and copied into every child. A missing end date becomes LocalDateTime.MAX, so
 * that entry is open-ended.
 */
package app.survey.mapping

import app.chart.FeatureFlags
import app.survey2.ClinicalTrialRecord
import app.survey2.SurveyType2
import com.galrario.data.remote.models.clinicalTrial.ClinicalTrialResponse
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.UUID

class ClinicalTrialScheduleMapper: FeatureFlags() {
    override fun map(value: Any?): Any {
        // Any other input type, or null, makes this cast throw.
        val schedule = value as ClinicalTrialResponse
        val scheduleEntries = mutableListOf<ClinicalTrialRecord>()
        // With no server id, a random UUID is used so the children still share one parent key, but
        // that key differs on every call.
        val parentTrialId = schedule.id?: UUID.randomUUID().toString()
        // A missing type falls back to Sleep. The when covers every SurveyType value, so a new
        // SurveyType value needs a branch here.
        val clinicalTrialType = when(schedule.surveyType){
            null -> SurveyType2.Sleep
            SurveyType.Sleep -> SurveyType2.Sleep
            SurveyType.VirtualCheckIn -> SurveyType2.VirtualCheckIn
            SurveyType.EpworthSleepinessScale -> SurveyType2.EpworthSleepinessScale
        }

        // The non-null assertion on startDate throws if the response has no start date, and the
        // whole mapping then fails.
        val clinicalTrialScheduleEntry = ClinicalTrialRecord(
            id = parentTrialId,
            parentId = null,
            startDate = schedule.startDate!!,
            endDate = schedule.endDate ?: LocalDateTime.MAX,
            clinicalTrialType = clinicalTrialType
        )
        scheduleEntries.add(clinicalTrialScheduleEntry)
        // Add dates ranges as entries
        schedule.dateRanges?.forEach {
            // Child ids are always fresh UUIDs, so mapping the same response twice gives different
            // child ids.
            val trialId = UUID.randomUUID().toString()
            val scheduleEntry = ClinicalTrialRecord(
                id = trialId,
                parentId = parentTrialId,
                startDate = it.startDate!!,
                endDate = it.endDate ?: LocalDateTime.MAX,
                clinicalTrialType = clinicalTrialScheduleEntry.clinicalTrialType)
            scheduleEntries.add(scheduleEntry)
        }
        // Add surveyDtos as entries
        schedule.surveyDtos?.forEach {
            val trialId = UUID.randomUUID().toString()
            // A deliveryTime that is not in ISO time form, such as "08:30" or "08:30:00", makes
            // LocalTime.parse throw.
            val time = LocalTime.parse(it.deliveryTime)
            // Survey children also carry a configurationId, empty when missing, and a delivery
            // time. Date-range children set neither.
            val scheduleEntry = ClinicalTrialRecord(
                id = trialId,
                parentId = parentTrialId,
                startDate = it.startDate!!,
                endDate = it.endDate ?: LocalDateTime.MAX,
                clinicalTrialType = clinicalTrialScheduleEntry.clinicalTrialType,
                configurationId = it.configurationId?: "",
                deliveryTime = time)
            scheduleEntries.add(scheduleEntry)
        }
        // The order is the parent first, then date ranges, then survey DTOs, each group in its
        // source order.
        return scheduleEntries
    }
}
