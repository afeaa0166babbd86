package app.ui

import android.content.Context
import android.content.Intent
import app.ble.essSurveyIntent
import app.ble.vciSurveyIntent
import app.callbacks2.SectionClick
import callbacks.SectionType
import app.chart.FeatureFlags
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

                SectionType.ARTICLE -> {
                    Intent(context, ArticleDetailsActivity::class.java).apply {
                        // ARTICLE clicks must carry an itemId; a null one throws here.
                        val articleId = sectionClick.itemId!!
                        putExtra("ARTICLE_ID", articleId)
                    }
                }
                SectionType.USER_JOURNEY -> Intent(
                    context,
                    UserJourneyActivity::class.java
                )
                SectionType.FIND_A_DOCTOR -> {
                    // Demo mode goes straight to the doctor finder and skips the initial question
                    // screen.
                    if (FeatureFlags.demoMode) {
                        Intent(context, FindADoctorActivity::class.java)
                    } else {
                        Intent(context, InitialQuestionActivity::class.java)
                    }
                }
                SectionType.FAQ -> {
                    Intent(context, FaqActivity::class.java)
                }
                SectionType.MY_DEVICES -> {
                    // Only patients reach device selection, opened with nothing preselected;
                    // anyone else is sent to sign in.
                    if (isPatient) {
                        Intent(context, SelectRemoteTypeActivity::class.java).apply {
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
                SectionType.MY_CARE_BOOK -> {
                    Intent(context, MyDranoNorActivity::class.java)
                }
                SectionType.SLEEP_GOAL -> {
                    Intent(context, SleepGoalActivity::class.java)
                }
                SectionType.VCI_SURVEY -> {
                    vciSurveyIntent(context)
                }
                SectionType.ESS_SURVEY -> {
                    essSurveyIntent(context)
                }
                else -> {
                    Timber.d("Not implemented or handled elsewhere.")
                    Intent()
                }
            }
        }
    }
}
