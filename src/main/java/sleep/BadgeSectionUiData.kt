/*
 * Display data for one badge streak: resource ids, progress text and percentages, the
 * personal-best type, completion and an optional achievement id.
 */
package sleep

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galrario.data.remote.models.achievement.PersonalBestType

data class BadgeSectionUiData(
    @StringRes val descriptionStreakResourceId: Int,
    @DrawableRes val imageStreakResourceId: Int,
    val progressStreakCount: String,
    val completedPercentage: Int,
    val percentageToNextBadge: Int,
    val type: PersonalBestType,
    val isStreakCompleted: Boolean,
    val achievementId: String?
) : UiData()
