/*
 * Reports whether an article request carries no MP4 asset, returning Ok(true) when no video is
 * present.
 */
package app.sections3

import app.ble.RemoteHelpers
import app.model2.MediaType
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class Mp4AbsenceCheck : RemoteHelpers() {
    override suspend fun processAsync(rawInput: Any?): Result<Boolean, Exception> {
        // A null input, or one that is not an ArticleRequest, makes this cast throw instead of
        // returning an Err. The trigger is ignored.
        val (article, _) = rawInput as ArticleRequest
        val activeMediaAssetList = article.assetList
        // An empty asset list gives true.
        val isVideoAbsent = activeMediaAssetList.none { it.mimeType == MediaType.MP4 }
        return Ok(isVideoAbsent)
    }
}
