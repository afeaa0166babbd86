/*
 * Runs the resources screen around one ResourcesUiItem, which init publishes once as a success
 * result and every handler then changes in place. Text from the search box reaches onMessage. A
 * query of three or more characters runs the search use case right away, replaces the sections
 * with de-duplicated article results and logs the search. A shorter query falls back to
 * resetSearch, which clears the query and, through updateSearchState, launches refreshSections.
 * Section taps in onEvent choose a navigation target and an analytics label. FAQ taps in onResult
 * keep at most one FAQ article expanded. Each ON_START empties the sections.
 */
package com.galrario.features.resources

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.article.ArticleEntity
import app.article.ContentKind
import app.callbacks2.FaqArticleClick
import app.callbacks2.SectionClick
import com.galrario.features.base.BaseViewModel
import com.galrario.features.myDevices.CyrorenMatStatus
import app.chart.ScreenId
import app.chart.FeatureFlags
import careTeam.JourneyDestinationMapper
import kotlinx.coroutines.launch
import app.di2.SectionGroupContentLoader
import app.navigation.ActivityRouteNavigation
import app.navigation.FlagNavigation
import app.navigation.ObjectNavigation
import app.navigation.SectionClickNavigation
import app.navigation.SimpleNavigation
import app.navigation.SelsaViaNavigation
import app.list.RunningOutcome
import app.list.SuccessResult
import app.resources.ResourcesUiItem
import app.resources.ScreenLifecycle
import app.resources.refreshSections
import app.screen.SectionRecordUiItem
import app.sections3.SearchRequest
import app.sections3.SearchUseCase
import app.sections3.UserActivityRecorder
import navigation.MainTab

/**
 * The class implements LifecycleEventObserver, so ON_START is handled only if a lifecycle owner
 * registers this instance as an observer.
 */
class ResourcesViewModel(
    val loadResourcesAction: SectionGroupContentLoader,
    private val searchArticlesFaqAction: SearchUseCase,
    val saveArticleActivityAction: UserActivityRecorder,
    private val decideAppropriateStepToFindADoctorBasedOnUserJourneyAction: JourneyDestinationMapper
) : BaseViewModel(), ScreenLifecycle, LifecycleEventObserver {

    /**
     * There is one state instance for the whole view model. Handlers change its observable fields
     * and lists but never replace it, so the object published in init stays the one the screen
     * observes.
     */
    val resourcesState = ResourcesUiItem()

    fun onClearSearch() {
        resetSearch()
    }

    /**
     * The check compares the current thread's looper with the main looper. On any other thread the
     * assignment is sent through the main-thread executor, so the result is published later rather
     * than inside the constructor.
     */
    init {
        val result = SuccessResult(resourcesState)
        // LiveData values are set on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            appExecutors.mainThread.execute { resultLiveData.value = result }
        }
    }

    /**
     * This is non-empty-query state, written by updateSearchState and onMessage and read only
     * through isSearching.
     */
    private var hasQuery: Boolean = false

    /**
     * Only the first section of the given type on each side is compared. When both lists lack that
     * type, null equals null and the result is true. CompleteAccountCreation compares only
     * sortOrder and CyrorenMatCard only statusItem, so changes to their other fields count as the
     * same section.
     */
    fun isSameSection(sectionType: ScreenId, newSections: List<SectionRecordUiItem>): Boolean {
        val current = resourcesState.sections.firstOrNull { it.sectionType == sectionType }
        val newItem = newSections.firstOrNull { it.sectionType == sectionType }

        return when (sectionType) {
            ScreenId.CompleteAccountCreation -> current?.sortOrder == newItem?.sortOrder
            ScreenId.CyrorenMatCard -> current?.statusItem == newItem?.statusItem
            else -> current == newItem
        }
    }

    fun updateSearchState() {
        // A null query counts as empty, which sets hasQuery to false and starts a refresh.
        val query = resourcesState.searchQuery.get() ?: ""
        hasQuery = query.length > 0
        if (query.isEmpty()) {
            // The refresh runs asynchronously in viewModelScope, so it finishes after this method
            // returns and is cancelled if the view model is cleared.
            viewModelScope.launch {
                refreshSections()
            }
        }
    }

    /**
     * The fields are cleared before updateSearchState runs, so it always sees an empty query,
     * turns hasQuery off and launches refreshSections. postValue delivers the running status later
     * than these synchronous field changes.
     */
    fun resetSearch() {
        resourcesState.apply {
            isSearchActive.set(false)
            searchQuery.set("")
            statusLiveData.postValue(RunningOutcome.INSTANCE)
            isSectionsVisible.set(true)
        }
        updateSearchState()
    }

    /**
     * Does nothing; the cancel callback it receives is never called.
     */
    override fun onCancelAction(cancelAction: () -> Unit) {
    }

    fun onSearchStarted() {
    }

    /**
     * Each branch navigates and then returns a label for a button-press event, or null to skip it.
     * The third SectionClickNavigation argument is true only in the InspireJourneyLocation branch;
     * in the STDHorizontalScroll, Faq, VirtualCheckIn, ConnectRemote and EpworthSleepinessScale
     * branches it is false.
     */
    override fun onEvent(sectionClick: SectionClick) {
        val screenId: ScreenId = sectionClick.sectionType
        val value: String? =
            when (screenId) {
                ScreenId.STDHorizontalScroll -> {
                    navigate(
                        SectionClickNavigation(
                            sectionClick,
                            isLoggedIn(),
                            screenId == ScreenId.InspireJourneyLocation
                        )
                    ); "Article"
                }
                ScreenId.FindADrSection -> {
                    // The mapper decides the destination, so this view model does not choose the
                    // find-a-doctor step itself.
                    navigate(decideAppropriateStepToFindADoctorBasedOnUserJourneyAction.resolveDestination())
                    "Find a doctor"
                }
                ScreenId.InspireJourneyLocation -> {
                    navigate(
                        SectionClickNavigation(
                            sectionClick,
                            isLoggedIn(),
                            screenId == ScreenId.InspireJourneyLocation
                        )
                    ); "User journey"
                }
                ScreenId.Faq -> {
                    navigate(
                        SectionClickNavigation(
                            sectionClick,
                            isLoggedIn(),
                            screenId == ScreenId.InspireJourneyLocation
                        )
                    ); "FAQ"
                }
                ScreenId.CreateAnAccount -> {
                    FlagNavigation(
                        false,
                        false
                    ).run {
                        navigate(
                            this
                        )
                    }; "Create account"
                }
                ScreenId.VirtualCheckIn -> {
                    navigate(
                        SectionClickNavigation(
                            sectionClick,
                            isLoggedIn(),
                            screenId == ScreenId.InspireJourneyLocation
                        )
                    ); "VCI"
                }
                ScreenId.ConnectRemote -> {
                    navigate(
                        SectionClickNavigation(
                            sectionClick,
                            isLoggedIn(),
                            screenId == ScreenId.InspireJourneyLocation
                        )
                    ); "Connect remote"
                }
                ScreenId.MyDranoNor -> {
                    // The MyDranoNor branch navigates but logs no button-press event.
                    navigate(SectionClickNavigation(sectionClick, isLoggedIn(), false)); null
                }
                ScreenId.Unsupported -> {
                    navigate(SimpleNavigation(3))
                    null
                }
                ScreenId.EpworthSleepinessScale -> {
                    navigate(
                        SectionClickNavigation(
                            sectionClick,
                            isLoggedIn(),
                            screenId == ScreenId.InspireJourneyLocation
                        )
                    ); "ESS"
                }
                // This branch logs its own event with a different label and stores the dismissed
                // flag before navigating. It returns null so the shared tracker at the end does
                // not log a second event.
                ScreenId.CompleteAccountCreation -> {
                    trackEvent("Interaction", "Button Press", "Complete your profile", null)
                    with(FeatureFlags) {
                        miscPrefs.preferences.putPair(Pair("CompleteCardProfileDismissed", true))
                    }
                    navigate(SimpleNavigation.MODE_ONE_INSTANCE)
                    null
                }
                ScreenId.CyrorenMatCard -> {
                    (sectionClick.currentCardDeviceStatus as? CyrorenMatStatus)?.let {
                        analyticsTracker.trackDeviceStatus(it)
                        navigate(
                            if (it == CyrorenMatStatus.AvailableForOrder) {
                                SelsaViaNavigation(MainTab.RESOURCES)
                            } else {
                                ObjectNavigation(it, false)
                            }
                        )
                    }
                    null
                }
                else -> null
            }

        value?.let { trackEvent("Interaction", "Button Press", it, null) }
    }

    /**
     * Among FAQ-type articles, the clicked one opens only when the click reports isExpanded
     * exactly false, and every other FAQ article collapses. A second click on an open article
     * therefore closes it. Articles of other types keep their flag, and an empty list does
     * nothing.
     */
    override fun onResult(faqArticleClick: FaqArticleClick) {
        val faqList = resourcesState.articles
        if (faqList.isNotEmpty()) {
            // The copy holds the same entity objects, so the flag changes below also apply to the
            // items that are written back.
            val arrayList: MutableList<ArticleEntity> = faqList.toMutableList()

            arrayList.filter { it.articleType == ContentKind.Faq }.forEach {
                if (it.articleId == faqArticleClick.itemId && faqArticleClick.isExpanded == false) {
                    it.isExpanded = true
                    trackEvent("Interaction", "Article View", it.articleId, null)

                    // record the article view
                    viewModelScope.launch {
                        saveArticleActivityAction.processAsync(it.articleId)
                    }

                } else {
                    it.isExpanded = false
                }
            }

            // Refilling keeps the same entities in the same order; only their isExpanded flags
            // differ from before.
            faqList.clear()
            faqList.addAll(arrayList)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every start empties the sections and shows the sections area. Search flags such as
        // isSearchActive are left as they are, and all other lifecycle events are ignored.
        when (event) {
            Lifecycle.Event.ON_START -> {
                resourcesState.apply {
                    sections.clear()
                    isSectionsVisible.set(true)
                }
            }
            else -> {}
        }
    }

    /**
     * This does not clear the query. It only re-evaluates it, so a non-empty query leaves the
     * current results in place.
     */
    fun onSearchCleared() {
        updateSearchState()
    }

    override fun onMessage(result: String) {
        resourcesState.apply {
            // Three characters is the threshold. "abc" runs a search. "ab" resets only when a
            // search is active; otherwise it changes nothing, including hasQuery.
            if (result.length >= 3) {
                hasQuery = true
                isSearchLoading.set(true)
                isSearchActive.set(true)
                isSectionsVisible.set(false)
                // searchResults is emptied and passed into the request before the search, then the
                // search's return value is appended to it. The search call runs synchronously on
                // the calling thread.
                searchResults.clear()
                val searchRequest =
                    SearchRequest(
                        result,
                        searchResults
                    )

                //All the articles that matched the keyword
                val articlesFaqAction = searchArticlesFaqAction.search(searchRequest)
                searchResults.addAll(articlesFaqAction)

                sections.clear() //clearing the sections to show the search results

                // groupBy keeps keys in first-seen order and this keeps the first entry for each
                // id. For example, ids [a, b, a] become [a, b].
                val uniqueArticles = searchResults
                    .groupBy { it.articleId }
                    .map { it.value[0] }

                //All the articles that matched the keyword, without duplicates
                articles.clear()
                articles.addAll(uniqueArticles)

                isSearchLoading.set(false)

                // The count logged is the de-duplicated article count, not the raw search-result
                // count.
                trackSearch(articles.size, "Resources", result)
            } else {
                if (isSearchActive.get() == true) {
                    resetSearch()
                }
            }
        }
    }

    fun onSearchReset() {
        updateSearchState()
    }

    val isSearching: Boolean
        get() = hasQuery
}
