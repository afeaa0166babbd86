package app.article2

import app.remote.InspireApi2
import com.galrario.data.remote.models.article.ArticleResponse
import javax.inject.Inject

/**
 * Fetches one article by id; network errors propagate to the caller.
 */
class ArticleByIdTask @Inject constructor(
    private val inspireService: InspireApi2
): TaskHolder<String, ArticleResponse>() {
    override suspend fun invoke(id: String): ArticleResponse {
        return inspireService.getArticle(id)
    }
}
