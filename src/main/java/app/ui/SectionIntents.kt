/*
 * Turns a SectionClick into the Intent that opens its destination, choosing by sectionType. Each
 * handled ScreenId maps to one activity or survey intent. Two cases also depend on state: the
 * find-a-doctor section opens FindADoctorActivity in demo mode and InitialQuestionActivity
 * otherwise. ConnectRemote opens the remote-type picker for patients and sign-in for anyone else.
 * Unhandled types return an empty Intent with no component, so callers always get an Intent back.
 */
package app.ui

import android.content.Context
import android.content.Intent
import app.ble.essSurveyIntent
import app.ble.vciSurveyIntent
import app.callbacks2.SectionClick
import app.chart.FeatureFlags
import app.chart.ScreenId
import app.remote.demo.DemoMode
import com.galrario.features.account.userJourney.UserJourneyActivity
import com.galrario.features.articleDetails.ArticleDetailsActivity
import com.galrario.features.dranoNor.MyDranoNorActivity
import com.galrario.features.faq.FaqActivity
import com.galrario.features.findDoctor.FindADoctorActivity
import com.galrario.features.findDoctor.initialQuestion.InitialQuestionActivity
import com.galrario.features.myDevices.selectRemoteType.SelectRemoteTypeActivity
import com.galrario.features.signInFlow.SignInActivity
import com.galrario.features.sleepGoal.SleepGoalActivity
import timber.log.Timber

/**
 * Builds the intents opened by section clicks.
 */
abstract class SectionIntents {

    /**
     * Called through the companion, so no instance of the abstract class is needed.
     */
    companion object {
        /**
         * Create intent
         *
         * @param context Context
         * @param sectionClick SectionClick
         * @param isPatient Boolean
         * @return Intent
         */
        fun createSectionIntent(
            context: Context,
            sectionClick: SectionClick,
            isPatient: Boolean
        ): Intent {
            Timber.d("SectionType:${sectionClick.sectionType} ArticleType:${sectionClick.articleType} ArticleId${sectionClick.itemId}")

            return when (sectionClick.sectionType) {

                ScreenId.STDHorizontalScroll -> {
                    Intent(context, ArticleDetailsActivity::class.java).apply {
                        // itemId must be non-null for this section type; !! throws a
                        // NullPointerException otherwise.
                        val articleId = sectionClick.itemId!!
                        putExtra("ARTICLE_ID", articleId)
                    }
                }
                ScreenId.InspireJourneyLocation -> Intent(
                    context,
                    UserJourneyActivity::class.java
                )
                ScreenId.FindADrSection -> {
                    if (FeatureFlags.demoMode) {
                        Intent(context, FindADoctorActivity::class.java)
                    } else {
                        Intent(context, InitialQuestionActivity::class.java)
                    }
                }
                ScreenId.Faq -> {
                    Intent(context, FaqActivity::class.java)
                }
                ScreenId.ConnectRemote -> {
                    if (isPatient) {
                        Intent(context, SelectRemoteTypeActivity::class.java).apply {
                            // The picker is told the user is a patient and starts with
                            // DemoMode.NothingSelected as its preselected demo state.
                            putExtra(
                                "is_patient",
                                true
                            )
                            putExtra("demo_preselected_state", DemoMode.NothingSelected)
                        }
                    }
                    else {
                        Intent(context, SignInActivity::class.java)
                    }
                }
                ScreenId.MyDranoNor -> {
                    Intent(context, MyDranoNorActivity::class.java)
                }
                ScreenId.UpdateSleepGoal -> {
                    Intent(context, SleepGoalActivity::class.java)
                }
                ScreenId.VirtualCheckIn -> {
                    // Virtual check-in and the Epworth scale use shared intent builders from
                    // app.ble rather than a direct activity class.
                    vciSurveyIntent(context)
                }
                ScreenId.EpworthSleepinessScale -> {
                    essSurveyIntent(context)
                }
                else -> {
                    Timber.d("Not implemented or handled elsewhere.")
                    // This Intent has no component or action, so it names no destination on its
                    // own.
                    Intent()
                }
            }
        }
    }
}
