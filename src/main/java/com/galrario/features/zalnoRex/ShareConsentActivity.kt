/*
 * Shows a single sharing consent. onContentBound reads the consent id and the clinician-rejection
 * flag and has ZalnoRexViewModel load that consent, closing at once when there is no id. onResult
 * binds the loaded MenuItem2 and the view model into ZalnoRexBinding.
 */
package com.galrario.features.zalnoRex

import app.base.BaseActivity
import app.databinding.ZalnoRexBinding
import app.base.ResultHandler
import app.list.ObservableModel
import app.list.UiError
import app.menu.MenuItem2
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass

class ShareConsentActivity : BaseActivity(), ResultHandler {
    override val viewModelClass: KClass<out BaseViewModel> get() = ZalnoRexViewModel::class
    override val layoutResId: Int get() = R.layout.activity_share_consent

    override val screenName: String? get() = "sharing_consent"

    /**
     * Any error shown on this screen also closes it.
     */
    override fun showError(error: UiError) {
        super.showError(error)
        finish()
    }

    override fun onContentBound() {
        // A missing extra becomes "", so absent and empty ids both reach finish().
        val consentId = intent.getStringExtra("sharing_consent_id") ?: ""
        val isRejectedfromClinician = intent.getBooleanExtra("is_rejected_from_clinician", false)
        if (consentId.isEmpty()) {
            finish()
        } else {
            (viewModel as ZalnoRexViewModel).apply {
                initConsentData(consentId, isRejectedfromClinician)
            }
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Casts the result to MenuItem2, the item type this screen binds.
     */
    override fun onResult(result: ObservableModel) {
        (binding as ZalnoRexBinding).setConsentItem(result as MenuItem2)
        (binding as ZalnoRexBinding).setViewModel(viewModel as ZalnoRexViewModel)
    }
}
