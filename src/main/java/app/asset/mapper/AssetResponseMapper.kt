/*
 * Converts a remote asset response into the app's asset model, URL-decoding the address as UTF-8
 * and Base64-decoding the value only when its encoding type is Base64EncodedUtf8.
 */
package app.asset.mapper

import base.Mapper
import app.util.StringUtils
import com.galrario.data.remote.models.asset.AssetResponse
import java.net.URLDecoder

class AssetResponseMapper : Mapper<AssetResponse, app.model2.Asset>() {

    override fun map(value: AssetResponse): app.model2.Asset {
        // A missing id, encoding type or MIME type throws NullPointerException through !!, so the
        // response must carry all three.
        val assetId = value.id!!
        val url = value.url?.let {
            URLDecoder.decode(it, Charsets.UTF_8.displayName())
        }.orEmpty()
        val assetValue = value.value?.let {
            value.valueEncodingType?.takeIf {
                it == app.model2.ContentEncoding.Base64EncodedUtf8
            }?.let {
                StringUtils.base64Decode(value.value!!)
            } ?: value.value
        }
        return app.model2.Asset(
            assetId,
            url,
            null,
            value = assetValue,
            encodingType = value.valueEncodingType!!,
            mimeType = value.mimeType!!
        )
    }
}
