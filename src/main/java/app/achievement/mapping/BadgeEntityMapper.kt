/*
 * Maps a stored badge record to a BadgeEntity, copying the id and tier and converting the optional
 * icon through AssetToEntityMapper as a one-element list.
 */
package app.achievement.mapping

import base.Mapper
import achievement.BadgeEntity
import app.asset.mapper.AssetToEntityMapper
import app.sync.BadgeRecord

class BadgeEntityMapper(
    private val assetDbToEntityMapper: AssetToEntityMapper,
    ) : Mapper<BadgeRecord, BadgeEntity>() {
    override fun map(value: BadgeRecord): BadgeEntity {
        return BadgeEntity(
            badgeId = value.badgeId,
            tier = value.tier,
            icon = value.icon?.let { assetDbToEntityMapper.mapList(listOf(it)).first() }
        )
    }
}
