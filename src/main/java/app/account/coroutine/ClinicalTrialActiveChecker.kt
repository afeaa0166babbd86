package app.account.coroutine

import app.db.ClinicalTrialDao
import app.survey2.SurveyType2
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * Reports whether a survey type falls inside an active clinical trial window.
 */
class ClinicalTrialActiveChecker @Inject constructor(
    private val clinicalTrialDao: ClinicalTrialDao,
) {

    fun isWithinClinicalTrial(input: SurveyType2): Boolean {
        val now = LocalDateTime.now()
        // Both bounds are inclusive.
        return try {
            // Active only while now lies within the parent trial and within at least one child trial
            now >= clinicalTrialDao.getParentTrialByType(input)!!.startDate &&
                    now <= clinicalTrialDao.getParentTrialByType(input)!!.endDate &&
                    clinicalTrialDao.getChildTrialsByType(input).any {
                        now >= it.startDate && now <= it.endDate
                    }
        } catch (e: NullPointerException) {
            false
        }
    }
}
