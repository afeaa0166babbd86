package app.sleep.cyroren

import app.account.coroutine.DataSourceType
import app.account.coroutine.UserSourceWrapper
import app.chart.FeatureFlags
import app.io.serial.DetailModel
import app.model.UserRecord
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.R
import com.galrario.data.remote.models.user.mapToDeviceStatus
import com.galrario.features.myDevices.InspireRemoteStatus
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel
import java.time.LocalDateTime

class RemoteStatusLoader(private val viewModel: CyrorenSleepViewModel) {
    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        val user = (viewModel.loadSelectedSourceForUserActionRefactored.processAsync(UserSourceWrapper(DataSourceType.ApiIfMissing)) as Result<UserRecord, Throwable>).get()
        // A missing user or remote type counts as Unknown, which shows the connect prompt.
        val deviceStatus = user?.activeIpgRemoteType?.run { mapToDeviceStatus() } ?: InspireRemoteStatus.Unknown

        // A remote with no recorded connection, stored as LocalDateTime.MIN text, is treated as
        // unpaired.
        val unpaired =
            !viewModel.hasPairedRemote() || viewModel.miscPrefs.getLastDataUpload() == LocalDateTime.MIN.toString()
        viewModel.uiItem.selectedSummary.set(when {
            (deviceStatus == InspireRemoteStatus.Model2580 && !unpaired) || deviceStatus == InspireRemoteStatus.Model2500or3032 || FeatureFlags.demoMode -> null
            else -> DetailModel(
                title = R.string.connect_remote,
                imageUrl = InspireRemoteStatus.ConnectRemote,
                showArrow = true
            )
        })
    }
}
