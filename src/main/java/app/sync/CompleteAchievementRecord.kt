/*
 * Bundles an achievement record with its optional icon and its list of level-progress records.
 */
package app.sync

import app.model2.Asset

data class CompleteAchievementRecord(
    val achievementRecord: AchievementRecord, var icon: Asset?, val levelProgress: List<LevelProgressRecord>
) {
}
