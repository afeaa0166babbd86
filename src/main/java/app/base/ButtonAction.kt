package app.base

import app.navigation.ActivityRouteNavigation
import com.galrario.features.base.BaseViewModel

/**
 * Dialog button action on a view model; kind selects what the button does. Kind 8 closes the
 * expired demo session dialog by going back to the demo landing screen.
 */
class ButtonAction(private val viewModel: BaseViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> viewModel.navigate(ActivityRouteNavigation())
        }
    }
}
