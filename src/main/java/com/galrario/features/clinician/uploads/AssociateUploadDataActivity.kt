/*
 * Hosts the patient association screen. The view model posts a BooleanState, and onResult answers
 * it by putting one of two fragments in the container, passing along the serial number, practice
 * id and personal-information flag from the launching intent.
 */
package com.galrario.features.clinician.uploads

import androidx.core.os.bundleOf
import com.galrario.R
import app.createpatient.CreateNewPatientFragment
import app.databinding.TabBinding
import com.galrario.features.base.BaseViewModel
import app.idle.IdleTimeoutBaseActivity
import app.feature.models.SelectPatientFragment
import app.list.ObservableModel
import app.clinician.upload.BooleanState
import kotlin.reflect.KClass

class AssociateUploadDataActivity : IdleTimeoutBaseActivity() {
    override val layoutResId: Int
        get() = R.layout.activity_associate_upload_data

    override val viewModelClass: KClass<out BaseViewModel>
        get() = AssociateUploadDataViewModel::class
    override val screenName: String?
        get() = "patient_association"

    override fun onResult(result: ObservableModel) {
        result as BooleanState
        (binding as TabBinding).setModel(viewModel as AssociateUploadDataViewModel)
        // The view model's loadData calls onValue(0), which makes enabled true, so the first
        // fragment shown is SelectPatientFragment; any other index shows CreateNewPatientFragment.
        val fragment = if (result.enabled) SelectPatientFragment() else CreateNewPatientFragment()
        val transaction = supportFragmentManager.beginTransaction()
        fragment.arguments = bundleOf(
            "serial_number" to intent.getStringExtra("serial_number"),
            "practice_id" to intent.getStringExtra("practice_id"),
            "require_personal_information" to intent.getBooleanExtra(
                "require_personal_information",
                false
            )
        )
        // replace, not add, so each new result swaps out the fragment already in the container
        // instead of stacking on it.
        transaction.replace(R.id.container, fragment).commit()
    }

    override fun onBackPressed() {
        // No-op
    }

    companion object {
        const val initialFlag: Int = 0
    }
}
