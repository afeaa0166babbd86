/*
 * Groups the article and ordered-reference DAOs that ArticleDetailsRepository reads from.
 */
package article

import app.db.ArticleDao
import app.db.OrderedReferencesDao

class ArticleLocalSource(
    val articleDao: ArticleDao,
    val referenceDao: OrderedReferencesDao
)
