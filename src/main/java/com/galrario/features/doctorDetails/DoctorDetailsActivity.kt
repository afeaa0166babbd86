/*
 * Runs the doctor details screen. It gives the base activity its layout and view model, then
 * pushes each published state into the data binding. On every resume it asks the view model to
 * load the doctor and clinic named in the launching intent.
 */
package com.galrario.features.doctorDetails

import android.content.Intent
import androidx.annotation.LayoutRes
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass
import app.databinding.DoctorDetailsBinding
import app.doctor.DoctorDetailsState
import app.list.ObservableModel
import com.galrario.R

class DoctorDetailsActivity : BaseActivity() {

    @get:LayoutRes
    override val layoutResId: Int get() = R.layout.activity_doctor_details
    override val viewModelClass: KClass<out BaseViewModel> get() = DoctorDetailsViewModel::class
    override val screenName: String? get() = "doctor_details"

    override fun onResult(item: ObservableModel) {
        val doctorDetailsState = item as DoctorDetailsState
        (binding as DoctorDetailsBinding).setUiState(doctorDetailsState)
    }

    override fun onContentBound() {
        (binding as DoctorDetailsBinding).setViewModel(viewModel as DoctorDetailsViewModel)
    }

    override fun onBackPressed() {
        // The caller always gets RESULT_OK with an empty intent, so nothing is passed back.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onResume() {
        // Both extras are required, and a missing one makes `!!` throw. Because this runs in
        // onResume, the load repeats each time the screen returns to the front.
        super.onResume()
        (viewModel as DoctorDetailsViewModel).loadDoctorDetails(intent.getStringExtra("DOCTOR_ID")!!, intent.getStringExtra("CLINIC_ID")!!)
    }
}
