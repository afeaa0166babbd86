/*
 * Suspending callback that runs onSuccess if the view model's connection check passes, otherwise
 * navigates with SimpleNavigation(9) and then runs onFailure.
 */
package app.base

import app.navigation.SimpleNavigation
import com.galrario.features.base.BaseViewModel

class SoltaVioContinuation(val viewModel: BaseViewModel,val onSuccess: () -> Unit,val onFailure: () -> Unit){
    suspend operator fun invoke() =
         if (viewModel.connectionStateMonitor.checkReadiness()) onSuccess.invoke() else {
            viewModel.navigate(SimpleNavigation(9))
            onFailure.invoke()
        }
}
