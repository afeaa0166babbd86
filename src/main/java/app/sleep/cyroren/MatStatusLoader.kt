/*
 * Reads the current mat status and publishes it as the selectedSleepData card. A failed request or
 * a missing status counts as Unknown. An Unknown status, or demo mode, clears the card by setting
 * null; any other status becomes a card that shows the status and its label.
 */
package app.sleep.cyroren

import app.account.coroutine.DataSourceType
import app.chart.FeatureFlags
import app.io.serial.DetailModel
import app.sleep2.LoadRequest
import app.sleep2.ScreenOrigin
import com.github.michaelbull.result.get
import com.github.michaelbull.result.Result
import com.galrario.features.myDevices.CyrorenMatStatus
import com.galrario.data.remote.models.sleep.CyrorenMatStatusData
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel

// Cyroren mat status
class MatStatusLoader(private val viewModel: CyrorenSleepViewModel) {
    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        val matStatusAsync = (viewModel.requestCurrentCyrorenMatStatusAction.processAsync(LoadRequest(DataSourceType.ApiIfMissing, ScreenOrigin.Other)) as Result<CyrorenMatStatusData, Exception>).get()?.matStatus ?: CyrorenMatStatus.Unknown
        // For example, a failed request leaves the status Unknown, so the card is cleared. The
        // same happens in demo mode, whatever the status is.
        viewModel.uiItem.selectedSleepData.set(when {
            matStatusAsync == CyrorenMatStatus.Unknown || FeatureFlags.demoMode -> null
            else -> {
                // The mat status itself is the card's status and supplies the label.
                DetailModel(
                    statusLabel = matStatusAsync.getStatusLabel(),
                    status = matStatusAsync
                )
            }
        })
    }
}
