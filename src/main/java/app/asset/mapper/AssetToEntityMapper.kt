/*
 * Copies an app.model2.Asset into the local Asset positionally: id, MIME type, URI, local URI,
 * then value.
 */
package app.asset.mapper

import app.asset.Asset
import base.Mapper

class AssetToEntityMapper : Mapper<app.model2.Asset, Asset>() {

    override fun map(value: app.model2.Asset): Asset {
        return Asset(
            value.id,
            value.mimeType,
            value.uri,
            value.localUri,
            value.value
        )
    }
}
