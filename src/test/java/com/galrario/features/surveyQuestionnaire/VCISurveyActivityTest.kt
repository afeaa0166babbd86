/*
 * Drives a virtual check-in from the Sleep tab to the backend: a trial with one question and a
 * result step is published, a connected patient reaches the main screen, and the card's trial
 * button is tapped. The intent that tap starts builds the questionnaire, which is stepped through
 * start, answer, Next, result and Done, polling after each tap until the expected text shows. The
 * test ends by reading the surveys stored for the user.
 */
package com.galrario.features.surveyQuestionnaire

import android.view.View
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * During a clinical trial the Sleep tab's virtual check-in card opens the VCI questionnaire on its intro step;
 * answered to the end, the answers are sent to the backend once, the result step shows and its Done closes it.
 */
@RunWith(RobolectricTestRunner::class)
class VCISurveyActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    @Test
    fun checkInIsAnsweredSentOnceAndCloses() {
        // Type 2 with no next question, so any answer to the single question q1 leads straight to
        // the result step titled "Thank you".
        SurveyTrial.publish(2, "vci-1", "How did you sleep last night?", listOf("Very well", "Fairly well", "Poorly"), result = "Thank you")
        var userId = ""
        // The trailing lambda receives the new user's id, kept for reading the sent surveys at the
        // end.
        val main = SignedInPatient.openMain("vci.patient@example.com", SleepTab.connectedPatient().put("lastName", "Lee")) { userId = it }
        val card = main.getString(R.string.virtual_check_in_lowercase)
        SleepTab.frameUntil(describe = { SleepTab.shown(main).toString() }) { SleepTab.shown(main).contains(card) }
        var row = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, card, View.FIND_VIEWS_WITH_TEXT) }.first()
        // The card title's own view holds no button, so the search climbs one parent at a time
        // until tapText finds and taps the trial button inside that subtree.
        while (!SleepTab.tapText(row) { it == main.getString(R.string.clinical_trial_button) }) row = row.parent as View
        // This is the intent recorded from that tap, and it must target the VCI questionnaire.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VCISurveyActivity::class.java.name, intent?.component?.className)
        val survey = SleepTab.build(VCISurveyActivity::class.java, intent)
        SleepTab.frameUntil(describe = { SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).contains(survey.getString(R.string.clinical_trial_vci_title)) }

        // The intro step leads to the question only after start is tapped.
        SleepTab.tapText(survey.window.decorView) { it == survey.getString(R.string.survey_start) }
        SleepTab.frameUntil(describe = { SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).contains("Fairly well") }
        SleepTab.tapText(survey.window.decorView) { it == "Fairly well" }
        SleepTab.tapText(survey.window.decorView) { it == survey.getString(R.string.next) }
        SleepTab.frameUntil(describe = { SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).contains("Thank you") }
        SleepTab.tapText(survey.window.decorView) { it == survey.getString(R.string.done) }
        SleepTab.frameUntil(describe = { SleepTab.shown(survey).toString() }) { survey.isFinishing }
        // single() fails on zero or several documents, so reading after Done shows the answers
        // were sent exactly once.
        val sent = SignedInPatient.server.userDocuments(userId, "surveys").single()
        assertEquals("vci-1", sent.getString("configurationId"))
    }
}
