/*
 * Supplies fixed BadgeSectionUiData values: an all-zero therapy personal best and a sleep-goal
 * personal best.
 */
package sleep

import com.galrario.data.remote.models.achievement.PersonalBestType

object AchievementPresets {
    val emptyPersonalBest = BadgeSectionUiData(
        0,
        0,
        "0",
        0,
        100, PersonalBestType.TherapyOn, false, null
    )
    val sleepGoalPersonalBest = BadgeSectionUiData(
        0,
        0,
        "5",
        71,
        29,
        PersonalBestType.SleepGoal,
        false,
        "a336318f-cf39-49d2-82cc-16cf0c7c17ac"
    )
}
