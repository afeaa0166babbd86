/*
 * Hosts the diagnostic logs upload screen. onViewReady shows the progress overlay. onResult binds
 * the ObservableFieldsState and DiagnosticLogsViewModel to the DiagnosticLogsBindingBase layout.
 * It then hides the overlay with GONE, so the overlay no longer takes layout space.
 */
package com.galrario.features.diagnostic_logs

import android.view.View
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import app.databinding.DiagnosticLogsBindingBase
import app.diagnostic.ObservableFieldsState
import app.list.ObservableModel
import com.galrario.R
import kotlin.reflect.KClass

class DiagnosticLogsActivity : BaseActivity() {
    override val layoutResId: Int
        get() = R.layout.activity_diagnostic_logs

    override val viewModelClass: KClass<out BaseViewModel>
        get() = DiagnosticLogsViewModel::class

    override val screenName: String
        get() = "diagnostic_logs_upload"

    override fun onViewReady() {
        (binding as DiagnosticLogsBindingBase).run {
            progressOverlay.visibility = View.VISIBLE
        }
    }

    override fun onResult(result: ObservableModel) {
        // The result is the view model's logFormState, which is wrapped in SuccessResult at view
        // model init; any other type makes this cast throw.
        val state = result as ObservableFieldsState
        with(binding as DiagnosticLogsBindingBase) {
            setUiState(state)
            setViewModel(this@DiagnosticLogsActivity.viewModel as DiagnosticLogsViewModel)
            (binding as DiagnosticLogsBindingBase).progressOverlay.visibility = View.GONE
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
