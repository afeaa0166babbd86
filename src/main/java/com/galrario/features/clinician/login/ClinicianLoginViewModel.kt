package com.galrario.features.clinician.login

import app.clinician3.BleSessionState
import com.galrario.features.base.BaseViewModel

/**
 * Holds the BLE session state whose connected flag the login activity sets.
 */
class ClinicianLoginViewModel(val clinicianSessionHandler: BleSessionState):BaseViewModel()
