/*
 * Turns an AssetResponse into an Asset record, with the url URL-decoded, the value Base64-decoded
 * when flagged and defaults filled in, or into a UI item that keeps url and value raw.
 */
@file:JvmName("AssetResponseKt")

package com.galrario.data.remote.models.asset

import app.model2.Asset
import app.model2.ContentEncoding
import app.model2.MediaType
import app.feature.viewmodel.AssetUiItem
import app.util.StringUtils
import java.net.URLDecoder
import kotlin.text.Charsets

fun AssetResponse.mapToAssetRecord(): Asset {
    // 🔹 id
    val assetId: String = id ?: ""

    // 🔹 url with decoding
    val urlString: String = url?.let {
        // URLDecoder turns %XX sequences and + into characters, so "a%20b+c" becomes "a b c", and
        // a malformed % sequence throws.
        URLDecoder.decode(it, Charsets.UTF_8.displayName())
    } ?: ""

    // 🔹 value with base64 decoding handling
    val decodedValue: String? = value?.let { rawValue ->
        if (valueEncodingType == ContentEncoding.Base64EncodedUtf8) {
            // Only Base64EncodedUtf8 values are decoded; any other encoding, or a null one, passes
            // the text through.
            StringUtils.base64Decode(rawValue)
        } else {
            rawValue
        }
    }

    // 🔹 encoding type
    val encoding = valueEncodingType ?: ContentEncoding.NotEncoded

    // 🔹 mime type
    val mime = mimeType ?: MediaType.Unknown

    return Asset(
        assetId,
        urlString,
        null,
        decodedValue,
        encoding,
        mime,
    )
}

fun AssetResponse.toUiModel(): AssetUiItem {
    // A missing mime type falls back to JPEG here, not Unknown as in mapToAssetRecord.
    return AssetUiItem(
        this.id ?: "",
        mimeType ?: MediaType.JPEG,
        this.url,
        this.value,
        0
    )
}
