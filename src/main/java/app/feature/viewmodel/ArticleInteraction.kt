package app.feature.viewmodel

/**
 * Callbacks an article screen hands to its list rows; the article details view model implements it.
 */
interface ArticleInteraction
