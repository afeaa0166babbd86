/*
 * Builds button callbacks on a view model: one logs a "Turn on" press and then navigates, the
 * other starts an access token update.
 */
package app.base

import androidx.lifecycle.viewModelScope
import app.navigation.SimpleNavigation
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ViewModelAction(viewModel: BaseViewModel): () -> Unit = {
    viewModel.apply {
        trackEvent(
            category = "Interaction",
            action = "Button Press",
            name = "Turn on",
            value = null
        )
        navigate(
            SimpleNavigation(19)
        )
    }
}

fun ViewModelAction(viewModel: BaseViewModel, flag: Boolean): () -> Unit = {
    viewModel.apply {
        // Runs on the IO dispatcher and returns at once; the launch is cancelled if the view model
        // is cleared.
        viewModelScope.launch(Dispatchers.IO) { AccessTokenUpdater(viewModel, flag) }
    }
}
