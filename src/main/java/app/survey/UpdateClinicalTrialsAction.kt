/*
 * Syncs clinical trials from their repository. If that sync fails, it returns the error and skips
 * the remaining work. Otherwise it syncs sections, then starts a background refresh of
 * notifications. It returns Ok without checking either of those two steps.
 */
package app.survey

import app.clinicaltrial.ClinicalTrialRepository
import app.notifications.NotificationScheduler
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import sections.SectionRepository

class UpdateClinicalTrialsAction(
    private val clinicalTrialRepository: ClinicalTrialRepository,
    private val alarmsScheduler: NotificationScheduler,
    private val sectionsRepository: SectionRepository
) {
    fun update(): Result<Unit, Exception> {
        val result = clinicalTrialRepository.syncClinicalTrials()
        if (result is Err) {
            return Err(result.error)
        }
        sectionsRepository.syncSections()
        alarmsScheduler.refreshNotificationsInBackground()
        return Ok(Unit)
    }
}
