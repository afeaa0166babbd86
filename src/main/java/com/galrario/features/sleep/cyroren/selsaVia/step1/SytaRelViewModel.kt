/*
 * Drives step one of the mat ordering journey. It loads the step data and then the offer video,
 * and keeps the shared `videoState` flags (loading, content ready, accept button enabled) that the
 * activity binds. The video player reports back through the EventSource callbacks. `loadData`
 * publishes `videoState` first, then either loads the video directly when step data is known or in
 * demo mode, or checks the network and fetches the step. Offline handling posts an inline error
 * whose retry re-runs the same method.
 */
package com.galrario.features.sleep.cyroren.selsaVia.step1

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.chart.FeatureFlags
import app.createaccount.ConditionalCallbackLambda
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.list.SuccessResult
import sytaRel.OfferStateModel
import sytaRel.StepOneLoader
import app.player.EventSource
import app.sleep2.GetCyrorenMatOrderVideoAction
import app.sleep2.LoadCyrorenDeviceAction
import app.sleep2.CyrorenJourneyAction
import app.state.EmptyState
import app.state.IdleState
import app.state.MessageState
import app.ui.DialogConfigs
import app.ui.PlaybackTracker
import app.ui.PlaybackTrackers
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import com.galrario.features.sleep.cyroren.selsaVia.SelsaViaBaseViewModel
import kotlinx.coroutines.launch
import navigation.OnboardingStep
import navigation.SubmitWatchVideo
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getError
import com.galrario.data.remote.models.sleep.mapToParcelableData

class SytaRelViewModel(
    updateSelsaViaJourneyStepAction: CyrorenJourneyAction,
    val getSelsaViaJourneyStepAction: LoadCyrorenDeviceAction,
    val loadSytaRelVideoAction: GetCyrorenMatOrderVideoAction,
) : SelsaViaBaseViewModel(updateSelsaViaJourneyStepAction), EventSource {
    /**
     * A single OfferStateModel instance, bound by the activity and mutated in place here, so
     * changes appear without republishing.
     */
    val videoState = OfferStateModel()

    /**
     * When offline outside demo mode, tracks the error and posts a retryable inline error;
     * otherwise launches the WatchVideo submission.
     */
    fun loadJourneyStep() {
        // Being offline is always reported as "no internet"
        val networkError: Any = EmptyState.instance
        val retryAction: () -> Unit = { loadJourneyStep() }
        when {
            // Demo mode counts as online, so the network check is skipped.
            !(FeatureFlags.demoMode || isNetworkAvailable()) -> {
                when (networkError) {
                    is EmptyState -> {
                        trackEvent("Network", "Error", "No internet", null)
                        val errorUi = DialogConfigs.noInternet
                        errorUi.colorRes = R.color.colorPrimary
                        // postValue is used because this may run off the main thread.
                        eventLiveData.postValue(InlineErrorEvent(errorUi, retryAction))
                    }

                    is IdleState -> {
                        eventLiveData.setValue(ShareContent(resourceProvider().getString(R.string.default_error)))
                    }

                    is MessageState -> {
                        showErrorDialog(negativeButtonRes = 0, cancelable = true, screenName = "cyroren_order_a_mat_1_6")
                    }
                }
            }

            else -> {
                viewModelScope.launch {
                    SubmitWatchVideo(this@SytaRelViewModel).invoke()
                }
            }
        }
    }

    /**
     * Publishes `videoState` before any loading, so the screen binds at once and later flag
     * changes show up live.
     */
    override fun loadData() {
        // Publish directly on the main thread, otherwise hand off to the main-thread executor
        val result = SuccessResult(videoState)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultData.value = result
        } else {
            appExecutors().mainThread.execute(ShowResultRunnable(this, result))
        }
        val data = stepData
        when {
            data != null || FeatureFlags.demoMode -> {
                // For example, with data whose step is not WatchVideo outside demo mode, the
                // WatchVideo submission is launched before the video loads; in demo mode it is
                // never launched.
                if (!FeatureFlags.demoMode && data?.step != OnboardingStep.WatchVideo) {
                    viewModelScope.launch {
                        SubmitWatchVideo(this@SytaRelViewModel).invoke()
                    }
                }
                updateVideoState()
            }
            else -> {
                checkNetworkAndLoad()
            }
        }
    }

    /**
     * Any status callback enables the accept button, whatever the assetId.
     */
    override fun onStatus(assetId: String) {
        videoState.acceptOfferButtonEnabled.set(true)
    }

    /**
     * The assetId becomes the event label, with the action chosen by the play state.
     */
    override fun onStatusChanged(assetId: String, isPlaying: Boolean) {
        trackEvent("Interaction", if (isPlaying) "Video Play" else "Video Pause", assetId, null)
    }

    /**
     * Looks up the tracker by the current video URL, or by an empty string when no player item is
     * set. Watched seconds are rounded up, for example 12.3 to 13.0. The intervals are then
     * cleared and the tracker removed, so a later playback of the same URL starts counting from
     * zero.
     */
    public fun releaseVideo() {
        val uri = videoState.exoPlayerUiItem.get()?.videoUrl ?: ""
        val tracker = PlaybackTrackers.forUri(uri)
        val watchedSeconds = tracker.watchedSeconds()
        if (watchedSeconds != null) {
            trackEvent("Content", "Video Playback", "cyroren_order_a_mat_1_6", Math.ceil(watchedSeconds.toDouble()).toFloat())
        }
        tracker.intervals.clear()
        PlaybackTracker.trackers.remove(uri)
    }

    /**
     * Like `loadJourneyStep`, but it clears the loading flag before reporting offline, and when
     * online it fetches the step via `completeStepOne`.
     */
    fun checkNetworkAndLoad() {
        // Being offline is always reported as "no internet"
        val networkError: Any = EmptyState.instance
        val retryAction: () -> Unit = { checkNetworkAndLoad() }
        val stateFlow: () -> Unit = { videoState.isLoading.set(false) }
        when {
            !(FeatureFlags.demoMode || isNetworkAvailable()) -> {
                stateFlow.invoke()

                when (networkError) {
                    is EmptyState -> {
                        trackEvent("Network", "Error", "No internet", null)
                        val errorUi = DialogConfigs.noInternet
                        errorUi.colorRes = R.color.colorPrimary
                        eventLiveData.postValue(InlineErrorEvent(errorUi, retryAction))
                    }

                    is IdleState -> {
                        eventLiveData.setValue(ShareContent(resourceProvider().getString(R.string.default_error)))
                    }

                    is MessageState -> {
                        showErrorDialog(negativeButtonRes = 0, cancelable = true, screenName = "cyroren_order_a_mat_1_6")
                    }
                }
            }

            else -> {
                completeStepOne()
            }
        }
    }

    /**
     * In demo mode all flags are set immediately. Otherwise the video is refreshed: on error,
     * loading is cleared and an error dialog is shown; on success the player item is set before
     * content is marked ready.
     */
    fun updateVideoState() {
        when {
            FeatureFlags.demoMode -> {
                videoState.isContentReady.set(true)
                videoState.acceptOfferButtonEnabled.set(true)
                videoState.isLoading.set(false)
            }

            else -> {
                viewModelScope.launch {
                    val videoResult = loadSytaRelVideoAction.refresh()
                    if (videoResult.getError() != null) {
                        videoState.isLoading.set(false)
                        showErrorDialog(negativeButtonRes = 0, cancelable = true, screenName = "cyroren_order_a_mat_1_6")
                        return@launch
                    }
                    // The player item is set before isContentReady, so the bound player already
                    // has its item when content is shown.
                    videoState.exoPlayerUiItem.set(videoResult.get())
                    videoState.isContentReady.set(true)
                    videoState.isLoading.set(false)
                }
            }
        }
    }

    /**
     * Sends the journey step as complete and, on success, leaves the step; StepOneVideoState runs it
     * for the opt-out confirmation and its retries.
     */
    fun sendJourney() {
        viewModelScope.launch { StepOneLoader(this@SytaRelViewModel).sendJourney() }
    }

    /**
     * Turns the loading flag on before the fetch; `updateVideoState` turns it off on both success
     * and error.
     */
    fun completeStepOne() {
        videoState.isLoading.set(true)
        when {
            FeatureFlags.demoMode -> updateVideoState()

            else -> {
                viewModelScope.launch {
                    // stepData is stored before the video loads, so a later loadData takes
                    // the known-data path.
                    stepData = getSelsaViaJourneyStepAction.refresh().get()?.mapToParcelableData()
                    updateVideoState()
                }
            }
        }
    }
}
