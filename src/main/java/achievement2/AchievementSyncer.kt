/*
 * Loads achievement records through the DAOs and fills in their icon, badge and requirement fields
 * in place. Work flows downward: each achievement resolves one icon, then each of its level
 * progresses gets that icon and its badges, then each related requirement progress gets its own
 * badge with an icon. The records returned are the same objects that were filled, so callers see
 * the resolved fields directly.
 */
package achievement2

import app.db.AchievementDao
import app.db.AssetDao
import app.db.BadgeDao
import app.db.PersonalBestDao
import app.db.RequirementProgressDao
import app.sync.CompleteAchievementRecord
import app.sync.LevelProgressRecord
import app.sync.RequirementProgressRecord

class AchievementSyncer(
    val personalBestDao: PersonalBestDao,
    private val achievementDao: AchievementDao,
    private val assetDao: AssetDao,
    private val badgeDao: BadgeDao,
    val requirementProgressDao: RequirementProgressDao,
) {
    /**
     * Returns null without any syncing when no achievement has this id; otherwise returns the
     * filled record.
     */
    suspend fun loadAchievement(achievementId: String): CompleteAchievementRecord? {
        val complete = achievementDao.getAchievementById(achievementId)
        if (complete != null) syncAchievement(complete)
        return complete
    }

    suspend fun syncAchievements(): List<CompleteAchievementRecord> {
        val completeAchievements = achievementDao.fetchAllAchievements()

        completeAchievements.forEach {
            syncAchievement(it)
        }

        return completeAchievements
    }

    private suspend fun syncAchievement(completeAchievement: CompleteAchievementRecord) {

        // Only the first level whose isActive is exactly true counts; false or null is skipped.
        val activeLevelProgress = completeAchievement.levelProgress.firstOrNull {
            it.isActive == true
        }
        // Falls back to the achievement's own icon when no level is active
        val iconId = activeLevelProgress?.iconId ?: completeAchievement.achievementRecord.iconId

        completeAchievement.icon = assetDao.getByIdSuspend(iconId)

        for (levelProgressRecord in completeAchievement.levelProgress) {

            // Uses the iconId chosen above, so every level gets the same asset as the achievement.
            levelProgressRecord.icon = assetDao.getByIdSuspend(iconId)

            syncBadges(levelProgressRecord)
        }
    }

    suspend fun syncBadges(levelProgressRecord: LevelProgressRecord) {

        // Null entries from the DAO are dropped before their icons are looked up.
        val badges = badgeDao.loadBadgesByLevelProgressId(levelProgressRecord.levelProgressId).filterNotNull()

        for (badge in badges) {

            badge.icon = assetDao.getByIdSuspend(badge.iconId)
        }

        // Badges go into requirements, while requirement progress records go into
        // relatedRequirements below.
        levelProgressRecord.requirements = badges

        val relatedRequirements = requirementProgressDao.getByLevelProgressIdSuspend(levelProgressRecord.levelProgressId)

        for (requirementProgressRecord in relatedRequirements) {

            syncRequirements(requirementProgressRecord)
        }

        levelProgressRecord.relatedRequirements = relatedRequirements
    }

    suspend fun syncRequirements(requirementProgressRecord: RequirementProgressRecord) {

        // A requirement with no badgeId is left untouched and keeps whatever badge it already
        // held.
        val badgeId = requirementProgressRecord.badgeId ?: return

        val badge = badgeDao.loadBadgeById(badgeId)

        if (badge != null) {
            badge.icon = assetDao.getByIdSuspend(badge.iconId)
        }

        // Assigned even when the lookup returns null, which clears any badge set earlier.
        requirementProgressRecord.badge = badge
    }
}
