package app.launch

import app.databinding.BottomNavBinding
import android.app.Activity
import android.os.Bundle
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.content.ContextCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.Fragment
import app.agreement.ConsentType
import app.createaccount.CreateAnAccountFragment
import account.input.AcceptanceState
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.galrario.features.main.MainActivity
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel
import com.microsoft.identity.common.internal.broker.InstallCertActivityLauncher
import com.microsoft.identity.common.internal.providers.oauth2.WebViewAuthorizationFragment
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.a
import timber.log.Timber

/**
 * One class serves many callback interfaces; kind picks the branch and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException.
 */
class DelegatingCallback(
    private val target: Any,
    private val kind: Int
) : NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Any?>, Interpolator,
    InputConnectionCompat.OnCommitContentListener, SynchronizationGuard.CriticalSection<Any?>,
    BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener, Deferred.DeferredHandler<Any>, Continuation<Any, Any?>,
    OnCompleteListener<Any> {
    /**
     * The target must be a MainActivity, or the cast throws.
     */
    override fun onNavigationItemSelected(tabId: MenuItem): Boolean {
        target as MainActivity
        // While the content group is visible, the selection is refused and the tab stays
        // unchanged.
        if ((target.binding as BottomNavBinding).contentGroup.visibility == VISIBLE) return false
        (target.binding as BottomNavBinding).toolbar.visibility =
            if (tabId.itemId != 1 && tabId.itemId != 4) VISIBLE else GONE

        // The previous fragment is looked up before savedPosition is overwritten below.
        val savedFragment = target.findFragmentByPosition(target.savedPosition)

        val currentFragment = target.findFragmentByPosition(tabId.itemId)
        target.savedPosition = tabId.itemId
        Timber.i("On navigation item selected ${tabId.itemId}")
        when {
            currentFragment == null -> {
                // first throws if no option or catalog entry matches the tab id.
                val screenOption: OptionItem =
                    (OptionConstants.allOptions as List<OptionItem>).first { it.id == tabId.itemId }
                val index = screenOption.id
                val category: IndexedItem =
                    (ItemCatalog.items as List<IndexedItem>).first { it.index == index }
                val nextFragment = category.target.create() as Fragment
                target.switchFragment(savedFragment, nextFragment, tabId.itemId)
            }
            else -> target.switchFragment(savedFragment, currentFragment, tabId.itemId)
        }

        val renderId = target.tabs.firstOrNull { it.id == tabId.itemId }
        // A missing tab falls back to resource id -1, which getString cannot resolve.
        (target.binding as BottomNavBinding).titleView.text = target.getString(renderId?.titleRes ?: -1)

        val colorValue = target.tabs.firstOrNull { it.id == tabId.itemId }
        val colorId = colorValue?.colorRes ?: -1
        // The same fallback of -1 also fails here for the colour lookup.
        target.window.statusBarColor = ContextCompat.getColor(target, colorId)
        (target.binding as BottomNavBinding).toolbar.setBackgroundResource(colorId)

        return true
    }

    override fun timeUsToTargetTime(value: Long): Long = (target as FlacStreamMetadata).getSampleNumber(value)

    override fun onDefaultDisplayChanged(value: Display?): Unit = VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, value)

    override fun getInterpolation(f: Float): Float = Transition.d(target as String, f)

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection = when (kind) {
        else -> RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 14 and kind 1 expect an ActivityResult; every other kind expects a Boolean
            // result.
            14 -> InstallCertActivityLauncher.p(target as InstallCertActivityLauncher, result as ActivityResult)
            1 -> {
                val activityResult = result as ActivityResult
                (target as CreateAnAccountFragment).createViewModel().run {
                    val resultCode = activityResult.resultCode
                    when (uiState.contentType.get()) {
                        ConsentType.TermsOfUse -> if (resultCode == Activity.RESULT_OK) {
                            uiState.termsStatus.set(AcceptanceState.ACCEPTED)
                            // After terms are accepted during a submit, the data-use consent is
                            // shown next unless privacy is already accepted.
                            if (uiState.isSubmitting.get() && !uiState.isPrivacyAccepted()) showDataUseConsent()
                        }
                        ConsentType.PrivacyPolicy -> if (resultCode == Activity.RESULT_OK) {
                            uiState.privacyStatus.set(AcceptanceState.ACCEPTED)
                            if (uiState.isLoadingCountries.get() && uiState.marketingStatus.get() != AcceptanceState.ACCEPTED) showAnalyticsConsent()
                        }
                        // Marketing is the only consent that is set back to not accepted on a
                        // non-OK result.
                        ConsentType.Marketing -> if (resultCode == Activity.RESULT_OK) {
                            uiState.marketingStatus.set(AcceptanceState.ACCEPTED)
                        } else {
                            uiState.marketingStatus.set(AcceptanceState.NOT_ACCEPTED)
                        }
                        else -> {}
                    }
                }
            }
            else -> WebViewAuthorizationFragment.h(target as WebViewAuthorizationFragment, result as Boolean)
        }
    }

    /**
     * Kinds 6, 5 and 4 select a specific store call; every other kind falls through to
     * WorkInitializer.
     */
    override fun execute(): Any? = when (kind) {
        6 -> Uploader.c(target as Uploader)
        5 -> (target as ClientHealthMetricsStore).loadClientMetrics()
        4 -> (target as EventStore).cleanUp()
        else -> WorkInitializer.a(target as WorkInitializer)
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        extras: Bundle?,
    ): Boolean {
        return InputConnectionCompat.a(
            target as View,
            inputContentInfo,
            flags,
            extras,
        )
    }

    override fun handle(value: Provider<Any>): Unit = CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, value)

    override fun onComplete(task: Task<Any>): Unit = a(target as CompletableDeferred<Any>, task)

    /**
     * Only kind 12 goes to the session coordinator; every other kind expects a CountDownLatch
     * target.
     */
    override fun then(task: Task<Any>): Any? = when (kind) {
        12 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
        else -> Utils.c(target as CountDownLatch, task)
    }
}
