package app.upload

import androidx.lifecycle.viewModelScope
import app.account.coroutine.DataSourceType
import app.error.ErrorType
import app.navigation.MainOrDevicesNavigation
import app.orderhistory.model.OrderHistoryTimelineUiItem
import app.sleep2.LoadRequest
import app.sleep2.ScreenOrigin
import app.util.formatDisplayDateTime
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.sleep.isAssociatedStateAndValid
import com.galrario.data.remote.models.sleep.isOrderStateAndValid
import com.galrario.data.remote.models.sleep.mapToDeviceStatus
import com.galrario.data.remote.models.sleep.mapToParcelable
import com.galrario.features.myDevices.CyrorenMatStatus
import com.galrario.features.myDevices.devicedetails.DeviceDetailsViewModel
import kotlinx.coroutines.launch

/**
 * Loading is raised before the fetch starts, and the result branches below clear it.
 */
suspend fun DeviceDetailsViewModel.fetchCyrorenMatStatus(dataSourceType: DataSourceType): Unit =
    deviceStatusViewModel.isLoading.set(true)
        .also {
            when (val result = requestCurrentCyrorenMatStatusAction.handleEvent(LoadRequest(dataSourceType, ScreenOrigin.Other))) {
                is Ok -> when {
                    // The order state is checked first, so a result that is valid for both states
                    // is shown as an order.
                    result.value.isOrderStateAndValid() -> with(deviceStatusViewModel) {
                        result.value.orderData?.apply {
                            deviceStatus.set(status?.mapToDeviceStatus())

                            // Missing dates become empty strings, so the timeline item never holds
                            // null text.
                            OrderHistoryTimelineUiItem(
                                orderedTime = orderedOn?.formatDisplayDateTime().orEmpty(),
                                shippedTime = shippedOn?.formatDisplayDateTime().orEmpty(),
                                deliveredTime = deliveredOn?.formatDisplayDateTime().orEmpty(),
                            ).let{ statusSubtitleRes.set(it) }

                            statusDetailRes.set(address?.mapToParcelable())

                            isLoading.set(false)
                        }
                    }

                    result.value.isAssociatedStateAndValid() -> with(deviceStatusViewModel) {
                        // Only an explicit true counts as Connected. Null data or a null flag
                        // shows Disassociated.
                        result.value.associationData.also { data ->
                            deviceStatus
                                .set(if (data?.isAssociated == true) CyrorenMatStatus.Connected else CyrorenMatStatus.Disassociated)

                            remoteHelpRes.set(data?.deviceId)
                            bannerTextRes.set(data?.macAddress.orEmpty())
                            bannerVisibility.set(result.value.lastMatSync)
                            remoteHelpVisibility.set(result.value.recoveryCode)

                            isLoading.set(false)
                        }
                    }

                    else -> navigate(MainOrDevicesNavigation())
                }

                is Err -> {
                    // Loading is cleared before the error appears. A retry raises it again by
                    // rerunning this same function.
                    deviceStatusViewModel.isLoading.set(false)
                    showErrorDialog(
                        screenName = "my_devices_cyroren_details",
                        positiveAction = {
                            // Retry launches the same status fetch again
                            viewModelScope.launch { fetchCyrorenMatStatus(dataSourceType) }
                        },
                    )
                }
            }
        }
