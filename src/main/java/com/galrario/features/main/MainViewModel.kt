/*
 * Drives the main screen: it builds the tab set, decides where a launch goes and reacts to a
 * change of device language. onDataUpdated builds a TabSet from the demo flag, the user journey
 * and guest status, and publishes it on resultLiveData on the main thread. applyDeviceLocale
 * compares the saved language with the device's first supported one, and calls navigateOnLaunch
 * only when they match. navigateOnLaunch either opens the user-journey route or hands off a
 * DispatchRunnable on the disk executor. On start, resume and stop, promptPeldeRoIfNeeded runs on
 * the IO dispatcher and may navigate.
 */
package com.galrario.features.main

import android.os.Looper
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import app.account.coroutine.CheckIfStateIsGuestUserAction
import app.account.coroutine.LoadUserJourneyAction
import app.account.coroutine.LoadUserJourneyDependencies
import app.account.coroutine.ProfileCompletionPercentageAction
import app.articles.sync.ContentSyncer
import app.banner.HasBannersUseCase
import app.base.ShowResultRunnable
import app.ble.PairingMode
import app.chart.FeatureFlags
import app.data.healthtracker.TrackerSyncChecker
import app.di.DeferredActionRunnable
import app.di2.SectionAvailabilityChecker
import app.launch.MainStateUpdater
import app.launch.OptionConstants
import app.launch.TabSet
import app.list.SuccessResult
import app.list.ValueOutcome
import app.navigation.ActivityRouteNavigation
import app.navigation.NavigationAction
import app.screen.InspireIntent
import app.apisync.SyncJobType
import app.apisync.SyncStatus
import app.sleep2.UserJourneyHolder
import sync.queue.ApiSyncOperationScheduler
import app.sync.scheduling.DispatchRunnable
import app.ui.LocaleHelper
import app.util3.EventLiveData
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.base.BaseViewModel
import com.welvetor.remoteblesdkandroid.OperationError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.LocalDate

class MainViewModel(
    val checkIfStateIsGuestUserAction: CheckIfStateIsGuestUserAction,
    val decideInitialStateAction: LoadUserJourneyDependencies,
    val updateContentOnLocaleChangeAction: ContentSyncer,
    val apiSyncOperationRepository: ApiSyncOperationScheduler,
    val localizationUtil: LocaleHelper,
    val checkForSleepTabAction: UserJourneyHolder,
    val checkIfResourcesContainsGreenDotSectionsAction: SectionAvailabilityChecker,
    val shouldShowBannersAction: HasBannersUseCase,
    val loadUserJourneyAction: LoadUserJourneyAction,
    val calculateProfileCompletionAction: ProfileCompletionPercentageAction,
    val shouldPromptPeldeRo: TrackerSyncChecker
) : BaseViewModel() {

    /**
     * Copied into the selected field of each TabSet that onDataUpdated publishes.
     */
    var shouldRefresh = false

    var lastSyncDate: LocalDate? = null

    /**
     * Filled only by onOperationFinished with the pair (result, failureReason).
     */
    val operationResultLiveData = EventLiveData<Pair<Boolean, OperationError>>()

    /**
     * Resets the temporary journey to None, stores IsAccountSetupCompleted as false, puts the BLE
     * remote into DefaultPatient mode and posts a ValueOutcome holding null on the dialog events.
     */
    override fun onStart() {
        miscPrefs.setTempUserJourney(InspireIntent.None)
        with(FeatureFlags) { miscPrefs.getActivePrefs().putPair("IsAccountSetupCompleted" to false) }
        remoteBleController.setBleRemoteMode(PairingMode.DefaultPatient)
        dialogEvents.postValue(ValueOutcome(null))
    }

    /**
     * Runs the same check as onResume, off the main thread.
     */
    override fun onStop() {
        viewModelScope.launch(Dispatchers.IO) {
            promptPeldeRoIfNeeded()
        }
    }

    /**
     * Navigates only when refresh returns Ok(true); Ok(false) and any Err do nothing, and demo
     * mode skips the check entirely.
     */
    suspend fun promptPeldeRoIfNeeded() {
        if (FeatureFlags.demoMode) return
        when (val result = shouldPromptPeldeRo.refresh()) {
            is Ok -> if (result.value) navigate(NavigationAction())
            is Err -> Unit
        }
    }

    override fun onResume() {
        viewModelScope.launch(Dispatchers.IO) {
            promptPeldeRoIfNeeded()
        }
    }

    /** The tabs, and where a launch goes, are worked out off the main thread (MainStateUpdater). */
    override fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            MainStateUpdater(this@MainViewModel).update()
        }
    }

    override fun showGeneratorNotAssociatedAlert() =
        Timber.d("Ignoring showGeneratorNotAssociatedWithYourAccountMessage in MainViewModel")

    fun onTabVisibilityChanged(flag: Boolean) {}

    override fun onOperationFinished(result: Boolean, failureReason: OperationError) {
        operationResultLiveData.postValue(Pair(result, failureReason))
    }

    /**
     * Builds the tabs and marks them with shouldRefresh. The value is assigned directly only on
     * the main looper; from any other thread, a ShowResultRunnable carrying the same SuccessResult
     * goes to the main-thread executor.
     */
    override fun onDataUpdated() {
        buildSectionStates().apply {
            selected = shouldRefresh
        }.let {
            if (Looper.myLooper() == Looper.getMainLooper())
                resultLiveData.value = SuccessResult(it)
            else
                appExecutors().mainThread.execute(ShowResultRunnable(this, SuccessResult(it)))
        }
    }

    /**
     * In demo mode the tabs are fixed as second, third and fourth. Otherwise the middle tab is
     * always the third option, and the outer tabs depend on the journey and on guest status.
     */
    fun buildSectionStates(): TabSet {
        return if (FeatureFlags.demoMode) {
            TabSet(OptionConstants.secondOption, OptionConstants.thirdOption, OptionConstants.fourthOption)
        } else {
            val inspireIntent = checkForSleepTabAction.loadUserJourneyAction.getUserJourney()

            // Example: journey IAmConnectedToInspireDevice with isGuestUser() true gives the tabs
            // (second, third, fifth).
            val firstTab = if (inspireIntent == InspireIntent.IAmConnectedToInspireDevice)
                OptionConstants.secondOption
            else
                OptionConstants.firstOption

            // Only an exact true counts as guest; false or null keeps the fourth option.
            val fourthTab =
                if (checkIfStateIsGuestUserAction.isGuestUser() == true) OptionConstants.fifthOption
                else OptionConstants.fourthOption

            TabSet(firstTab, OptionConstants.thirdOption, fourthTab)
        }
    }

    fun navigateOnLaunch() {
        // The case is 0 when the user is not an exact-true guest, demo mode is off, and either no
        // user state is stored or the profile is not complete (false or null). Every other
        // combination gives 1. Example: guest null, demo off, user state present, profile complete
        // null gives 0.
        val int = if (decideInitialStateAction.checkIfStateIsGuestUserAction.isGuestUser() != true &&
            !FeatureFlags.demoMode &&
            (miscPrefs.getUserState() == null ||
                    decideInitialStateAction.checkProfileCompleteAction.isProfileComplete() != true)
        ) 0 else 1

        when (int) {
            0 -> if (!FeatureFlags.demoMode) navigate(ActivityRouteNavigation(false, ActivityRouteNavigation.USER_JOURNEY))
            1 -> {
                // Case 1 does its work on the disk IO executor through DispatchRunnable with
                // argument 1.
                val actionMap = appExecutors().diskIO
                actionMap.execute(DispatchRunnable(this, 1))
            }
        }
    }

    /** The published tab sections, the value MainStateUpdater compares against. */
    val sectionsResult get() = resultLiveData

    /** Banner prompts go out on the dialog events, where the screen opens the banners dialog. */
    val unseenBanners get() = dialogEvents

    /**
     * Whether the screen should ask for the Bluetooth permissions on creation; a paired remote
     * needs them to connect.
     */
    fun isOpenOutcomePending(): Boolean = hasPairedRemote()

    /**
     * Static entry points that take the view model as their first argument.
     */
    companion object {
        suspend fun promptPeldeRoIfNeeded(vm: MainViewModel) = vm.promptPeldeRoIfNeeded()

        fun applyDeviceLocale(vm: MainViewModel) {
            val savedLocale = vm.miscPrefs.getLanguageUsedInTheApp()
            // Takes the first entry of the adjusted default locale list whose language is in
            // SUPPORTED_LANGUAGES. If no entry matches, it falls back to "en".
            val systemLocale = LocaleListCompat.getAdjustedDefault().let { locales ->
                (0 until locales.size()).mapNotNull { i -> locales[i] }
                    .firstOrNull { it.language in LocaleHelper.SUPPORTED_LANGUAGES }
                    ?.language
            } ?: "en"

            // When the languages differ, launch navigation is not started from here; only a
            // matching language reaches navigateOnLaunch.
            if (savedLocale != systemLocale) {
                // When online, the locale content update for systemLocale runs through
                // DeferredActionRunnable on the disk IO executor.
                if (vm.isNetworkAvailable())
                    vm.appExecutors().diskIO.execute(DeferredActionRunnable(vm, systemLocale, 1))
                else {
                    // Retry the locale content update only when the previous attempt failed
                    val syncJobType = SyncJobType.UpdateLocaleContent
                    val operation = vm.apiSyncOperationRepository.getOperation(syncJobType)
                    // A missing operation, or one in any status other than Failed, is left
                    // untouched.
                    if (operation != null && operation.apiSyncOperationStatus == SyncStatus.Failed)
                        vm.apiSyncOperationRepository.updateOperation(syncJobType, "")
                }
            } else {
                vm.navigateOnLaunch()
            }
        }
    }
}
