/*
 * Carries a list of articles and the search-open flag as an observable model.
 */
package app.brinolin

import app.article.ArticleEntity
import app.list.ObservableModel

class ArticleListState(val articles: List<ArticleEntity>, val searchOpen: Boolean) : ObservableModel()
