package com.galrario.features.surveyQuestionnaire

import app.navigation.SurveyNavigation
import com.galrario.R
import app.survey2.SurveyType2
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J22: during a clinical trial the ESS card (SurveyNavigation) opens the questionnaire on its first question; an answer
 * and the step's button lead to the second question, whose number line marks the questions answered (a phone of
 * 891 dp: the number line is on the layout for screens of 716 dp and more).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ESSSurveyActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() = SleepTab.close()

    @Test
    fun answerLeadsToTheNextQuestion() {
        SurveyTrial.publish(3, "ess-1", "Sitting and reading", listOf("Would never doze", "Slight chance", "Moderate chance", "High chance"),
            next = "Watching TV")
        SignedInPatient.signIn("ess.patient@example.com")
        SleepTab.syncUserAndNights()

        val activity = SleepTab.open<ESSSurveyActivity>(SurveyNavigation(SurveyType2.EpworthSleepinessScale))
        SleepTab.frameUntil(describe = { SleepTab.shown(activity).toString() }) { SleepTab.shown(activity).contains("Sitting and reading") }

        assertTrue(SleepTab.shown(activity).toString(), SleepTab.tapText(activity.window.decorView) { it == "Would never doze" })
        val next = activity.getString(R.string.next)
        assertTrue(SleepTab.tapText(activity.window.decorView) { it == next })
        SleepTab.frameUntil(describe = { SleepTab.shown(activity).toString() }) { SleepTab.shown(activity).contains("Watching TV") }
    }
}
