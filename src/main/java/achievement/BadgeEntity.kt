/*
 * Holds one badge's id with an optional tier and an optional icon.
 */
package achievement

import app.asset.Asset
import com.galrario.data.remote.models.achievement.TierType

data class BadgeEntity(val badgeId: String, val tier: TierType?, val icon: Asset?)
