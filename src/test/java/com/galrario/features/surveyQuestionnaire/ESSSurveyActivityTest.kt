package com.galrario.features.surveyQuestionnaire

import android.view.View
import android.widget.RadioButton
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J22: during a clinical trial the ESS card on Home opens the questionnaire; the chosen answer is sent to the backend. */
@RunWith(RobolectricTestRunner::class)
class ESSSurveyActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    @Test
    fun essCardOpensTheQuestionnaireAndTheAnswerIsSent() {
        SurveyTrial.publish(3, "ess-1", "Sitting and reading", listOf("Would never doze", "Slight chance", "Moderate chance", "High chance"), "Thank you")
        SignedInPatient.server.publish("sections", JSONObject().put("id", "ess-card").put("title", "ESS").put("priority", 1).put("sectionType", 9).put("sectionGroup", 1))
        var userId = ""
        val main = SignedInPatient.openMain("ess.patient@example.com", before = { userId = it })

        var takeSurvey: View? = null
        idleUntil(describe = { "ESS card on Home: " + SignedInPatient.texts(main) }) { main.window.decorView.findViewById<View>(R.id.btn_take_survey)?.also { takeSurvey = it }?.isShown == true }
        takeSurvey!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ESSSurveyActivity::class.java.name, intent?.component?.className)
        val survey = SleepTab.build(ESSSurveyActivity::class.java, intent)
        SleepTab.frameUntil({ SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).containsAll(listOf("Sitting and reading", "High chance")) }

        val answer = ArrayList<View>().also { survey.window.decorView.findViewsWithText(it, "Slight chance", View.FIND_VIEWS_WITH_TEXT) }.single() as RadioButton
        answer.performClick()
        SleepTab.tapText(survey.window.decorView) { it == survey.getString(R.string.next) }
        idleUntil(describe = { "survey sent: " + SignedInPatient.server.userDocuments(userId, "surveys") }) { SignedInPatient.server.userDocuments(userId, "surveys").isNotEmpty() }
        val sent = SignedInPatient.server.userDocuments(userId, "surveys").single()
        assertEquals("ess-1", sent.getString("configurationId"))
        assertEquals("a1", sent.getJSONArray("surveyResults").getJSONObject(0).getJSONArray("answerIds").getString(0))
    }
}
