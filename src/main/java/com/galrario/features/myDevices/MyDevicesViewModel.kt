/*
 * Builds the state of the My Devices screen. One MyDevicesUiItem, sectionsState, is published once
 * in onStart. After that, loadDevices fetches the remote and mat card details and
 * updateDeviceSections changes that same object in place without posting a new result. Cards whose
 * status is Unknown are filtered out. onEvent turns card taps into analytics and navigation, and
 * the activity also toggles sectionsState.isLoading directly.
 */
package com.galrario.features.myDevices

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.callbacks2.EventCallback
import app.chart.ScreenId
import app.callbacks2.SectionClick
import app.chart.FeatureFlags
import app.io.serial.DetailModel
import app.io.serial.SerializableContract
import app.list.SuccessResult
import navigation.MainTab
import app.navigation.ObjectNavigation
import app.navigation.SelsaViaNavigation
import app.sleep2.RequestCyrorenMatStatusAction
import app.sleep2.ResolveInspireRemoteStatusAction
import app.data.healthtracker.TrackerSyncChecker
import app.viewmodels.factory.MyDevicesUiItem
import com.galrario.features.base.BaseBleViewModel
import kotlinx.coroutines.launch
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get

class MyDevicesViewModel(
    val loadInspireRemoteCardAction: ResolveInspireRemoteStatusAction,
    val loadCyrorenMatCardAction: RequestCyrorenMatStatusAction,
    val shouldPromptPeldeRo: TrackerSyncChecker
) : BaseBleViewModel(),
    EventCallback {

    /**
     * Publishes the shared state object, assigning it directly on the main looper and otherwise
     * handing it to the main-thread executor.
     */
    override fun onStart() {
        SuccessResult(sectionsState).let {
            if (Looper.myLooper() == Looper.getMainLooper())
                resultLiveData.value = it
            else
                appExecutors().mainThread.execute(ShowResultRunnable(this, it))
        }
    }

    /**
     * The object the layout is bound to, so changes to its observable fields and list reach the
     * screen.
     */
    val sectionsState = MyDevicesUiItem()

    /**
     * The remote result is awaited before the mat result is requested. get() turns an Err into
     * null, so a failed load drops that card instead of failing the update.
     */
    fun loadDevices(isFromWithingNeedToRefresh: Boolean) {
        viewModelScope.launch {
            updateDeviceSections(
                this@MyDevicesViewModel,
                (loadInspireRemoteCardAction.refreshAsync() as Result<*, *>).get() as DetailModel?,
                (loadCyrorenMatCardAction.processAsync(isFromWithingNeedToRefresh) as Result<*, *>).get() as DetailModel?
            )
        }
    }

    /**
     * Card types other than the remote and the mat, and statuses of an unexpected type, are
     * ignored.
     */
    override fun onEvent(sectionClick: SectionClick) {
        when (sectionClick.sectionType) {
            ScreenId.InspireRemoteCard -> {
                (sectionClick.currentCardDeviceStatus as? InspireRemoteStatus)?.also {
                    analyticsTracker.trackDeviceStatus(it)
                    navigate(ObjectNavigation(it, false))
                }
            }
            ScreenId.CyrorenMatCard -> {
                (sectionClick.currentCardDeviceStatus as? CyrorenMatStatus)?.also {
                    analyticsTracker.trackDeviceStatus(it)
                    // A mat that can still be ordered opens the order flow with MY_DEVICES as the
                    // return tab; every other mat status opens that status's own screen.
                    val navigation = if (it == CyrorenMatStatus.AvailableForOrder) {
                        SelsaViaNavigation(MainTab.MY_DEVICES)
                    } else {
                        ObjectNavigation(it, false)
                    }
                    navigate(navigation)
                }
            }
            else -> Unit
        }
    }

    companion object {
        // Called Java-style, with the view model first, by the device card actions.
        fun refreshDeviceCard(
            viewModel: MyDevicesViewModel,
            deviceCard: DetailModel,
            shouldRefreshDevice: Boolean
        ) = with(viewModel) {
            // Reloads the cards, passing shouldRefreshDevice through as the mat refresh flag.
            val successAction: () -> Unit = {
                loadDevices(shouldRefreshDevice)
            }

            // Used only when the offline alert is dismissed; it clears the spinner without
            // reloading.
            val cancelAction: () -> Unit = {
                sectionsState.isLoading.set(false)
            }

            when {
                // Demo mode reloads at once without checking the network.
                FeatureFlags.demoMode -> successAction.invoke()
                // When offline, the user chooses in the alert: OK still reloads, cancel only stops
                // loading.
                !isNetworkAvailable() -> showNoInternetAlert(
                    okAction = successAction,
                    cancelAction = cancelAction
                )
                else -> successAction.invoke()
            }
        }

        fun updateDeviceSections(
            viewModel: MyDevicesViewModel,
            inspireRemoteCard: DetailModel?,
            cyrorenMatCard: DetailModel?
        ): Unit = with(viewModel) {
            // Cards are added mat first, then remote, and that order is kept on screen.
            val devicesList = mutableListOf<DetailModel>()
            // Compared by equality, so a card with either Unknown status is left out.
            val invalidStates: List<SerializableContract> = listOf(CyrorenMatStatus.Unknown, InspireRemoteStatus.Unknown)

            cyrorenMatCard?.let {
                if (it.status !in invalidStates) {
                    devicesList.add(it)
                }
            }

            inspireRemoteCard?.let {
                if (it.status !in invalidStates) {
                    devicesList.add(it)
                }
            }

            sectionsState.apply {
                // Clearing before refilling stops repeated loads from duplicating cards. Example:
                // mat Delivered with remote Unknown leaves one card and isEmptyState false; two
                // null cards give an empty list and isEmptyState true.
                deviceCardUiItems.clear()
                if (devicesList.isEmpty()) {
                    isEmptyState.set(true)
                } else {
                    isEmptyState.set(false)
                    deviceCardUiItems.addAll(devicesList)
                }
                // Loading is cleared on every path, including the empty one.
                isLoading.set(false)
            }
            Unit
        }
    }
}
