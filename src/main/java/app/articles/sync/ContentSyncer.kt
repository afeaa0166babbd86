/*
 * Refreshes the stored sections and articles from remote data, then refreshes data tied to a
 * signed-in user. syncContent runs three stages in a fixed order: sections are fetched and replace
 * the stored ones, then articles for the stored section ids are fetched and replace the stored
 * articles, then non-guest users get their achievements and sharing consents refreshed. Each
 * stored table is cleared only when its fetch returned something, so an empty response leaves the
 * previous data in place.
 */
package app.articles.sync

import achievement2.AchievementRepository
import app.account.coroutine.CheckIfStateIsGuestUserAction
import app.account.coroutine.LoadUserJourneyAction
import app.article2.ArticleSyncRepository
import app.inject.ZalnoRexRepository
import app.polling.SectionResponseMapper
import app.screen.InspireIntent
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import sections.SectionRepository

class ContentSyncer(
    private val articlesRepository: ArticleSyncRepository,
    private val sectionsRepository: SectionRepository,
    private val achievementRepository: AchievementRepository,
    private val ifStateIsGuestUserAction: CheckIfStateIsGuestUserAction,
    private val loadUserJourneyAction: LoadUserJourneyAction,
    private val zalnoRexRepository: ZalnoRexRepository
) {

    fun syncContent() {
        Ok(true)
        val sections = sectionsRepository.fetchRemoteSections()
        if (sections.isNotEmpty()) {
            // Clearing happens only inside the non-empty branch, so a failed or empty section
            // fetch never wipes the stored sections.
            sectionsRepository.sectionsDao.deleteAll()
            // section groups 3, 6 and 7 are not stored
            val records = SectionResponseMapper().mapList(sections)
            sectionsRepository.sectionsDao.insertAll(ArrayList(records.filterNot { it.sectionGroup in listOf(3, 6, 7) }))
        }

        // The ids come from the article repository's own section repository and are read after the
        // section stage has finished.
        val sectionIds = articlesRepository.sectionsRepository.getSectionIds()

        // a failed fetch is treated like an empty result
        val articles = articlesRepository.serviceOperator.getArticlesBySection(ArrayList(sectionIds)).get() ?: emptyList()
        if (articles.isNotEmpty()) {
            articlesRepository.articlesDao.deleteAll()
            // Articles whose content is null or empty are dropped before saving, even though they
            // counted toward the non-empty check above.
            articlesRepository.saveArticles(articles.filter { !it.articleContent.isNullOrEmpty() })
            articlesRepository.removeEmptyHorizontalSections()
        }

        // Comparing with true means a null answer is also treated as not a guest.
        if (ifStateIsGuestUserAction.isGuestUser() != true) {
            achievementRepository.fetchAndCacheAchievements()
            // Personal bests are fetched only for the IAmConnectedToInspireDevice journey, while
            // achievements are fetched for every non-guest user.
            if (loadUserJourneyAction.getUserJourney() == InspireIntent.IAmConnectedToInspireDevice) {
                achievementRepository.fetchAndCachePersonalBests()
            }
            zalnoRexRepository.refreshSharingConsents()
        }
    }
}
