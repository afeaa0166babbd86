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

/** J22: during a clinical trial the virtual check-in card (SurveyNavigation, as the Sleep tab and MainActivity build it) opens the VCI questionnaire on its intro step. */
@RunWith(RobolectricTestRunner::class)
class VCISurveyActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = SignedInPatient.startBackend()
        @AfterClass @JvmStatic fun stop() = SignedInPatient.stopBackend()
    }

    @Test
    fun introIsShown() {
        val from = LocalDateTime.now().minusDays(3).withNano(0).toString() + "Z"
        val to = LocalDateTime.now().plusDays(3).withNano(0).toString() + "Z"
        server.publish("clinical-trials", JSONObject().put("id", "trial-1").put("startDate", from).put("endDate", to).put("surveyType", 2)
            .put("surveyDtos", JSONArray().put(JSONObject().put("startDate", from).put("endDate", to).put("deliveryTime", "08:00").put("configurationId", "vci-1"))))
        val answers = JSONArray()
        listOf("Well", "Fair", "Poorly").forEachIndexed { i, a -> answers.put(JSONObject().put("id", "a$i").put("value", a).put("order", i)) }
        server.publish("survey-configurations", JSONObject().put("id", "vci-1").put("version", 1).put("type", 2).put("surveySteps", JSONArray()
            .put(JSONObject().put("id", "q1").put("value", "How did you sleep last night?").put("answerType", 0).put("surveyStepType", 0)
                .put("entryKeys", JSONArray()).put("exitKeys", answers))))
        SignedInPatient.signIn("vci.patient@example.com")
        SleepTab.syncUserAndNights()

        val activity = SleepTab.open<VCISurveyActivity>(SurveyNavigation(SurveyType2.VirtualCheckIn))
        SleepTab.frameUntil(describe = { SleepTab.shown(activity).toString() }) { SleepTab.shown(activity).contains("Clinical trial vci title") }
    }
}
