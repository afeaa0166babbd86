/*
 * Routes a logout-confirmation dialog's button press: actionId 0 records the confirmation and
 * clears the session through the view model, and any other id records a stay press.
 */
package app.clinician.upload

import com.galrario.features.clinician.uploads.AssociateUploadDataViewModel

class UploadDialogAction(
    private val viewModel: AssociateUploadDataViewModel,
    private val actionId: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (actionId) {
            0 ->
                { viewModel.trackEvent("Interaction", "Button Press", "Logout confirmation", null)
                    viewModel.clearSession()
                }
            else ->
                viewModel.trackEvent("Interaction", "Button Press", "Stay", null)
        }
    }
}
