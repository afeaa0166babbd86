/*
 * Shows a screen of article sections with a search field. onContentBound sets up the toolbar and
 * asks the view model to refresh, and results come back through onResult(ObservableModel). A
 * search result binds a flat article list; any other result builds a SectionController over the
 * sections. hasSearchResults is shared state that decides the list margins and whether closing
 * search reloads. FAQ clicks toggle expansion in the stored articles and rebind them, while
 * section clicks open a section screen.
 */
package com.galrario.features.dranoNor

import android.view.View
import android.view.ViewGroup
import app.article.ArticleEntity
import app.article.ContentKind
import app.base.BaseActivity
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import app.callbacks2.EventCallback
import app.callbacks2.FaqArticleClick
import app.callbacks2.ResultCallback
import app.callbacks2.SectionClick
import app.databinding.ToolbarListBinding2
import app.list.ObservableModel
import app.navigation.LifecycleEvent
import app.navigation.LifecycleFilter
import app.navigation.LifecycleListener
import app.screen.SectionItem
import app.ui.SectionIntents
import app.chart.FeatureFlags.Companion.ViewScope.dpToPx
import app.chart.FeatureFlags.Companion.ViewScope.hideKeyboard
import app.util3.RetryTimer
import app.launch.CallbackLambda
import dranonor.model.MyDranoNorItem
import dranonor.model.MyDranoNorState
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.common.modelControllers.SectionController
import timber.log.Timber

class MyDranoNorActivity : BaseActivity(), EventCallback, ResultCallback, LifecycleListener, LifecycleFilter {

    override val layoutResId: Int get() = R.layout.activity_my_care_book

    override val viewModelClass: KClass<out BaseViewModel> get() = MyDranoNorViewModel::class

    override val screenName: String? get() = "my_care_book"

    /**
     * Set from each loaded item. When true, the list shows flat search results without side
     * margins, and closeSearch resets and reloads.
     */
    private var hasSearchResults: Boolean = false
    /**
     * Articles last bound as search results; FAQ clicks change their isExpanded flags in place.
     */
    private var sections: List<ArticleEntity> = listOf()

    /**
     * The cast assumes the layout binding is ToolbarListBinding2. The action bar title is hidden,
     * and the text goes into the toolbar's own title view before the first load starts.
     */
    override fun onContentBound() {
        setSupportActionBar((binding as ToolbarListBinding2).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        (binding as ToolbarListBinding2).title.text = getString(R.string.my_drano_nor_activity_text)
        (viewModel as MyDranoNorViewModel).refresh()
    }

    /**
     * Does nothing until sections holds articles. Among the FAQ articles, the clicked one expands
     * if the click reported it collapsed, and its view is tracked on the diskIO executor; every
     * other FAQ article, and the clicked one if it was already expanded, collapses. Example:
     * clicking article 7 with isExpanded false expands 7 and collapses the rest.
     */
    override fun onResult(faqArticleClick: FaqArticleClick) {
        if (sections.isNotEmpty()) {
            sections.filter { it.articleType == ContentKind.Faq }
                .forEach { section ->
                    val articleIdBoolean = section.articleId == faqArticleClick.itemId
                    val result = faqArticleClick.itemId
                    val articleId = section.articleId
                    if (articleIdBoolean && faqArticleClick.isExpanded == false) {
                        Timber.d("myDranoNorArticleClick.itemId:$result - item.articleId: $articleId- myDranoNorArticleClick.isExpanded: ${faqArticleClick.isExpanded}")
                        section.isExpanded = true
                        (viewModel as MyDranoNorViewModel).executors().diskIO.execute {
                            (viewModel as MyDranoNorViewModel).userActivityRepository.trackArticle(section.articleId)
                        }
                    } else {
                        Timber.d("itemId:$result == articleId: $articleId ${faqArticleClick.isExpanded}")
                        section.isExpanded = false
                    }
                }
            (binding as ToolbarListBinding2).setItems(sections)
            (binding as ToolbarListBinding2).presenterState = this
            (binding as ToolbarListBinding2).dataState = this
            updateSearchMargins()
        }
    }

    /**
     * Search results fill the width, while the sectioned list gets 16dp start and end margins,
     * converted to pixels by dpToPx.
     */
    fun updateSearchMargins() {
        val layoutParams = (binding as ToolbarListBinding2).recyclerView.layoutParams
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = if (hasSearchResults) 0 else dpToPx(16f)
            marginEnd = if (!hasSearchResults) dpToPx(16f) else 0
        }
        (binding as ToolbarListBinding2).recyclerView.layoutParams = layoutParams
    }

    /**
     * Hides the icon, clears the text and hides the keyboard. The view model is reset and reloaded
     * only when search results were showing, so closing an empty search costs no load.
     */
    fun closeSearch() {
        setSearchBarVisible(false)
        (binding as ToolbarListBinding2).searchInput.setText("")
        hideKeyboard()
        if (hasSearchResults) {
            (viewModel as MyDranoNorViewModel).isSearchOpen = false
            (viewModel as MyDranoNorViewModel).refresh()
        }
    }

    /**
     * When on, the icon shows and the end padding uses the _4 dimension; when off, both sides use
     * _3.
     */
    fun setSearchBarVisible(isOn: Boolean) {
        when (isOn) {
            true -> {
                (binding as ToolbarListBinding2).icon.visibility = View.VISIBLE
                (binding as ToolbarListBinding2).searchInput.setPadding(resources.getDimension(R.dimen.resources_binding_impl_3).toInt(), 0, resources.getDimension(R.dimen.resources_binding_impl_4).toInt(), 0)
            }
            false -> {
                (binding as ToolbarListBinding2).icon.visibility = View.GONE
                (binding as ToolbarListBinding2).searchInput.setPadding(resources.getDimension(R.dimen.resources_binding_impl_3).toInt(), 0, resources.getDimension(R.dimen.resources_binding_impl_3).toInt(), 0)
            }
        }
    }

    /**
     * Returning isSearchOpen on BackPress claims that event only while a search is open, so it
     * can be closed here first; Resumed and Paused are never claimed.
     */
    override fun handles(event: LifecycleEvent): Boolean {
        return when (event) {
            LifecycleEvent.Resumed -> {
                Timber.d("event resumed")
                false
            }
            LifecycleEvent.Paused -> {
                Timber.d("event paused")
                false
            }
            LifecycleEvent.BackPress -> (viewModel as MyDranoNorViewModel).isSearchOpen
        }
    }

    override fun onLifecycleEvent(event: LifecycleEvent) {
        when (event) {
            // The reload on resume is skipped while viewModelFactory is null.
            LifecycleEvent.Resumed -> if (viewModelFactory != null) (viewModel as MyDranoNorViewModel).refresh()
            // Pausing always closes search, so it is not left open behind the screen.
            LifecycleEvent.Paused -> {
                closeSearch()
            }
            LifecycleEvent.BackPress -> {
                closeSearch()
            }
        }
    }

    override fun onEvent(sectionClick: SectionClick) {
        // If baseContext is null the click is dropped; otherwise the login state goes into the
        // section intent.
        baseContext?.let {
            startActivity(SectionIntents.createSectionIntent(it, sectionClick, (viewModel as MyDranoNorViewModel).isLoggedIn()))
        }
    }

    /**
     * Back first closes an open search, and the screen leaves only once search is closed.
     */
    override fun onBackPressed() {
        when {
            (viewModel as MyDranoNorViewModel).isSearchOpen -> closeSearch()
            else -> super.onBackPressed()
        }
    }

    /**
     * Up follows the same path as back, and returning true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The cast assumes every result delivered here is a MyDranoNorState; any other type throws
     * ClassCastException.
     */
    override fun onResult(result: ObservableModel) {
        val myDranoNorState = result as MyDranoNorState
        // The binding's first pass, held until the screen starts, points the list at its own search
        // models; run it now, so that it cannot later replace the sections controller set below.
        (binding as ToolbarListBinding2).executePendingBindings()
        (binding as ToolbarListBinding2).contentGroup.visibility = View.GONE
        (binding as ToolbarListBinding2).searchInput.isEnabled = true
        (binding as ToolbarListBinding2).recyclerView.visibility = View.VISIBLE
        val item: MyDranoNorItem = myDranoNorState.myDranoNorItem
        // Stored before branching because updateSearchMargins reads it in both branches.
        this.hasSearchResults = item.isSearchResult
        when {
            this.hasSearchResults -> {
                // Unchecked cast; extraSections must hold only ArticleEntity values or a later use
                // fails.
                sections = item.extraSections as List<ArticleEntity>
                (binding as ToolbarListBinding2).setItems(sections)
                (binding as ToolbarListBinding2).presenterState = this
                (binding as ToolbarListBinding2).dataState = this
                updateSearchMargins()
            }
            else -> {
                // A new controller replaces the previous one on every non-search result; duplicate
                // filtering drops models that repeat an id.
                sectionController = SectionController(this, this)
                sectionController.setFilterDuplicates(true)
                sectionController.setDebugLoggingEnabled(true)
                // The recycler gets the controller and 32dp item spacing before any data is set.
                sectionsSearchResultsRecyclerView = (binding as ToolbarListBinding2).recyclerView
                sectionsSearchResultsRecyclerView.setController(sectionController)
                sectionsSearchResultsRecyclerView.setItemSpacingDp(32)
                updateSearchMargins()
                // setData makes the controller build its models; the unchecked cast requires
                // SectionItem elements.
                sectionController.setData(item.sections as List<SectionItem>)
            }
        }
    }

    /**
     * Both are assigned only in onResult's non-search branch; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sectionsSearchResultsRecyclerView: EpoxyRecyclerView

    lateinit var sectionController: SectionController

    /**
     * Each text change goes through RetryTimer before the search bar opens and the search runs.
     */
    override fun onPostContentChanged() {
        (binding as ToolbarListBinding2).searchInput.addTextChangedListener(RetryTimer(CallbackLambda(this, 13)::invoke))
        (binding as ToolbarListBinding2).icon.setOnClickListener {
            closeSearch()
        }
        // Touching the list dismisses the keyboard without consuming the event
        (binding as ToolbarListBinding2).recyclerView.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
    }

    companion object {
        const val DEFAULT_EVENT_INDEX = 0
    }
}
