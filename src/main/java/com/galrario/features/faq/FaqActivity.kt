/*
 * Shows the FAQ article list with a search bar and inline MP4 videos. Each ArticleListState from
 * the view model is rendered into the binding, then cached in sections and searchActive. Article
 * clicks change isExpanded on the cached FAQ entries and re-render from that cache. Each MP4
 * asset's player is fetched by URL and follows the activity lifecycle: attached in onResume,
 * paused in onPause and released in onDestroy. Closing the search clears the view model's
 * searchOpen and reloads the articles.
 */
package com.galrario.features.faq

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.viewModelScope
import app.article.ArticleEntity
import app.article.ContentKind
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import app.callbacks2.EventCallback
import app.callbacks2.FaqArticleClick
import app.callbacks2.ResultCallback
import app.callbacks2.SectionClick
import app.chart.FeatureFlags
import app.chart.data.ActionClickListener
import app.databinding.SearchScreenBinding
import app.launch.CallbackLambda
import app.list.ObservableModel
import app.model2.MediaType
import app.resources.FocusClearListener
import app.brinolin.ArticleListState
import app.brinolin.LoadArticlesCoroutine
import app.ui.AppUtils
import app.ui.SectionIntents
import app.ui.VideoPlayerHolder
import app.util3.RetryTimer
import app.asset2.AssetVideoModel
import app.chart.FeatureFlags.Companion.ViewScope.hideKeyboard
import extensions.getUrl
import com.galrario.R
import com.yubico.yubikit.android.ui.CallbackRunnable
import kotlinx.coroutines.launch
import timber.log.Timber

class FaqActivity : BaseActivity(), EventCallback, ResultCallback {

    @get:LayoutRes
    override val layoutResId: Int get() = R.layout.activity_faq
    override val viewModelClass: KClass<out BaseViewModel> get() = FaqViewModel::class
    override val screenName: String? get() = "faq"

    /**
     * Articles from the last rendered ArticleListState. The click handler and the player lifecycle
     * methods loop only over this list, so media of articles not in it are never attached, paused
     * or released here.
     */
    var sections: List<ArticleEntity> = emptyList()
    var searchActive = false

    override fun onContentBound() {
        setSupportActionBar((binding as SearchScreenBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        (binding as SearchScreenBinding).emptyText.text = getString(R.string.faq_title)
        (viewModel as FaqViewModel).run {
            val faqViewModel = this
            // Loading starts only once the binding exists, inside the view model's own coroutine
            // scope.
            viewModelScope.launch { LoadArticlesCoroutine(faqViewModel).load() }
        }
    }

    /**
     * Re-binds the items, this activity as callbacks, and the view model on every call. It does
     * not update sections or searchActive; onResult(ObservableModel) does that after calling it.
     */
    fun renderState(uiModel: ArticleListState) {
        (binding as SearchScreenBinding).setItems(uiModel.articles)
        (binding as SearchScreenBinding).setCallbacks(this@FaqActivity)
        (binding as SearchScreenBinding).setViewModel(viewModel as FaqViewModel)
    }

    /**
     * Hooks the search input to a RetryTimer that runs CallbackLambda code 24. It also hooks the
     * image view to ActionClickListener code 23 and touches on the list to FocusClearListener code
     * 2.
     */
    override fun onPostContentChanged() {
        (binding as SearchScreenBinding).searchInput.addTextChangedListener(RetryTimer(CallbackLambda(this@FaqActivity, 24)::invoke))
        (binding as SearchScreenBinding).imageView.setOnClickListener(ActionClickListener(this@FaqActivity, 23))
        (binding as SearchScreenBinding).maskEpoxyRecyclerview.setOnTouchListener(FocusClearListener(this@FaqActivity, 2))
    }

    /**
     * Only FAQ-type articles are visited. The clicked article, if it was not expanded, is
     * expanded, saved on the disk IO executor, and its MP4 players are attached and resumed. Every
     * other article, and the clicked one when already expanded, is collapsed and its MP4 players
     * paused. Example: clicking collapsed B while A is open expands B and collapses A, so at most
     * one FAQ article stays expanded.
     */
    override fun onResult(item: FaqArticleClick) {
        (viewModel as FaqViewModel).trackEvent("Interaction", "Article View", item.itemId, null)

        for (faqContentModel in sections.filter { it.articleType == ContentKind.Faq }) {
            if (faqContentModel.articleId == item.itemId && item.isExpanded == false) {
                Timber.d(
                    "faqArticleClick.itemId:" + item.itemId + " - item.articleId: " + faqContentModel.articleId + "- faqArticleClick.isExpanded: " + item.isExpanded
                )
                faqContentModel.isExpanded = true
                // store the expanded article off the main thread
                (viewModel as FaqViewModel).executors().diskIO.execute(CallbackRunnable(viewModel, faqContentModel, 6))
                // play video
                for (media in faqContentModel.assetList) {
                    when (media.mimeType) {
                        MediaType.MP4 -> {
                            // get the instance of the exoplayer instance for this media
                            val player = AppUtils.getOrCreateInternedString(media.getUrl())
                            player.attachPlayer(
                                this, // lifecycle owner
                                AssetVideoModel.playerViews[media.getUrl()]?.get(),
                                85
                            )
                            AppUtils.getOrCreateInternedString(media.getUrl()).resumePlayback()
                            Timber.d("(onResume)exoInstances: ${VideoPlayerHolder.players}")
                        }
                        else -> Timber.d("at the moment we are only interested in MP4 format")
                    }
                }
            } else {
                Timber.d(
                    "itemId:" + item.itemId + " == articleId: " + faqContentModel.articleId + " " + item.isExpanded
                )
                faqContentModel.isExpanded = false

                // turn off player
                for (media in faqContentModel.assetList) {
                    when (media.mimeType) {
                        MediaType.MP4 -> {
                            AppUtils.getOrCreateInternedString(media.getUrl()).pausePlayback()
                            Timber.d("(onPause)exoInstances: ${VideoPlayerHolder.players}")
                        }
                        else -> Timber.d("at the moment we are only interested in MP4 format")
                    }
                }
            }
        }
        // Re-renders from the cached sections, whose isExpanded flags the loop just changed,
        // together with the cached search flag.
        renderState(
            ArticleListState(
                sections,
                searchActive
            )
        )
    }

    /**
     * Any result that is not an ArticleListState fails this cast. The state is rendered first and
     * cached second; the cache then feeds later clicks and the player lifecycle methods.
     */
    override fun onResult(item: ObservableModel) {
        val uiModel = item as ArticleListState
        renderState(uiModel)
        sections = uiModel.articles
        searchActive = uiModel.searchOpen
    }

    /**
     * When baseContext is null the click is dropped. The section intent carries the view model's
     * login state.
     */
    override fun onEvent(item: SectionClick) {
        baseContext?.let {
            startActivity(
                SectionIntents.createSectionIntent(
                    it,
                    item,
                    (viewModel as FaqViewModel).isLoggedIn()
                )
            )
        }
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so an open search is closed instead of
     * leaving the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * searchOpen is cleared before the article reload is launched. Setting the input to empty text
     * afterwards also fires the text watcher added in onPostContentChanged.
     */
    fun closeSearch() {
        setSearchBarVisible(false)
        (viewModel as FaqViewModel).run {
            trackEvent("Interaction", "Article View", "\"X\" button", null)
            searchOpen = false
            val faqViewModel = this
            viewModelScope.launch { LoadArticlesCoroutine(faqViewModel).load() }
        }
        hideKeyboard()
        (binding as SearchScreenBinding).maskEpoxyRecyclerview.clear()
        (binding as SearchScreenBinding).searchInput.setText("")
    }

    /**
     * Both states keep padding_normal at the start. The end padding is padding_large while the
     * image view is shown and padding_normal once it is gone.
     */
    fun setSearchBarVisible(visible: Boolean) {
        if (visible) {
            (binding as SearchScreenBinding).imageView.visibility = View.VISIBLE
            (binding as SearchScreenBinding).searchInput.setPadding(
                resources.getDimension(R.dimen.padding_normal).toInt(),
                0,
                resources.getDimension(R.dimen.padding_large).toInt(),
                0
            )
        } else {
            (binding as SearchScreenBinding).imageView.visibility = View.GONE
            (binding as SearchScreenBinding).searchInput.setPadding(
                resources.getDimension(R.dimen.padding_normal).toInt(),
                0,
                resources.getDimension(R.dimen.padding_normal).toInt(),
                0
            )
        }
    }

    /**
     * While the view model reports an open search, back only closes the search.
     */
    override fun onBackPressed() {
        if ((viewModel as FaqViewModel).searchOpen) {
            closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Every MP4 player of every cached article is re-attached, but playback resumes only for
     * expanded articles, so collapsed ones stay paused.
     */
    override fun onResume() {
        super.onResume()
        // initialise all ExoPlayer instances
        for (item in sections) {
            for (media in item.assetList) {
                when (media.mimeType) {
                    MediaType.MP4 -> {
                        val player = AppUtils.getOrCreateInternedString(media.getUrl())
                        player.attachPlayer(
                            this, // lifecycle owner
                            AssetVideoModel.playerViews[media.getUrl()]?.get(),
                            85
                        )
                        if (item.isExpanded) AppUtils.getOrCreateInternedString(media.getUrl()).resumePlayback()
                        Timber.d("(onResume)exoInstances: ${VideoPlayerHolder.players}")
                    }
                    else -> Timber.d("at the moment we are only interested in MP4 format")
                }
            }
        }
    }

    /**
     * All MP4 players of the cached articles are paused, expanded or not.
     */
    override fun onPause() {
        super.onPause()
        // pause all ExoPlayer instances
        for (item in sections) {
            for (media in item.assetList) {
                when (media.mimeType) {
                    MediaType.MP4 -> {
                        // get the instance of the exoplayer instance for this media
                        val player = AppUtils.getOrCreateInternedString(media.getUrl())
                        player.pausePlayback()
                        Timber.d("(onPause)exoInstances: ${VideoPlayerHolder.players}")
                    }
                    else -> Timber.d("at the moment we are only interested in MP4 format")
                }
            }
        }
    }

    /**
     * The players are released after super.onDestroy(), and only for media in sections. The
     * clear() at the end then drops every entry in VideoPlayerHolder.players, not only these.
     */
    override fun onDestroy() {
        Timber.d("(before onDestroy)exoInstances: ${VideoPlayerHolder.players}")
        // Every MP4 player is released, then the shared instance registry is cleared.
        super.onDestroy()
        // release all ExoPlayer instances
        for (item in sections) {
            for (media in item.assetList) {
                when (media.mimeType) {
                    MediaType.MP4 -> {
                        // get the instance of the exoplayer instance for this media
                        val player = AppUtils.getOrCreateInternedString(media.getUrl())
                        player.releaseAndGetProgress() // release current instance
                        val exoInstances = VideoPlayerHolder.players
                        Timber.d("(after onDestroy)exoInstances: $exoInstances")
                    }
                    else -> Timber.d("at the moment we are only interested in MP4 format")
                }
            }
        }
        VideoPlayerHolder.players.clear()
    }
}
