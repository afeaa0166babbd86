/*
 * Holds one clinical trial's schedule: its type, start and end times, optional parent,
 * configuration id and optional delivery time.
 */
package app.survey2

import java.time.LocalDateTime
import java.time.LocalTime

data class ClinicalTrialRecord(
    val id: String,
    val parentId: String?,
    val clinicalTrialType: SurveyType2,
    val startDate: LocalDateTime,
    val endDate: LocalDateTime,
    val configurationId: String,
    val deliveryTime: LocalTime?
) {

    /**
     * Builds a record without configuration or delivery time; configurationId is left blank and
     * deliveryTime null.
     */
    constructor(id: String, parentId: String?, clinicalTrialType: SurveyType2, startDate: LocalDateTime, endDate: LocalDateTime) :
            this(id, parentId, clinicalTrialType, startDate, endDate, "", null)
}
