/*
 * Runnable that picks one view-model action by kind: a version check, routing to a pending user
 * event or a consent screen, or an alert dialog. Every branch only calls into the given
 * BaseViewModel.
 */
package app.base

import app.navigation.NavigationAction2
import app.navigation.ObjectNavigation
import app.sync2.CheckOptions
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import com.galrario.features.main.MainViewModel
import java.lang.Runnable

class ViewModelActionTask(val viewModel: BaseViewModel,val kind:Int):Runnable {
    override fun run() {
        when (kind) {
            // The check is forced only when the view model is a MainViewModel.
            0->viewModel.appVersionChecker.checkVersion(CheckOptions(forceCheck = viewModel is MainViewModel))
            1-> {
                val stackEvents = viewModel.userEventListProvider.listEvents()
                // Pending user events take priority and only the first one is navigated to;
                // consent is looked up only when the list is empty.
                if (stackEvents.isNotEmpty()){
                    viewModel.navigate(
                        NavigationAction2(stackEvents.first(), 10)
                    )
                }
                else {
                    // A resolved consent is split into fragment and time and navigated to, while a
                    // null result calls onNoConsentToPrompt.
                    viewModel.zalnoRexLookup.resolveConsent()?.let{ liveConsent ->
                        val (fragment, timeToSign) = liveConsent
                        viewModel.navigate(ObjectNavigation(timeToSign, fragment))
                    } ?: viewModel.onNoConsentToPrompt()
                }
            }
            else-> {
                // Any kind other than 0 or 1 ends up here: the alert is tracked, then a dialog is
                // shown with a CheckUserContinuation on each button.
                viewModel.trackAlert("Alert - Sleep remote not found", "")
                viewModel.showAlertDialog(
                    viewModel.resourceProvider().getString(R.string.view_model_action_task),
                    viewModel.resourceProvider().getString(R.string.view_model_action_task_2),
                    viewModel.resourceProvider().getString(R.string.delayed_dialog_coroutine_negative_text),
                    CheckUserContinuation(viewModel,16),
                    viewModel.resourceProvider().getString(R.string.view_model_action_task_3),
                    CheckUserContinuation(viewModel,17)
                )
            }
        }
    }

}
