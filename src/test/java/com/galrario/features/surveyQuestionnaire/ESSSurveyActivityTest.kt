package com.galrario.features.surveyQuestionnaire

import app.navigation.SurveyNavigation
import app.survey2.SurveyType2
import com.galrario.features.SignedInPatient
import com.galrario.features.SignedInPatient.idleUntil
import com.galrario.features.SignedInPatient.server
import com.galrario.features.SignedInPatient.texts
import com.galrario.features.sleep.SleepTab
import java.time.LocalDateTime
import org.json.JSONArray
import org.json.JSONObject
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

    @Test
    fun firstQuestionIsShown() {
        val from = LocalDateTime.now().minusDays(3).withNano(0).toString() + "Z"
        val to = LocalDateTime.now().plusDays(3).withNano(0).toString() + "Z"
        server.publish("clinical-trials", JSONObject().put("id", "trial-1").put("startDate", from).put("endDate", to).put("surveyType", 3)
            .put("surveyDtos", JSONArray().put(JSONObject().put("startDate", from).put("endDate", to).put("deliveryTime", "08:00").put("configurationId", "ess-1"))))
        val answers = JSONArray()
        listOf("Would never doze", "Slight chance", "Moderate chance", "High chance").forEachIndexed { i, a -> answers.put(JSONObject().put("id", "a$i").put("value", a).put("order", i)) }
        server.publish("survey-configurations", JSONObject().put("id", "ess-1").put("version", 1).put("type", 3).put("surveySteps", JSONArray()
            .put(JSONObject().put("id", "q1").put("value", "Sitting and reading").put("answerType", 0).put("surveyStepType", 0)
                .put("entryKeys", JSONArray()).put("exitKeys", answers))))
        SignedInPatient.signIn("ess.patient@example.com")
        SleepTab.syncUserAndNights()

        val activity = SleepTab.open<ESSSurveyActivity>(SurveyNavigation(SurveyType2.EpworthSleepinessScale))
        SleepTab.frameUntil(describe = { SleepTab.shown(activity).toString() }) { SleepTab.shown(activity).contains("Sitting and reading") }
    }
}
