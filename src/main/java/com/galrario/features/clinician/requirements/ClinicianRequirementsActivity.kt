/*
 * Shows the clinician terms-of-service screen. onResult binds the published TosViewState, and
 * binds the view model as the contract that handles the screen's actions. Pressing back counts as
 * declining the terms, which clears the session and returns to sign-in.
 */
package com.galrario.features.clinician.requirements

import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.clinician.tos.ClinicianRequirementsContract
import app.clinician.tos.TosViewState
import app.databinding.TosDialogBinding
import app.list.ObservableModel
import com.galrario.R
import kotlin.reflect.KClass

class ClinicianRequirementsActivity : BaseActivity() {

    override fun onBackPressed() {
        // The default back handling runs first, and the decline follows it.
        super.onBackPressed()
        (viewModel as ClinicianRequirementsViewModel).onDeclineTos()
    }

    override fun onResult(result: ObservableModel) {
        (binding as TosDialogBinding).run {
            setTosUpdateState(result as TosViewState)
            setTosState(viewModel as ClinicianRequirementsContract?)
        }
    }

    override val layoutResId: Int get() = R.layout.activity_clinician_requirements

    override val viewModelClass: KClass<out BaseViewModel> get() = ClinicianRequirementsViewModel::class

    override val screenName: String? get() = "clinician_update_tos"

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
