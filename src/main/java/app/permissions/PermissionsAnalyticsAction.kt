/*
 * Records a button-press analytics event through the permissions view model, with id choosing the
 * label. Ids 0 and 2 only track. Id 1 and any id outside 0 to 2 also navigate.
 */
package app.permissions

import app.navigation.SimpleNavigation
import com.galrario.features.permissions.PermissionsViewModel

class PermissionsAnalyticsAction(private val viewModel: PermissionsViewModel, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                viewModel.trackEvent("Interaction", "Button Press", "No, Keep", null)
            }
            1 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Cancel confirmation", null)
                // Tracking comes before navigate here, so the event is sent before any navigation
                // starts.
                viewModel.navigate(SimpleNavigation(2))
            }
            2 -> {
                viewModel.trackEvent("Interaction", "Button Press", "Cancel", null)
            }
            else -> {
                // Negative ids and ids above 2 all land here.
                viewModel.trackEvent("Interaction", "Button Press", "Go to settings", null)
                viewModel.navigate(SimpleNavigation(8))
            }
        }
    }
}
