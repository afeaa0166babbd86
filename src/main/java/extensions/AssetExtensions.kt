package extensions

import app.asset.Asset

/**
 * Where the asset is shown from: its downloaded file when there is one, otherwise its address.
 */
fun Asset.getUrl(): String = filePath ?: label ?: ""
