package list

import app.list.Outcome

/**
 * Outcome telling the article screen that the user is done with the article, so its players are
 * released.
 */
class ArticleInteractionFinished : Outcome(true)
