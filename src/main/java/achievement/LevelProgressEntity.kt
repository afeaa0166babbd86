/*
 * Describes one level of an achievement: its tier and active flag, its progress against a
 * condition length, its unlock and completion dates, and the badges and requirement progress
 * entries it carries.
 */
package achievement

import app.asset.Asset
import com.galrario.data.remote.models.achievement.TierType
import java.time.LocalDateTime

data class LevelProgressEntity(
    val levelProgressId: String,
    val icon: Asset?,
    val tier: TierType?,
    val isActive: Boolean,
    val description: String,
    val conditionLength: Int,
    val progress: Int,
    val progressDescription: String,
    val requirementDescription: String,
    val unlockedDate: LocalDateTime?,
    val completedDate: LocalDateTime?,
    val badges: List<BadgeEntity>,
    val requirementProgressList: List<RequirementProgressEntity>
)
