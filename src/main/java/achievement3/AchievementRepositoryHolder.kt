/*
 * Holds one AchievementRepository instance as a read-only public property.
 */
package achievement3

import achievement2.AchievementRepository

class AchievementRepositoryHolder(val achievementRepository: AchievementRepository)
