/*
 * Picks one alert type for a sleep day item from the BLE controller's upload flag, the
 * battery-optimization reader and the item's Cyroren fields. handleEvent and getUploadState both
 * lead to resolveUploadState, which tests the cases in a fixed priority order. The battery and
 * upload-due checks each call the reader's refresh, so one resolution can read prefs up to twice.
 */
package app.di.factory

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.myDevices.CyrorenMatStatus
import app.ble.RemoteBleController
import app.ble.RemoteHelpers
import app.sleep.cyroren.AlertType
import app.sleep.cyroren.CyrorenSleepDateUiItem

class CyrorenUploadStateUseCase(
    private val bleRemoteHandler: RemoteBleController,
    private val shouldShowDataNotAutomaticallyUpdatedAction: BatteryOptimizationReader,
) : RemoteHelpers() {

    /**
     * The event is cast without a check, so a value that is not a CyrorenSleepDateUiItem throws
     * here instead of returning Err.
     */
    override suspend fun handleEvent(event: Any?): Result<*, *> =
        getUploadState(event as CyrorenSleepDateUiItem)

    /**
     * Always Ok; no Exception is produced on this path.
     */
    suspend fun getUploadState(item: CyrorenSleepDateUiItem): Result<AlertType, Exception> =
        Ok(resolveUploadState(item))

    suspend fun resolveUploadState(item: CyrorenSleepDateUiItem): AlertType {
        // Branch order is priority: an active upload hides every other alert, and the Cyroren
        // checks apply only when no device alert matched.
        val status: AlertType = when {
            // Uploading only wins for days without device sync; a synced day during an upload
            // falls through to the later checks.
            bleRemoteHandler.isCurrentlyUploading() && !item.hasDeviceSync -> AlertType.INSPIRE_DATA_UPLOADING

            isBatteryOptimizationBlocking(item) -> AlertType.INSPIRE_DATA_NOT_UPLOADING_AUTOMATICALLY

            isUploadDue(item) -> AlertType.NEW_INSPIRE_DATA_UNAVAILABLE

            item.noData && item.isCyrorenActive() && item.cyrorenMatStatus == CyrorenMatStatus.Disassociated ->
                AlertType.CYROREN_MAT_DISASSOCIATED

            item.isCyrorenActive() && item.noData &&
            (item.cyrorenMatStatus == null || item.cyrorenMatStatus == CyrorenMatStatus.Connected) ->
                AlertType.CYROREN_DATA_UNAVAILABLE

            else -> AlertType.NORMAL
        }
        return status
    }

    suspend fun isBatteryOptimizationBlocking(item: CyrorenSleepDateUiItem): Boolean {
        // Days that already have synced data, and Cyroren days, never show the battery banner.
        val skip = !item.noData && item.hasDeviceSync || item.isCyrorenActive()
        if (skip) return false
        // An Err from refresh counts as not blocking; the cast expects the reader's Ok to carry a
        // Boolean.
        val optimization = when (val result = shouldShowDataNotAutomaticallyUpdatedAction.refresh()) {
            is Ok -> result.value as Boolean
            is Err -> false
        }
        // Returns false while an upload is running, even when the banner flag is true.
        return optimization && !bleRemoteHandler.isCurrentlyUploading()
    }

    suspend fun isUploadDue(item: CyrorenSleepDateUiItem): Boolean {
        // Uses the same skip rule as the battery check: a day with data and a device sync is never
        // due.
        if (!item.noData && item.hasDeviceSync) return false
        if (item.isCyrorenActive()) {
            // Cyroren sources only count once the main device started after the end date.
            val startDate = item.mainDeviceStartDate
            // A null mainDeviceStartDate, or one equal to or before endDate, makes the day not
            // due.
            if (!item.isCyrorenActive() || startDate == null || !startDate.isAfter(item.endDate)) return false
        }
        val optimization = when (val result = shouldShowDataNotAutomaticallyUpdatedAction.refresh()) {
            is Ok -> result.value as Boolean
            is Err -> false
        }
        // Inverse of the banner flag, so from one reading a day can be due only when battery
        // optimization is not reported.
        return !optimization
    }
}
