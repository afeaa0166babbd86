package com.galrario.features.rallaRex.clinician

import com.galrario.features.clinician.ClinicianBaseViewModel
import common.ButtonActionListener
import app.clinician.connection.SetupWizardView
import app.remote.demo.DemoMode
import remote.PairingManager

abstract class BaseClinicianConnectionViewModel : ClinicianBaseViewModel(), SetupWizardView,
    ButtonActionListener {

    /**
     * The pairing session the screen sets on creation; null until set.
     */
    var clinicianState: PairingManager? = null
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
