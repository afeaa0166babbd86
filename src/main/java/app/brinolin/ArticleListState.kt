package app.brinolin

import app.list.ObservableModel

/**
 * Holds the current sections together with whether search is open, for the list to render.
 */
class ArticleListState(val articles: List<FaqSection>, val searchOpen: Boolean) : ObservableModel()
