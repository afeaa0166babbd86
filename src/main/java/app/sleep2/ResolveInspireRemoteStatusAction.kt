/*
 * Decides which Inspire remote to report for the user. The user's stored remote type, loaded from
 * the API if missing locally, is mapped to a status, and demo mode forces Model2580. A paired
 * remote in the SDK with a recorded data upload, or demo mode, reports Model2580; a
 * Model2500or3032 status passes through; everything else becomes Unknown.
 */
package app.sleep2

import app.account.coroutine.DataSourceType
import app.account.coroutine.LoadSelectedSourceForUserAction
import app.account.coroutine.UserSourceWrapper
import app.ble.RemoteBleController
import app.ble.RemoteHelpers
import app.model.UserRecord
import app.chart.FeatureFlags
import app.di3.ActiveRemoteUpdateInput
import app.di3.UpdateActiveRemoteTypeAction
import app.io.serial.DetailModel
import app.prefs.MiscPrefs
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.user.ActiveIpgRemoteType
import com.galrario.data.remote.models.user.mapToDeviceStatus
import com.galrario.features.myDevices.InspireRemoteStatus
import java.time.LocalDateTime

class ResolveInspireRemoteStatusAction(
    val loadSelectedSourceForUserActionRefactored: LoadSelectedSourceForUserAction,
    val bleRemoteHandler: RemoteBleController,
    val updateActiveRemoteTypeAction: UpdateActiveRemoteTypeAction,
    val miscPrefs: MiscPrefs,
) :
    RemoteHelpers() {

    override suspend fun refresh(): Result<DetailModel, Exception> {
        val source = (loadSelectedSourceForUserActionRefactored.processAsync(UserSourceWrapper(DataSourceType.ApiIfMissing)) as Result<UserRecord, *>).get()

        var status = source?.activeIpgRemoteType?.let {
            it.mapToDeviceStatus()
        } ?: InspireRemoteStatus.Unknown

        if (FeatureFlags.demoMode) {
            status = InspireRemoteStatus.Model2580
        }

        // Outside demo mode, a user marked Model2580 whose SDK has no paired remote is updated to
        // a Bluetooth type with no connected remote; the local status is not changed by this call.
        if (!FeatureFlags.demoMode && status == InspireRemoteStatus.Model2580) {
            if (!bleRemoteHandler.remoteSdk.hasPairedRemote) {
                updateActiveRemoteTypeAction.updateActiveRemoteType(
                    ActiveRemoteUpdateInput(
                        ActiveIpgRemoteType.Bluetooth,
                        hasBluetoothRemoteConnected = false,
                    )
                )
            }
        }

        val hasPairedRemote = if (bleRemoteHandler.remoteSdk.hasPairedRemote) {
            // A paired remote alone is not enough: the last upload must differ from the
            // LocalDateTime.MIN string that getLastDataUpload returns when none was saved.
            miscPrefs.getLastDataUpload() != LocalDateTime.MIN.toString()
        } else {
            false
        }

        return Ok(
            if (hasPairedRemote || FeatureFlags.demoMode) {
                DetailModel(
                    typeLabel = status.getRemoteTypeLabel(),
                    status = InspireRemoteStatus.Model2580,
                )
            } else {
                // Example: not demo mode, stored type Model2500or3032, no paired remote:
                // hasPairedRemote is false, so this branch returns that status with its label.
                if (status == InspireRemoteStatus.Model2500or3032) {
                    DetailModel(
                        typeLabel = status.getRemoteTypeLabel(),
                        status = status,
                    )
                } else {
                    DetailModel(
                        status = InspireRemoteStatus.Unknown,
                    )
                }
            },
        )
    }
}
