/*
 * Describes a stored media asset and carries a mutable reference count.
 */
package app.asset

import app.model2.MediaType

class Asset(
    val assetId: String,
    val mimeType: MediaType,
    val label: String?,
    val filePath: String?,
    val checksum: String?,
) {
    var refCount: Int = 0

    /**
     * Two assets are equal when their assetIds match, whatever their other fields.
     */
    override fun equals(other: Any?): Boolean {
        val otherAssetId = (other as? Asset)?.assetId
        return assetId == otherAssetId
    }
}
