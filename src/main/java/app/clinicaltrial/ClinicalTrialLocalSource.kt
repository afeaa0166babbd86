/*
 * Reads clinical-trial records from the local DAO and filters them by date.
 * getActiveClinicalTrials returns the child trials running now, leaving out the Sleep type.
 * getSurveyUrl returns the configuration id of the child trial that covers a given date, but only
 * when the parent trial of that type covers the date too.
 */
package app.clinicaltrial

import app.db.ClinicalTrialDao
import app.survey2.ClinicalTrialRecord
import app.survey2.SurveyType2
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import java.time.LocalDateTime

class ClinicalTrialLocalSource(
    private val clinicalTrialDao: ClinicalTrialDao,
) {
    suspend fun getActiveClinicalTrials(): List<ClinicalTrialRecord> {
        val date = LocalDateTime.now()
        try {
            // Both date bounds are inclusive. A NullPointerException raised while reading or
            // filtering gives an empty list.
            val list = (clinicalTrialDao.getAllChildTrials() as List<ClinicalTrialRecord>).filter { it.startDate <= date && (it.endDate >= date) }
                .filter { it.clinicalTrialType != SurveyType2.Sleep }
            return list
        } catch (e: java.lang.NullPointerException) {
            return emptyList()
        }
    }

    suspend fun getSurveyUrl(surveyType: SurveyType, date: LocalDateTime): String? {
        // This lookup runs outside the try, so a SurveyType with no matching SurveyType2 value
        // throws instead of returning null.
        val type = SurveyType2.values().first { it.value == surveyType.value }
        return try {
            val startDate = (clinicalTrialDao.fetchParentTrialByType(type) as ClinicalTrialRecord).startDate
            val endDate = (clinicalTrialDao.fetchParentTrialByType(type) as ClinicalTrialRecord).endDate

            if (date < startDate || date > endDate) {
                return null
            }

            val list = clinicalTrialDao.fetchChildTrialsByType(type) as List<ClinicalTrialRecord>
            // The first child whose inclusive range holds the date and whose configurationId is
            // not empty wins. Any exception from the DAO or the casts gives null.
            list.firstOrNull { child ->
                !(date < child.startDate || date > child.endDate) && child.configurationId.isNotEmpty()
            }?.configurationId
        } catch (e: Exception) {
            null
        }
    }

}
