package rallarex

import app.article.ArticleEntity
import app.list.ObservableModel
import setup.RemoteSetupStep

/**
 * A pairing-flow step handed to the screen as a result; the connected step also carries the
 * article the screen offers next.
 */
class ConnectionStep(val step: RemoteSetupStep) : ObservableModel() {
    var article: ArticleEntity? = null
}
