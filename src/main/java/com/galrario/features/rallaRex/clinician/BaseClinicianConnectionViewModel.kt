package com.galrario.features.rallaRex.clinician

import com.galrario.features.clinician.ClinicianBaseViewModel
import common.ButtonActionListener
import app.clinician.connection.SetupWizardView
import app.remote.demo.DemoMode
import app.ui.MessageCallback
import remote.PairingManager

abstract class BaseClinicianConnectionViewModel : ClinicianBaseViewModel(), SetupWizardView,
    ButtonActionListener {

    /**
     * The pairing session the screen sets on creation; null until set.
     */
    var clinicianState: PairingManager? = null

    /** The pairing session, as the demo pairing helpers read it. */
    val pairingManager: PairingManager? get() = clinicianState
    /**
     * Starts with no remote chosen.
     */
    var selectedRemote: DemoMode = DemoMode.NothingSelected

    /**
     * The countdown timers' listener: their ticks and end go to onCountdownTick and onDismiss, since
     * onMessage is the practice search (SetupWizardView).
     */
    val countdownListener: MessageCallback = object : MessageCallback {
        override fun onMessage(text: String) = onCountdownTick(text)
        override fun onDismiss() = this@BaseClinicianConnectionViewModel.onDismiss()
    }

    abstract fun handleConnectionStep(connectionStep: Int)

    /**
     * No-op by default; subclasses override to react. paired may be null.
     */
    open fun onPairingChanged(paired: Boolean?) {}
}
