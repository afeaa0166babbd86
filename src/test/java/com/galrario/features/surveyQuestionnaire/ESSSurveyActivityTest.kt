package com.galrario.features.surveyQuestionnaire

import android.view.View
import android.widget.RadioButton
import com.galrario.R
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.main.StartToMain
import com.galrario.features.sleep.SleepTab
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * During a clinical trial the ESS card on Home opens the questionnaire on its first question; an answer and the
 * step's button lead to the second question, whose number line marks the questions answered (a phone of 891 dp: the
 * number line is on the layout for screens of 716 dp and more), where the button before an answer asks for one; the
 * answers are sent to the backend once, the result step shows and its Done closes the questionnaire.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ESSSurveyActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    /** The screens the test opened close as it ends (their background loads would post into the next test). */
    @After fun closeScreens() { SleepTab.close(); StartToMain.close() }

    @Test
    fun essCardOpensTheQuestionnaireAndTheAnswersAreSentOnce() {
        SurveyTrial.publish(3, "ess-1", "Sitting and reading", listOf("Would never doze", "Slight chance", "Moderate chance", "High chance"),
            next = "Watching TV", result = "Thank you")
        SignedInPatient.server.publish("sections", JSONObject().put("id", "ess-card").put("title", "ESS").put("priority", 1).put("sectionType", 9).put("sectionGroup", 1))
        var userId = ""
        val main = SignedInPatient.openMain("ess.patient@example.com", userData = { userId = it })

        val survey = SignedInPatient.openFromHomeCard(main, R.id.btn_take_survey, ESSSurveyActivity::class.java, "ESS")
        SleepTab.frameUntil({ SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).containsAll(listOf("Sitting and reading", "High chance")) }

        val next = survey.getString(R.string.next)
        answer(survey, "Slight chance")
        SleepTab.tapText(survey.window.decorView) { it == next }
        SleepTab.frameUntil({ SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).contains("Watching TV") }
        // Next before answering asks for an answer and stays on the question.
        SleepTab.tapText(survey.window.decorView) { it == next }
        val selectOne = survey.getString(R.string.multi_choice_question_multiple_choice_single_choice)
        SleepTab.frameUntil({ SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).containsAll(listOf(selectOne, "Watching TV")) }
        answer(survey, "High chance")
        SleepTab.tapText(survey.window.decorView) { it == next }
        idleUntil(describe = { "survey sent: " + SignedInPatient.server.userDocuments(userId, "surveys") }) { SignedInPatient.server.userDocuments(userId, "surveys").isNotEmpty() }
        val sent = SignedInPatient.server.userDocuments(userId, "surveys").single()
        assertEquals("ess-1", sent.getString("configurationId"))
        val results = sent.getJSONArray("surveyResults")
        assertEquals(listOf("a1", "a3"), (0 until results.length()).map { results.getJSONObject(it).getJSONArray("answerIds").getString(0) })
        SleepTab.frameUntil({ SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).contains("Thank you") }
        SleepTab.tapText(survey.window.decorView) { it == survey.getString(R.string.done) }
        SleepTab.frameUntil({ SleepTab.shown(survey).toString() }) { survey.isFinishing }
        assertEquals(1, SignedInPatient.server.userDocuments(userId, "surveys").size)
    }

    /** Back steps through the answered questions one at a time, back to the first. */
    @Test
    fun backStepsBackOneQuestionAtATime() {
        val answers = listOf("Would never doze", "Slight chance", "Moderate chance", "High chance")
        SurveyTrial.publish(3, "ess-3", "Sitting and reading", answers)
        val exitKeys = JSONArray()
        answers.forEachIndexed { i, a -> exitKeys.put(JSONObject().put("id", "a$i").put("value", a).put("order", i)) }
        val steps = JSONArray().put(JSONObject().put("id", "q1").put("value", "Sitting and reading").put("answerType", 0).put("surveyStepType", 0)
            .put("entryKeys", JSONArray()).put("exitKeys", exitKeys))
        listOf("q2" to "Watching TV", "q3" to "Sitting in a car").forEachIndexed { i, (id, text) ->
            steps.put(JSONObject().put("id", id).put("value", text).put("answerType", 0).put("surveyStepType", 1)
                .put("entryKeys", JSONArray().put(JSONArray().put(JSONObject().put("questionId", "q${i + 1}").put("order", 0)))).put("exitKeys", exitKeys))
        }
        SignedInPatient.server.publish("survey-configurations", JSONObject().put("id", "ess-3").put("version", 1).put("type", 3).put("surveySteps", steps))
        SignedInPatient.server.publish("sections", JSONObject().put("id", "ess-card").put("title", "ESS").put("priority", 1).put("sectionType", 9).put("sectionGroup", 1))
        val main = SignedInPatient.openMain("ess.back.patient@example.com")

        val survey = SignedInPatient.openFromHomeCard(main, R.id.btn_take_survey, ESSSurveyActivity::class.java, "ESS")
        SleepTab.frameUntil({ SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).containsAll(listOf("Sitting and reading", "High chance")) }
        val next = survey.getString(R.string.next)
        for (question in listOf("Watching TV", "Sitting in a car")) {
            answer(survey, "Slight chance")
            SleepTab.tapText(survey.window.decorView) { it == next }
            SleepTab.frameUntil({ SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).contains(question) }
        }
        for (question in listOf("Watching TV", "Sitting and reading")) {
            survey.onBackPressed()
            SleepTab.frameUntil({ SleepTab.shown(survey).toString() }) { SleepTab.shown(survey).contains(question) }
        }
    }

    private fun answer(survey: ESSSurveyActivity, text: String) =
        (ArrayList<View>().also { survey.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown } as RadioButton).performClick()
}
