/*
 * Pairs article details with a playback trigger that defaults to Initial; consumers destructure
 * its first component.
 */
package app.sections3

import app.feature.viewmodel.ArticleDetailsState

data class ArticleRequest(
    val article: ArticleDetailsState,
    val trigger: PlaybackState = PlaybackState.Initial
) {
    override fun toString(): String = "Request(article=$article, trigger=$trigger)"
}
