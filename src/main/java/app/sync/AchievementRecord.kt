/*
 * Holds one achievement's id, icon id and title, with a nullable state, related personal-best type
 * and achievement type.
 */
package app.sync

import com.galrario.data.remote.models.achievement.AchievementType
import com.galrario.data.remote.models.achievement.PersonalBestType

data class AchievementRecord(
    val achievementId: String,
    val iconId: String,
    val title: String,
    val state: Int?,
    val relatedPersonalBestType: PersonalBestType?,
    val achievementType: AchievementType?
)
