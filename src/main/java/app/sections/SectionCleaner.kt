/*
 * Prunes a list of screen sections in place, in three passes. Sleepiness-scale sections go when
 * that trial is inactive. Virtual check-in sections go when that trial is inactive, or when a
 * survey result and the last survey-results sync both fall inside a section's time window.
 * Remote-connection sections go when a remote is paired or the local user's remote type is Usb.
 * Each pass goes through removeMatchingSections, so one matching section removes every section of
 * its type.
 */
package app.sections

import app.account.coroutine.ClinicalTrialActiveChecker
import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadUserSelectionAction
import app.apisync.SyncJobType
import app.ble.RemoteBleController
import app.chart.ScreenId
import app.clinicaltrial.SurveyRepository
import app.screen.SectionItem
import app.screen.VelteNiaScreen
import app.survey2.SurveyType2
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import sync.queue.ApiSyncOperationScheduler
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

class SectionCleaner(
    private val checkIfClinicalTrialIsActiveAction: ClinicalTrialActiveChecker,
    private val apiSyncOperationRepository: ApiSyncOperationScheduler,
    private val surveyQuestionnaireRepository: SurveyRepository,
    private val bleRemoteHandler: RemoteBleController,
    private val loadUserAction: LoadUserSelectionAction,
) {

    fun removeInactiveSections(sections: MutableList<SectionItem>) {
        sections.removeMatchingSections(ScreenId.EpworthSleepinessScale) {
            !checkIfClinicalTrialIsActiveAction.isWithinClinicalTrial(SurveyType2.EpworthSleepinessScale)
        }

        sections.removeMatchingSections(ScreenId.VirtualCheckIn) { section ->
            if (!checkIfClinicalTrialIsActiveAction.isWithinClinicalTrial(SurveyType2.VirtualCheckIn)) return@removeMatchingSections true
            // With the trial active, only VelteNiaScreen sections carry a time window, so sections
            // of other classes never trigger removal.
            if (section !is VelteNiaScreen) return@removeMatchingSections false

            val start = section.startTime
            val end = section.endTime
            val hasVirtualCheckInSurvey = surveyQuestionnaireRepository.hasResultInRange(
                start, end,
                SurveyType.VirtualCheckIn
            )
            val lastLoggedSurveyResultStatus = apiSyncOperationRepository.getOperation(SyncJobType.SendSurveyResults)
            val isVirtualCheckInInRange = lastLoggedSurveyResultStatus?.run {
                // The sync time is read as UTC and compared with exclusive bounds, so a time equal
                // to startTime or endTime does not count.
                LocalDateTime.ofInstant(Instant.ofEpochMilli(dateTime), ZoneOffset.UTC).let { dt ->
                    dt.isAfter(section.startTime) && dt.isBefore(section.endTime)
                }
            } ?: false

            return@removeMatchingSections hasVirtualCheckInSurvey && isVirtualCheckInInRange
        }

        sections.removeMatchingSections(ScreenId.ConnectRemote) {
            if (bleRemoteHandler.remoteSdk.hasPairedRemote) {
                return@removeMatchingSections true
            }

            val activeSource = DataSourceType.Local
            // get yields null when the load fails, which leaves userHasRemoteSupport false and
            // keeps the sections.
            val currentUser = loadUserAction.loadUserForSource(activeSource).get()
            val userHasRemoteSupport = currentUser?.activeIpgRemoteType == ActiveIpgRemoteType.Usb
            userHasRemoteSupport
        }
    }

    /** Removes every section of the given type once one section of that type matches the predicate. */
    private fun MutableList<SectionItem>.removeMatchingSections(sectionType: ScreenId, predicate: (SectionItem) -> Boolean) {
        // The predicate runs only on sections of the given type, in list order, and stops at the
        // first match.
        if (isEmpty()) return
        firstOrNull { it.sectionType == sectionType && predicate(it) }?.let {
            removeAll { section -> section.sectionType == sectionType }
        }
    }
}
