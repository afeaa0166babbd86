/*
 * Handles the Stay press by logging an interaction event and a debug line; it changes no screen
 * and navigates nowhere.
 */
package app.rallarex.coroutines

import com.galrario.features.rallaRex.patient.RallaRexViewModel
import timber.log.Timber

internal class CancelStayAction(private val viewModel: RallaRexViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.trackEvent(
            "Interaction",
            "Button Press",
            "Stay",
            null
        )
        Timber.d("Cancel positive button")
    }
}
