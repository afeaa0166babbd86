/*
 * Keeps the local clinical-trial table in step with the server and reports which child trial of a
 * type is running now. syncClinicalTrials fetches the trial list over the network. Only on success
 * does it replace the stored rows with records mapped from the response; a failure leaves the
 * table as it was. getActiveTrialOfType reads from that table, so it sees only what the last
 * successful sync stored. It answers only for a logged-in user whose trial the checker reports as
 * active.
 */
package app.clinicaltrial

import app.account.coroutine.ClinicalTrialActiveChecker
import app.db.ClinicalTrialDao
import app.model.UserState
import app.network.errors.ProfileSectionTwo
import app.prefs.MiscPrefs
import app.remote.InspireRemoteSource
import app.survey.mapping.ClinicalTrialScheduleMapper
import app.survey2.ClinicalTrialRecord
import app.survey2.SurveyType2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.clinicalTrial.ClinicalTrialResponse
import java.time.LocalDateTime
import timber.log.Timber

class ClinicalTrialRepository(
    val clinicalTrialDao: ClinicalTrialDao,
    private val clinicalTrialToDbMapper: ClinicalTrialScheduleMapper,
    private val checkIfClinicalTrialIsActiveAction: ClinicalTrialActiveChecker,
    private val miscPrefs: MiscPrefs,
    private val serviceOperator: InspireRemoteSource,
) {
    fun syncClinicalTrials(): Result<List<ClinicalTrialResponse>, Exception> {
        val result: Result<List<ClinicalTrialResponse>, Exception> =
            if (!serviceOperator.deviceSettingsManager.isConnected(true)) {
                Err(ProfileSectionTwo())
            } else {
                try {
                    // execute() runs the call synchronously, so this method blocks the calling
                    // thread until a response or an exception arrives.
                    val response = serviceOperator.inspireService.getClinicalTrials().execute()
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            Ok(response.body()!!)
                        } else {
                            Err(Exception())
                        }
                    } else {
                        Err(Exception())
                    }
                } catch (e: Exception) {
                    Timber.d("Failed to post sleep survey $e")
                    Err(e)
                }
            }
        if (result is Ok) {
            // deleteAll runs before insertAll, so the table ends up holding only the records from
            // this response.
            clinicalTrialDao.deleteAll()
            // A campaign is kept when it has date ranges or survey DTOs. One with both null or
            // empty is dropped. Each kept campaign may map to several records.
            val activeCampaigns = result.value.filter { !it.dateRanges.isNullOrEmpty() || !it.surveyDtos.isNullOrEmpty() }
            clinicalTrialDao.insertAll(activeCampaigns.flatMap { clinicalTrialToDbMapper.map(it) as List<ClinicalTrialRecord> })
        }
        return result
    }

    fun getActiveTrialOfType(clinicalTrialType: SurveyType2): ClinicalTrialRecord? {
        val list = if (miscPrefs.userState != UserState.Logged) {
            emptyList()
        } else if (checkIfClinicalTrialIsActiveAction.isWithinClinicalTrial(clinicalTrialType) == true) {
            clinicalTrialDao.getChildTrialsByType(clinicalTrialType)
        } else {
            emptyList()
        }
        // Returns the first stored child whose range includes the current time, with both bounds
        // inclusive, or null when none matches.
        return list.find {
            val date = LocalDateTime.now()
            (it.startDate <= date) && (it.endDate >= date)
        }
    }
}
