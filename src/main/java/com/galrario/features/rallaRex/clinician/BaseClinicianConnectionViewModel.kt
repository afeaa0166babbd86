package com.galrario.features.rallaRex.clinician

import com.galrario.features.clinician.ClinicianBaseViewModel
import common.ButtonActionListener
import app.clinician.connection.SetupWizardView
import app.remote.demo.DemoMode
import tasks.GetAvailableIntegrationsTask

abstract class BaseClinicianConnectionViewModel : ClinicianBaseViewModel(), SetupWizardView,
    ButtonActionListener {

    /**
     * Null until set.
     */
    var clinicianState: GetAvailableIntegrationsTask? = null
    /**
     * Starts with no remote chosen.
     */
    var selectedRemote: DemoMode = DemoMode.NothingSelected

    abstract fun handleConnectionStep(connectionStep: Int)

    /**
     * No-op by default; subclasses override to react. paired may be null.
     */
    open fun onPairingChanged(paired: Boolean?) {}
}
