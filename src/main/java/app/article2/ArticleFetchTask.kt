package app.article2

import app.remote.InspireApi2
import com.galrario.data.remote.models.asset.AssetResponse
import javax.inject.Inject

/**
 * Fetches one asset by id; network errors propagate to the caller.
 */
class ArticleFetchTask @Inject constructor(
    private val inspireService: InspireApi2,
) : TaskHolder<String, AssetResponse>() {

    override suspend fun invoke(id: String): AssetResponse {
        return inspireService.getAsset(assetId = id)
    }
}
