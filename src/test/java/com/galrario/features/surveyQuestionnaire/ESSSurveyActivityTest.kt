package com.galrario.features.surveyQuestionnaire

import app.navigation.SurveyNavigation
import app.survey2.SurveyType2
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J22: during a clinical trial the ESS card (SurveyNavigation) opens the questionnaire on its first question. */
@RunWith(RobolectricTestRunner::class)
class ESSSurveyActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun firstQuestionIsShown() {
        SurveyTrial.publish(3, "ess-1", "Sitting and reading", listOf("Would never doze", "Slight chance", "Moderate chance", "High chance"))
        SignedInPatient.signIn("ess.patient@example.com")
        SleepTab.syncUserAndNights()

        val activity = SleepTab.open<ESSSurveyActivity>(SurveyNavigation(SurveyType2.EpworthSleepinessScale))
        SleepTab.frameUntil(describe = { SleepTab.shown(activity).toString() }) { SleepTab.shown(activity).contains("Sitting and reading") }
    }
}
