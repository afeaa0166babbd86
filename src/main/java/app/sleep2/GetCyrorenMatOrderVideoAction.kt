/*
 * Resolves the order video in two remote steps: an article fetched by a fixed id gives the asset
 * id of its first content entry, and that asset's record gives the playable URL. Each step turns
 * exceptions and any missing field into an empty string. Only when both values are non-empty is a
 * player item returned; otherwise the result is an Err with a fixed message.
 */
package app.sleep2

import app.article2.ArticleSaver
import app.article2.AssetRepository
import app.ble.RemoteHelpers
import app.player.ExoPlayerUiItem
import com.galrario.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class GetCyrorenMatOrderVideoAction(
    val assetRepositoryRefactored: AssetRepository,
    val articlesRepositoryRefactored: ArticleSaver,
) : RemoteHelpers() {

    override suspend fun refresh(): Result<ExoPlayerUiItem, Exception> {
        val videoAssetId = runCatching {
            articlesRepositoryRefactored.articlesRepositoryRemoteSource.getArticleByIdTask.handle("00748613-35a9-4898-98a3-c1a6ec60039f")
                .body()
        }.getOrNull()?.articleContent?.firstOrNull()?.asset?.id ?: ""
        // Any failure here, including one caused by an empty id from the step above, ends as an
        // empty URL.
        val videoAssetUrl = runCatching {
            assetRepositoryRefactored.remoteSource.getAssetByIdTask.handle(videoAssetId).body()
        }.getOrNull()?.url ?: ""
        return if (videoAssetId.isNotEmpty() && videoAssetUrl.isNotEmpty()) {
            Ok(
                ExoPlayerUiItem(
                    videoAssetId = videoAssetId,
                    videoUrl = videoAssetUrl,
                    // resource id of the placeholder image shown for the video
                    videoThumbnailRes = R.drawable.ic_get_cyroren_mat_order_video_action_placeholder_image
                )
            )
        } else {
            Err(Exception("An error occurred while trying to obtain the asset for Cyroren Mat Order video."))
        }
    }
}
