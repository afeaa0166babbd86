/*
 * Links a survey step to an exit value, with optional asset and order.
 */
package app.survey2

data class SurveyExitKeyRecord(
    val id: String,
    val stepId: String,
    val value: String,
    val assetId: String?,
    val order: Int?,
)
