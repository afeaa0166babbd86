/*
 * One article asset with media type, optional url or text, and order.
 */
package app.feature.viewmodel

import app.model2.MediaType

data class AssetUiItem(val assetId: String, val mimeType: MediaType, val url: String?, val textValue: String?, val order: Int)
