/*
 * Holds one ArticleFetchTask so it can be passed around as one value.
 */
package article

import app.article2.ArticleFetchTask

class GetAssetByIdHolder(
    val getAssetByIdTask: ArticleFetchTask
)
