/*
 * Coroutine body that refreshes shouldPromptPeldeRo and navigates with a default NavigationAction
 * only when the result is Ok and holds true.
 */
package app.viewmodels.factory

import app.navigation.NavigationAction
import com.github.michaelbull.result.Ok
import com.galrario.features.myDevices.MyDevicesViewModel
import kotlinx.coroutines.CoroutineScope

class CheckDisassociateCoroutine(
    val viewModel: MyDevicesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outcome = viewModel.shouldPromptPeldeRo.refreshAsync()
        if (outcome is Ok<*>) {
            // An Err outcome or a false value ends the coroutine with no navigation.
            if (outcome.value as Boolean) {
                viewModel.navigate(NavigationAction())
            }
        }
    }
}
