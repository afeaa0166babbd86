/*
 * Builds the list of sections for one menu group: it loads them from the repository, attaches
 * articles to horizontal-scroll sections and drops those with none, then fills in data for each
 * section type. Guest users only get an intent set on intent sections, while other users get the
 * user's journey, active trial dates and a final pass through SectionCleaner. The only Err
 * returned comes from a failed user load.
 */
package app.sections3

import app.account.coroutine.CheckIfStateIsGuestUserAction
import app.account.coroutine.LoadUserAction
import app.ble.RemoteHelpers
import app.chart.ScreenId
import app.clinicaltrial.ClinicalTrialRepository
import app.factory.LanguageResolver
import app.profile2.UserEntity
import app.article.ArticleEntity
import app.screen.HorizontalScrollSection
import app.screen.LearnMoreScreen
import app.screen.MenuSection
import app.screen.SectionItem
import app.screen.VelteNiaScreen
import app.screen.InspireIntentScreen
import app.sections.SectionCleaner
import app.survey2.SurveyType2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse
import sections.SectionRepository

class LoadSectionsAction(
    private val sectionsRepository: SectionRepository,
    private val loadUserAction: LoadUserAction,
    private val loadArticleForSectionAction: LoadArticleForSectionAction,
    private val checkIfStateIsGuestUserAction: CheckIfStateIsGuestUserAction,
    private val getGuestUserJourneyAction: LanguageResolver,
    private val clinicalTrialRepository: ClinicalTrialRepository,
    private val sectionFilterUtils: SectionCleaner
): RemoteHelpers(){
    /**
     * Input must be a MenuSection; any other type makes the cast throw a ClassCastException.
     */
    override suspend fun handleEvent(input: Any?): Result<List<SectionItem>, Any?> = loadSections(input as MenuSection)

    suspend fun loadSections(group: MenuSection): Result<List<SectionItem>, Exception>{
        var sections = sectionsRepository.getSectionsForGroup(group)

        // Articles are loaded one section at a time; an Err result becomes an empty list, so that
        // section is removed by the filter below.
        sections.forEach { section ->
            if(section is HorizontalScrollSection){
                val articles = (loadArticleForSectionAction.processAsync(section.sectionId) as Result<List<ArticleEntity>, Exception>).getOrElse { listOf() }
                section.articles = articles
            }
        }
        sections = sections.filter { section ->
            if(section is HorizontalScrollSection){
                section.articles.isNotEmpty()
            } else {
                true
            }
        }

        val mutableSections = sections.toMutableList()

        // On the guest path only the in-place intent assignment takes effect; the list returned by
        // map is not used, and inactive sections are not removed here.
        if (checkIfStateIsGuestUserAction.isGuestUser()) {
            val currentIntent = getGuestUserJourneyAction.currentLanguage()

            mutableSections.map { item ->
                if(item is InspireIntentScreen){
                    item.intent = currentIntent
                }
                item
            }
        }
        else {

            mutableSections.forEach { data ->
                when (data.sectionType) {
                    ScreenId.InspireJourneyLocation -> {
                        // forEach is inline, so the return inside it exits loadSections with Err
                        // and discards every section.
                        if(data is InspireIntentScreen){
                            // Any result from getUserOrFetch other than Ok is returned as an error.
                            val user = (loadUserAction.userRepository.getUserOrFetch() as? Ok<UserEntity>)?.value
                                ?: return Err(Exception("User could not be loaded"))
                            data.intent = user.userJourney
                        }
                    }
                    ScreenId.VirtualCheckIn -> {
                        if (data is VelteNiaScreen) {
                            // A null result, meaning no active trial of that type, leaves the
                            // start and end times as they were.
                            val surveySection = clinicalTrialRepository
                                .getActiveTrialOfType(SurveyType2.VirtualCheckIn)
                            surveySection?.let {
                                data.startTime = it.startDate
                                data.endTime = it.endDate
                            }

                        }
                    }

                    // Same as VirtualCheckIn, but only for LearnMoreScreen items and the Epworth
                    // trial.
                    ScreenId.EpworthSleepinessScale -> {
                        if(data is LearnMoreScreen){
                            val esssSection = clinicalTrialRepository
                                .getActiveTrialOfType(SurveyType2.EpworthSleepinessScale)
                            esssSection?.let { section ->
                                data.startTime = section.startDate
                                data.endTime = section.endDate
                            }
                        }
                    }
                    else -> Unit
                }
            }
            // Called after the trial dates are set; it gets the same list object that is returned
            // below.
            sectionFilterUtils.removeInactiveSections(mutableSections)
        }
        return Ok(mutableSections)
    }
}
