/*
 * Fetches one article from the remote service: handle casts its untyped item to a String id, so a
 * non-String or null item throws.
 */
package app.article2

import app.chart.FeatureFlags
import app.remote.InspireApi2
import com.galrario.data.remote.models.article.ArticleResponse
import javax.inject.Inject
import retrofit2.Response

class ArticleByIdTask @Inject constructor(
    private val inspireService: InspireApi2
): FeatureFlags() {
    override suspend fun handle(item: Any?): Response<ArticleResponse> {
        return inspireService.getArticle(item as String)
    }
}
