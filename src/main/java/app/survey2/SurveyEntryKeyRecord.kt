package app.survey2

/**
 * Records one answer key per step; answerId is null where a step has no chosen answer.
 */
data class SurveyEntryKeyRecord(
    val internalId: Int,
    val id: String,
    val stepId: String,
    val answerId: String?,
    val groupId: String,
    val order: Int,
) {

    // The internal id is always 0 when created from these fields
    constructor(id: String, stepId: String, answerId: String?, groupId: String, order: Int) :
            this(0, id, stepId, answerId, groupId, order)
}
