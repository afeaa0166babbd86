/*
 * Observable state for the connection screen: the current setup step, device serial and name,
 * upload percentage, practice lists, header text and busy or enabled flags, plus observable
 * loading, syncing and status fields for bindings.
 */
package app.clinician.connection

import android.text.TextWatcher
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.chart.FeatureFlags
import app.launch.CallbackLambda
import app.list.ObservableModel
import setup.RemoteSetupStep
import app.util3.RetryTimer
import app.util3.Options

class ConnectionUiItem(
    var currentScreen: RemoteSetupStep,
    var serialNumber: String = if (FeatureFlags.demoMode) "REM000002" else "",
    var percentage: String = "",
    val visiblePractices: ObservableArrayList<ClinicianPracticeUiItem> = ObservableArrayList(),
    val allPractices: ObservableArrayList<ClinicianPracticeUiItem> = ObservableArrayList()
) : ObservableModel() {
    var isBusy = false
    var remoteDeviceInfo: ClinicianPracticeUiItem? = null
    var deviceName: String? = null

    var headerText: String = ""

    var isEnabled: Boolean = true

    /** Read by the practice-selection binding on each publish: its view group and search-field watcher. */
    var isGroupVisible: Boolean = false
    var textWatcher: TextWatcher? = null

    val isLoading = ObservableBoolean(false)

    val isSyncing = ObservableBoolean(false)

    val statusMessage = ObservableField<String>("")

    /**
     * A retry timer with a 350 ms delay; each tick passes its value to a CallbackLambda built on
     * this item.
     */
    val countdownTimer = RetryTimer(Options(delay = 350L)) { CallbackLambda(this, 3)(it) }
}
