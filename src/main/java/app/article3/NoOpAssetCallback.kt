/*
 * A StatusCallback whose two methods do nothing, so AbstractFaqViewModel ignores asset status
 * events.
 */
package app.article3

import app.callbacks.StatusCallback

class NoOpAssetCallback : StatusCallback {
	override fun onStatus(assetId: String){}
	override fun onStatusChanged(assetId: String, enabled: Boolean){}
}
