/*
 * Base class for clinician-screen view models. It gives them a shared BLE session state and a
 * 15-minute session timer that starts when the object is built. clearSession ends the session and
 * sends the user to sign-in. onCleared stops the timer so it does not outlive the view model.
 * Subclasses or their factories must set the lateinit fields before use.
 */
package com.galrario.features.clinician

import androidx.lifecycle.viewModelScope
import app.clinician.connection.ClinicianTimeoutTimer
import app.clinician3.BleSessionState
import app.clinician3.ClinicPracticesFetcher
import app.idle.ClinicianRoleResetter
import app.navigation.NavigationAction
import app.navigation.SignInNavigation
import com.galrario.features.base.BaseViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

abstract class ClinicianBaseViewModel : BaseViewModel(){

    /**
     * Must be assigned before clearSession runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clinicianSessionHandler: BleSessionState

    // Initiate and start the clinician session timer
    val clinicianSessionTimer = ClinicianTimeoutTimer(this, SESSION_TIMEOUT_MILLIS).start()

    /** Loads the clinician's practices; set by the factories of the practice-loading screens. */
    lateinit var getClinicianPracticesAction: ClinicPracticesFetcher

    fun clearSession() {
        // The role reset runs only when the handler reports it is not connected. It runs
        // asynchronously in viewModelScope, so it may still be pending while navigation starts.
        if (!clinicianSessionHandler.isConnected) {
            viewModelScope.launch { ClinicianRoleResetter(this@ClinicianBaseViewModel)() }
        }
        clinicianSessionHandler.clear()
        clinicianSessionTimer.cancel()
        navigate(NavigationAction(SignInNavigation(true, true)))
    }

    override fun onCleared() {
        clinicianSessionTimer.cancel()
        super.onCleared()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        /**
         * Converts 15 minutes to milliseconds, giving 900,000.
         */
        val SESSION_TIMEOUT_MILLIS: Long = TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES)
    }
}
