package com.galrario.features.doctorDetails

import android.content.Intent
import androidx.annotation.LayoutRes
import app.base.BaseActivity
import app.databinding.DoctorDetailsBinding
import app.doctor.DoctorDetailsState
import app.list.ObservableModel
import com.galrario.R

/**
 * Shows one doctor's details; the doctor and clinic ids come from the launching intent.
 */
class DoctorDetailsActivity : BaseActivity<DoctorDetailsBinding, DoctorDetailsViewModel>() {

    @LayoutRes
    override fun getLayoutResId() = R.layout.doctor_details
    override fun getViewModelClass() = DoctorDetailsViewModel::class
    override fun getScreenName() = "doctor_details"

    override fun onResult(item: ObservableModel) {
        // The cast fails if anything other than DoctorDetailsState is delivered here.
        val doctorDetailsState = item as DoctorDetailsState
        binding.uiState = doctorDetailsState
    }

    override fun onContentBound() {
        binding.viewModel = viewModel
    }

    override fun onBackPressed() {
        // Always reports RESULT_OK with an empty intent, so the caller cannot tell how the screen
        // was left.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so details reload after returning from any other screen. A missing
        // DOCTOR_ID or CLINIC_ID extra throws here.
        viewModel.loadDoctorDetails(intent.getStringExtra("DOCTOR_ID")!!, intent.getStringExtra("CLINIC_ID")!!)
    }
}
