/*
 * Fetches one asset by id from the remote service; handle casts its untyped item to a String, so
 * other types throw.
 */
package app.article2

import app.chart.FeatureFlags
import app.remote.InspireApi2
import com.galrario.data.remote.models.asset.AssetResponse
import javax.inject.Inject
import retrofit2.Response

class ArticleFetchTask @Inject constructor(
    private val inspireService: InspireApi2,
) : FeatureFlags() {

    override suspend fun handle(item: Any?): Response<AssetResponse> {
        return inspireService.getAsset(assetId = item as String)
    }
}
