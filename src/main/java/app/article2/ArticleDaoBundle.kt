/*
 * Groups the article and article-asset DAOs as properties; the reference and keyword DAOs are
 * accepted as plain constructor parameters.
 */
package app.article2

import app.db.ArticleAssetDao
import app.db.ArticleDao
import app.db.KeywordDao
import app.db.OrderedReferencesDao

class ArticleDaoBundle(
  val articlesDao: ArticleDao,
  referenceDao: OrderedReferencesDao,
  keywordDao: KeywordDao,
  val articleContentDao: ArticleAssetDao,
  )
