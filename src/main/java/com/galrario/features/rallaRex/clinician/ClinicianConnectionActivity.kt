package com.galrario.features.rallaRex.clinician

import android.annotation.SuppressLint
import app.clinician.connection.BaseConnectionActivity
import kotlin.reflect.KClass

class ClinicianConnectionActivity : BaseConnectionActivity() {

    // Override with the clinician-specific view model type
    override val viewModelClass: KClass<out BaseClinicianConnectionViewModel>
        get() = BaseClinicianConnectionViewModel::class

    override val screenName: String get() = "clinician_connection"

    // Back navigation is disabled on this screen
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }
}
