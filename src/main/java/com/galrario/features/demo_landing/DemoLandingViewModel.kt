/*
 * Backs the demo landing screen. loadData copies demo assets on an IO coroutine through
 * DemoAssetsCopier, and as ChoiceListener it raises the demo-mode confirm dialog. The injected
 * database, repositories and sleep cache are held as public fields. clearDemoData in the companion
 * wipes the demo database and the demo preferences. It also cancels the tagged WorkManager jobs
 * and the session timer worker, and empties the cached sleep summary fields.
 */
package com.galrario.features.demo_landing

import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import achievement2.AchievementRepository
import app.article2.ArticleSyncRepository
import app.clinicaltrial.ClinicalTrialRepository
import app.clinicaltrial.SurveyRepository
import app.demo.landing.AlertDialogCancelLogger
import app.demo.landing.DemoAssetsCopier
import app.demo.landing.ChoiceListener
import app.di.switching.SleepSummaryCache
import app.inject.UserRepository
import app.list.MessageDialogUiModel
import app.viewmodels.UiActionLambda
import com.galrario.InspireApp
import com.galrario.R
import com.galrario.data.local.DemoGalraRioDb
import com.galrario.features.base.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sections.SectionRepository

class DemoLandingViewModel(
    val demoGalraRioDb: DemoGalraRioDb,
    val articlesRepository: ArticleSyncRepository,
    val sectionsRepository: SectionRepository,
    val surveyQuestionnaireRepository: SurveyRepository,
    val clinicalTrialRepository: ClinicalTrialRepository,
    val achievementRepository: AchievementRepository,
    val userRepository: UserRepository,
    val app: InspireApp,
    val cyrorenSleepData: SleepSummaryCache
) : BaseViewModel(), ChoiceListener {

    /**
     * Demo assets sit under Inspire/demo_assets in the app's internal files directory.
     */
    val demoAssetsDir = File(app.filesDir, "Inspire/demo_assets")

    override fun loadData() {
        copyAssets()
    }

    private fun copyAssets() {
        // Launched in viewModelScope on Dispatchers.IO, so the copy runs off the main thread and
        // is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            DemoAssetsCopier(this@DemoLandingViewModel).copy()
        }
    }

    companion object {
        fun clearDemoData(viewModel: DemoLandingViewModel) {
            viewModel.demoGalraRioDb.clearAllTables()
            // Also clear shared preferences
            viewModel.miscPrefs.demoPrefs.edit().run {
                clear()
                apply()
            }
            // Only work tagged demo_sharing_consent_id_key is cancelled; other WorkManager jobs
            // keep running.
            WorkManager.getInstance(viewModel.app).cancelAllWorkByTag("demo_sharing_consent_id_key")
            viewModel.sessionTimer.worker.cancel()
            viewModel.cyrorenSleepData.run {
                summaries.clear()
                uploadDates = null
                coveredFrom = null
                coveredTo = null
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The session timer worker is cancelled whenever this view model's onStop runs.
        sessionTimer.worker.cancel()
    }

    override fun showConfirmDialog() {
        // The confirm button runs UiActionLambda(this, 21). The cancel button uses the sign-up
        // cancel label, and AlertDialogCancelLogger handles the cancel.
        dialogEvents.setValue(
            MessageDialogUiModel(
                resources().getString(R.string.hint_demo_mode_title),
                resources().getString(R.string.hint_demo_mode_message),
                resources().getString(R.string.hint_demo_mode_confirm),
                UiActionLambda(this, 21), resources().getString(R.string.account_signup_cancel),
                AlertDialogCancelLogger
            )
        )
    }

}
