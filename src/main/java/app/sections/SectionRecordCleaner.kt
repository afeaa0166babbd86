/*
 * Exposes the trial checker, sync scheduler, survey repository, remote controller, user loader and
 * preferences as public properties, which RecordVisibilityPredicate and UsbConnectionPredicate
 * read through their owner reference, and offers a static in-place removal of records by type.
 */
package app.sections

import app.account.coroutine.ClinicalTrialActiveChecker
import app.account.coroutine.LoadUserSelectionAction
import app.ble.RemoteBleController
import app.chart.ScreenId
import app.clinicaltrial.SurveyRepository
import app.prefs.MiscPrefs
import app.screen.SectionRecordUiItem
import sync.queue.ApiSyncOperationScheduler

class SectionRecordCleaner(
    val checkIfClinicalTrialIsActiveAction: ClinicalTrialActiveChecker,
    val apiSyncOperationRepository: ApiSyncOperationScheduler,
    val surveyQuestionnaireRepository: SurveyRepository,
    val bleRemoteHandler: RemoteBleController,
    val loadUserAction: LoadUserSelectionAction,
    val miscPrefs: MiscPrefs,
) {

    companion object {
        /** Removes every record of the given type once one record of that type matches the predicate. */
        @JvmStatic
        fun removeMatchingRecords(
            records: MutableList<SectionRecordUiItem>,
            sectionType: ScreenId,
            predicate: (SectionRecordUiItem) -> Boolean,
        ) {
            if (records.isEmpty()) return
            // Only records of sectionType reach the predicate, and it stops at the first true
            // result; if none match, the list is left unchanged.
            records.firstOrNull { it.sectionType == sectionType && predicate(it) }?.let {
                records.removeAll { record -> record.sectionType == sectionType }
            }
        }
    }
}
