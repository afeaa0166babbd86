/*
 * Section typed ScreenId.STDHorizontalScroll that also carries a list of articles.
 */
package app.screen

import app.article.ArticleEntity
import app.chart.ScreenId

class HorizontalScrollSection(
    sectionId: String,
    priority: Int,
    title: String,
    sectionGroups: List<*>
) : SectionItem(
    sectionId, title, priority, ScreenId.STDHorizontalScroll, sectionGroups
) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var articles: List<ArticleEntity>
}
