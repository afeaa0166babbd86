/*
 * Shows an article's assets and references in a list and manages its MP4 players. The ARTICLE_ID
 * extra goes to ArticleDetailsViewModel.loadContent. Each ArticleDetailsState result is kept in
 * articleData, bound to the layout and to both observable lists, and a new controller is set on
 * the recycler view. Video callbacks are tracked as events, and a completion also marks the video
 * in the view model. Players are paused on every pause and released once back was pressed or an
 * ArticleInteractionFinished request arrives.
 */
package com.galrario.features.articleDetails

import app.feature.viewmodel.ArticleDetailsState
import app.feature.viewmodel.ArticleInteraction
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.callbacks.StatusCallback
import com.galrario.R
import com.galrario.features.common.modelControllers.ArticleDetailsController
import app.chart.FeatureFlags
import app.databinding.ListScreenBinding
import list.ArticleInteractionFinished
import app.list.ObservableModel
import app.list.Outcome
import app.model2.MediaType
import app.util.ObservableBindings
import app.ui.VideoPlayerHolder
import app.ui.AppUtils
import kotlin.reflect.KClass
import timber.log.Timber

class ArticleDetailsActivity : BaseActivity(), StatusCallback {

    /**
     * Set only after super.onBackPressed returns. The pause that follows the finish then sees
     * true, so releasePlayers releases the players instead of pausing them.
     */
    private var backPressed: Boolean = false
    /**
     * Null until the first result arrives, so releasePlayers does nothing before then.
     */
    private var articleData: ArticleDetailsState? = null

    companion object {
        private const val VIRTUAL_CHECK_IN_KEY = "IS_VIRTUAL_CHECK_IN"
    }

    override val layoutResId: Int get() = R.layout.activity_article_details

    override val viewModelClass: KClass<out BaseViewModel> get() = ArticleDetailsViewModel::class

    override fun onContentBound() {
        val binding = binding as ListScreenBinding
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        binding.emptyText.text = this.getString(R.string.error_loading_asset)
        // Without an ARTICLE_ID extra nothing is loaded and the error text stays.
        intent.getStringExtra("ARTICLE_ID")?.also {
            (viewModel as ArticleDetailsViewModel).loadContent(it)
        }

        // Only the presence of the key matters here, whatever its value; the controller below
        // reads its value with false as the default.
        if (intent.hasExtra(VIRTUAL_CHECK_IN_KEY)) {
            (viewModel as ArticleDetailsViewModel).trackEvent(
                "Interaction",
                "Article View",
                intent.getStringExtra("ARTICLE_ID"),
                null
            )
        }
        // In demo mode the error text set above is replaced.
        if (FeatureFlags.demoMode) {
            binding.emptyText.text = this.getString(R.string.empty_article)
        }
    }

    override val screenName: String? get() = "article"

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResult(result: ObservableModel) {
        val model = result as ArticleDetailsState
        val binding = (binding as ListScreenBinding)
        // Kept so releasePlayers can find the MP4 assets later.
        articleData = model
        binding.setListState(model)
        ObservableBindings.bindToRecyclerView(model.assetList, binding.recyclerView)
        // Both lists bind to the same recycler view, so the references binding is applied after
        // the asset list (binding as ListScreenBinding).
        ObservableBindings.bindToRecyclerView(model.references, binding.recyclerView)
        // The lazy is read at once, so a new controller is built on every result. Its models are
        // built at once too: the article may have loaded before this result arrived (onStart), and
        // then no list change follows to ask for a build.
        binding.recyclerView.setControllerAndBuildModels(lazy { ArticleDetailsController(model, viewModel as ArticleInteraction, intent.getBooleanExtra(VIRTUAL_CHECK_IN_KEY, false), this) }.value)
    }

    /**
     * Called when a video completes: the completion is tracked, then markVideo records it.
     */
    override fun onStatus(assetId: String) {
        val viewModel = viewModel as ArticleDetailsViewModel
        viewModel.trackEvent("Interaction", "Video Completion", assetId, null)
        viewModel.markVideo(assetId)
    }

    // Pauses the MP4 players while the screen stays, releases them when it is left
    fun releasePlayers(toFinish: Boolean) {
        // Only MP4 assets are touched; other types are just logged.
        articleData?.assetList?.forEach {
            when (it.mimeType) {
                MediaType.MP4 -> {
                    if (backPressed || toFinish) {
                        // A null url becomes an empty string, and that is then the key looked up
                        // and removed.
                        val url = it.url ?: ""
                        // The player comes from AppUtils.getOrCreateInternedString keyed by the
                        // url; that same url is the key removed from VideoPlayerHolder.players
                        // below.
                        val player = AppUtils.getOrCreateInternedString(url)
                        player.releaseAndGetProgress()
                        // Listeners are cleared, so a released player no longer reports progress
                        // to this screen.
                        player.progressListeners.clear()
                        VideoPlayerHolder.players.remove(url)
                        Timber.d("(after onDestroy)exoInstances: ${VideoPlayerHolder.players}")
                    } else {
                        AppUtils.getOrCreateInternedString(it.url ?: "").pausePlayback()
                    }
                    Timber.d("(onPause)exoInstances: ${VideoPlayerHolder.players}")
                }
                else -> Timber.d("at the moment we are only interested in MP4 format")
            }
        }
    }

    /**
     * Play and pause each send their own event for the asset.
     */
    override fun onStatusChanged(assetId: String, isPlaying: Boolean) {
        (viewModel as ArticleDetailsViewModel)
            .trackEvent("Interaction",
                if (isPlaying) "Video Play" else "Video Pause",
                assetId,
                null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
    }

    override fun onPause() {
        super.onPause()
        releasePlayers(false)
    }

    override fun handleRequest(requestModel: Outcome) {
        when (requestModel) {
            is ArticleInteractionFinished -> {
                // Finishing the interaction releases every MP4 player, whether or not back was
                // pressed.
                releasePlayers(true)
            }
        }
    }
}
