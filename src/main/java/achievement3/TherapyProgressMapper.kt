/*
 * Builds the therapy-progress badge section from an achievement's active level progress, reporting
 * zero progress when the modal flag is off or no active level exists.
 */
package achievement3

import achievement.AchievementEntity
import achievement2.AchievementRepository
import com.galrario.data.remote.models.achievement.PersonalBestType
import java.math.BigDecimal
import java.math.RoundingMode
import sleep.BadgeSectionUiData

class TherapyProgressMapper(
    val achievementRepository: AchievementRepository,
) {
    fun map(achievement: AchievementEntity?, shouldDisplayModal: Boolean): BadgeSectionUiData {
        val activeLevelProgress = achievement?.activeLevelProgressEntity
        // Computed only when the flag is set and an active level exists, else 0; e.g. progress 2
        // of 3 gives 66.666…, rounded HALF_UP to 67.
        val progressPercent =
            if (shouldDisplayModal && achievement != null && activeLevelProgress != null) BigDecimal(
                activeLevelProgress.progress
                    .toDouble()
                    .div(activeLevelProgress.conditionLength)
                    .times(
                        100,
                    ).toString(),
            )
                .setScale(0, RoundingMode.HALF_UP)
                .toInt() else 0
        // The streak count likewise shows "0" without the flag. percentageToNextBadge is the
        // remainder, 33 in that example, and the streak counts as completed only at exactly 100.
        return BadgeSectionUiData(
            progressStreakCount = activeLevelProgress?.takeIf { shouldDisplayModal }?.progress?.toString() ?: "0",
            percentageToNextBadge = 100.minus(progressPercent),
            descriptionStreakResourceId = R.string.home_topbar_therapy_progress,
            imageStreakResourceId = R.drawable.common_ui_icons_therapy_progress_mask,
            achievementId = achievement?.achievementId,
            type = PersonalBestType.TherapyOn,
            completedPercentage = progressPercent,
            isStreakCompleted = progressPercent == 100,
        )
    }
}
