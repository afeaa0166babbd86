package app.answers

class AnswerCollection {
    /**
     * Must be assigned before addAnswer, which otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entries: MutableList<ResultItem>
    var dirty: Boolean = false
    fun addAnswer(questionId: String, answersIds: List<String>) {
        // remove any existing data that match the same question
        entries.removeAll { it.questionId == questionId }

        entries.add(ResultItem(questionId, answersIds))
        // Adding an answer sets dirty.
        dirty = true
    }
}
