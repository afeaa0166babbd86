package app.peldero

/**
 * Which guided tour the user gets: the Inspire-only tour, or the one that also shows the mat's
 * automatic sleep tracking.
 */
enum class TourWorkflow {
    INSPIRE_ONLY,
    INSPIRE_AND_CYROREN;

    /**
     * The tour's steps in order, each with its position in the tour (1 first); the tour ends at
     * the last key.
     */
    fun stepMap(): Map<PeldeRoStepType, Int> {
        val steps = PeldeRoStepType.values().filter {
            when (it) {
                PeldeRoStepType.Automatic, PeldeRoStepType.SleepFocusAutomatic -> this == INSPIRE_AND_CYROREN
                PeldeRoStepType.SleepFocusInspire -> this == INSPIRE_ONLY
                else -> true
            }
        }
        return LinkedHashMap<PeldeRoStepType, Int>().apply {
            steps.forEachIndexed { index, step -> put(step, index + 1) }
        }
    }
}
