/*
 * Base screen for clinician remote connection: it sets up the toolbar and header, seeds the
 * connection view model with the pairing holder and the pairing flag from the launching intent,
 * then redraws the list each time a ConnectionUiItem result arrives. Section clicks open intents
 * that depend on login state, and results for request code 1214 feed the view model's next
 * connection step. Back presses are swallowed, so the user leaves only through the flow itself.
 */
package app.clinician.connection

import android.content.Intent
import app.callbacks2.EventCallback
import app.callbacks2.SectionClick
import app.databinding.ToolbarListBindingBase
import app.documentation.InspireDocumentationModelsLambda
import app.factory.AppUtils
import app.idle.IdleTimeoutBaseActivity
import app.list.ObservableModel
import app.ui.SectionIntents
import ble.pairing.DemoPairingManagerHolder
import com.galrario.R
import com.galrario.features.rallaRex.clinician.BaseClinicianConnectionViewModel
import com.galrario.features.rallaRex.clinician.ClinicianConnectionActivity
import com.galrario.features.rallaRex.demoClinician.DemoClinicianConnectionActivity

abstract class BaseConnectionActivity : IdleTimeoutBaseActivity(), EventCallback {

    /**
     * The pairing holder is assigned to the view model before the pairing flag is reported; when
     * the intent has no "is_demo_device_selected" extra, the flag is false.
     */
    final override fun onContentBound() {
        setSupportActionBar((binding as ToolbarListBindingBase).toolbar)
        supportActionBar?.let { actionBar ->
            AppUtils.configureActionBar(
                actionBar,
                up = false,
                home = false,
                showTitle = false
            )
        }
        (binding as ToolbarListBindingBase).apply {
            // The view model is cast to SetupWizardView for the header binding, so a view model of
            // another type fails here with a ClassCastException.
            setConnectionHeader(viewModel as SetupWizardView)
            recyclerView.setHasFixedSize(true)
        }
        connectionViewModel.clinicianState = DemoPairingManagerHolder.getInstance(this)
        connectionViewModel.onPairingChanged(paired = intent.getBooleanExtra("is_demo_device_selected", false))
    }

    final override val layoutResId: Int
        get() = R.layout.activity_clinician_connection

    override val screenName: String?
        get() = null

    /**
     * The view model is looked up again on each access rather than cached in a field.
     */
    private val connectionViewModel: BaseClinicianConnectionViewModel
        get() = getViewModel<BaseClinicianConnectionViewModel>()

    /**
     * The intent is built from the clicked section plus the current login state, so the same
     * section can open different screens for logged-in and logged-out users.
     */
    final override fun onEvent(sectionClick: SectionClick) {
        startActivity(
            SectionIntents
                .createSectionIntent(
                    this, sectionClick,
                    connectionViewModel.isLoggedIn()
                )
        )
    }

    /**
     * Only request code 1214 is handled, and only when the returned data carries
     * "data_association_result_code"; its default of 3 is never used because the extra's presence
     * is checked first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1214 -> {
                data?.let { returnData ->
                    if (returnData.hasExtra("data_association_result_code")) {
                        val resultCode = returnData
                            .getIntExtra("data_association_result_code", 3)
                        connectionViewModel.handleConnectionStep(resultCode)
                    }
                }
            }
        }
    }

    /**
     * Prevents the users from navigating back while establishing communication
     */
    override fun onBackPressed() {
        // DO NOTHING
    }

    final override fun onStart() {
        super.onStart()
        // Makes sure the view model is available
        viewModel
    }

    final override fun onUserInteraction() {
        super.onUserInteraction()
        // Makes sure the view model is available
        viewModel
    }

    /**
     * The result must be a ConnectionUiItem or the cast throws. Only ClinicianConnectionActivity
     * and DemoClinicianConnectionActivity update the UI; any other subclass ignores results.
     */
    final override fun onResult(result: ObservableModel) {
        with(result as ConnectionUiItem) {
            if (this@BaseConnectionActivity is ClinicianConnectionActivity ||
                this@BaseConnectionActivity is DemoClinicianConnectionActivity
            ) {
                (binding as ToolbarListBindingBase).apply {
                    // For handling UI based on connection state
                    setConnectionStatus(result.currentScreen)
                    // Set header title text
                    titleText.setText(headerText)
                    // The list models are rebuilt from the whole result on every publish, with
                    // this activity passed as the event callback.
                    recyclerView.withModels(
                        InspireDocumentationModelsLambda(result, this@BaseConnectionActivity, 3)
                    )
                }
            }
        }
    }
}
