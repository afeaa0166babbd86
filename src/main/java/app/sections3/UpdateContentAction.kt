/*
 * Runs content-refresh tasks at the same time on an IO scope and blocks until they all end,
 * returning one combined result. Section-then-article sync, user-activity download and
 * service-agreement sync always run. Clinical trials, achievements and personal bests run only for
 * logged-in users. A download or clinical-trials Err is stored in the shared jobsResult and
 * cancels the whole scope. Failures of the other jobs never reach the returned value.
 */
package app.sections3

import app.account.coroutine.LoadUserJourneyAction
import app.article2.ArticleSyncRepository
import app.inject.UserActivityRepository
import app.screen.InspireIntent
import app.model.UserState
import app.prefs.MiscPrefs
import sections.SectionRepository
import app.serviceagreement2.ServiceAgreementListProvider
import app.serviceagreement4.ServiceAgreementRepository
import app.survey.UpdateClinicalTrialsAction
import app.sync2.ActiveState
import app.sync2.GlobalEventTracker
import achievement2.AchievementRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.CancellationException

class UpdateContentAction(
    private val sectionsRepository: SectionRepository,
    private val articlesRepository: ArticleSyncRepository,
    private val userActivityRepository: UserActivityRepository,
    private val achievementRepository: AchievementRepository,
    private val loadUserJourneyAction: LoadUserJourneyAction,
    private val miscPrefs: MiscPrefs,
    private val updateClinicalTrialsAction: UpdateClinicalTrialsAction,
    private val serviceAgreementRepository: ServiceAgreementRepository,
    private val globalEventTracker: GlobalEventTracker,
    private val getAllServiceAgreementTypesThatNeedTofBePromptedAction: ServiceAgreementListProvider
) {

    fun execute(): Result<Any, Exception> {
        // Stays Ok(true) unless one of the two error-reporting jobs records its Err.
        var jobsResult: Result<Any, Exception> = Ok(true)
        // SupervisorJob keeps an exception in one child from cancelling its siblings. Only an
        // explicit scope.cancel stops them all.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val jobs = mutableListOf<Job>()

        try {
            jobs.add(scope.launch {
                sectionsRepository.syncSections()
                // If another job cancelled the scope during the section sync, this throws and the
                // article sync is skipped.
                ensureActive() // Ensure cancellation propagation
                articlesRepository.syncArticles()
            })

            jobs.add(scope.launch {
                val result = userActivityRepository.downloadUserActivities()
                // This branch overwrites jobsResult without checking it. ensureActive first throws
                // if the scope is already cancelled, so an error that clinical trials recorded
                // earlier is kept.
                if (result is Err) {
                    ensureActive()
                    Timber.d(result.getError())
                    jobsResult = result
                    scope.cancel("downloadUserActivities triggered cancellation")
                }
            })

            if (miscPrefs.getUserState() == UserState.Logged) {
                jobs.add(scope.launch {
                    val result = updateClinicalTrialsAction.update()
                    // The Ok check lets an error recorded first win. For example, a download Err
                    // followed by a trials Err leaves the download Err as the result.
                    if (result is Err && jobsResult is Ok) {
                        ensureActive()
                        jobsResult = result
                        scope.cancel("updateClinicalTrialsAction triggered cancellation")
                    }
                })

                jobs.add(scope.launch {
                    achievementRepository.fetchAndCacheAchievements()
                })

                jobs.add(scope.launch {
                    // Personal bests are fetched only for one specific user-journey value.
                    if (loadUserJourneyAction.getUserJourney() == InspireIntent.IAmConnectedToInspireDevice) {
                        ensureActive()
                        achievementRepository.fetchAndCachePersonalBests()
                    }
                })
            }

        // Runs for every user state, and its outcome never changes jobsResult.
        jobs.add(scope.launch {
          val countryOfResidence = miscPrefs.getCountryOfResidence()
          val isGuest = miscPrefs.getUserState() == UserState.GuestUser
          val serviceAgreements = serviceAgreementRepository.syncServiceAgreements(
            country = countryOfResidence,
            forGuestUser = isGuest
          ).get()
          // get() yields null for an Err, so a failed agreement sync skips prompting entirely.
          if (serviceAgreements != null) {
            val promptPopup =
              // Prompt only logged-in or guest users that still have agreements to accept
              getAllServiceAgreementTypesThatNeedTofBePromptedAction
                .getMissingServiceAgreements().isNotEmpty() && listOf(UserState.Logged, UserState.GuestUser)
              .contains(miscPrefs.getUserState())
            // For example, a guest with one missing agreement triggers the event, but a user in
            // any other non-logged state does not.
            if (promptPopup) {
              globalEventTracker.emitEvent(ActiveState.TRUE_INSTANCE)
            }
          }
        })

            Timber.d("Waiting for jobs in UpdateContentAction")
            // Blocks the calling thread until every job has completed, failed or been cancelled.
            // joinAll does not rethrow child failures.
            runBlocking {
                jobs.joinAll() // Wait for all jobs to complete
            }
            Timber.d("All jobs completed in UpdateContentAction, result: $jobsResult")

        } catch (e: Exception) {
            Timber.e(e, "Failed to finish UpdateContentAction")
            // Whatever was caught, the result gathered so far is returned.
            if (e is CancellationException) return jobsResult
        }
        return jobsResult
    }
}
