/*
 * Wraps one UpdateAchievementAction in an object with no other state.
 */
package achievement2

class AchievementSeenTaskHolder(
    val updateAchievementSeenTask: UpdateAchievementAction,
)
