package com.galrario.features.surveyQuestionnaire

import com.galrario.features.SignedInPatient.server
import java.time.LocalDateTime
import org.json.JSONArray
import org.json.JSONObject

/**
 * Test support: a clinical trial running from three days ago to three days ahead, with one survey of one question
 * (given [next], a second question that follows any answer to the first, with the same answers; given [result], the
 * result step any answer to the last question leads to).
 */
object SurveyTrial {
    fun publish(surveyType: Int, configurationId: String, question: String, answers: List<String>, next: String? = null, result: String? = null) {
        val from = LocalDateTime.now().minusDays(3).withNano(0).toString() + "Z"
        val to = LocalDateTime.now().plusDays(3).withNano(0).toString() + "Z"
        server.publish("clinical-trials", JSONObject().put("id", "trial-1").put("startDate", from).put("endDate", to).put("surveyType", surveyType)
            .put("surveyDtos", JSONArray().put(JSONObject().put("startDate", from).put("endDate", to).put("deliveryTime", "08:00").put("configurationId", configurationId))))
        val exitKeys = JSONArray()
        answers.forEachIndexed { i, a -> exitKeys.put(JSONObject().put("id", "a$i").put("value", a).put("order", i)) }
        val steps = JSONArray().put(JSONObject().put("id", "q1").put("value", question).put("answerType", 0).put("surveyStepType", 0)
            .put("entryKeys", JSONArray()).put("exitKeys", exitKeys))
        if (next != null) steps.put(JSONObject().put("id", "q2").put("value", next).put("answerType", 0).put("surveyStepType", 0)
            .put("entryKeys", JSONArray().put(JSONArray().put(JSONObject().put("questionId", "q1").put("order", 0)))).put("exitKeys", exitKeys))
        if (result != null) steps.put(JSONObject().put("id", "r1").put("value", result).put("answerType", 0).put("surveyStepType", 2)
            .put("entryKeys", JSONArray().put(JSONArray().put(JSONObject().put("questionId", if (next != null) "q2" else "q1").put("answerId", "").put("order", 0))))
            .put("exitKeys", JSONArray()))
        server.publish("survey-configurations", JSONObject().put("id", configurationId).put("version", 1).put("type", surveyType).put("surveySteps", steps))
    }
}
