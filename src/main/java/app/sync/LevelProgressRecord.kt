/*
 * Holds one level of an achievement, tied to it by achievementId, with a nullable tier, active
 * flag, counts, descriptions and unlock and completion dates.
 */
package app.sync

import app.model2.Asset
import com.galrario.data.remote.models.achievement.TierType

data class LevelProgressRecord(
    val levelProgressId: String,
    val iconId:String?,
    val tier: TierType?,
    val isActive: Boolean?,
    val description: String?,
    val conditionLength: Int?,
    val progress: Int?,
    val progressDescription: String?,
    val requirementDescription: String?,
    val unlockedDate: String?,
    val completedDate:String?,
    val achievementId: String,
) {
    /**
     * These body properties are left out of data-class equals, hashCode, copy and toString, so
     * they must be set again after copy().
     */
    var icon: Asset? = null
    var requirements:List<BadgeRecord> = emptyList()
    var relatedRequirements:List<RequirementProgressRecord> = emptyList()
}
