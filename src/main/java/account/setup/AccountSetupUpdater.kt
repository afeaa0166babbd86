package account.setup

import android.os.Looper
import app.base.ShowResultRunnable
import app.list.SuccessResult
import app.profile.fields.CreateAccountFieldValues
import app.profile.fields.CreateAccountFieldsResult
import com.galrario.features.account.createAccount.CompleteAccountSetUpViewModel

class AccountSetupUpdater(
    private val viewModel: CompleteAccountSetUpViewModel,
    private val mode: Int,
) : Runnable {
    override fun run() {
        // Mode 0 completes setup; any other mode rebuilds the fields and publishes the current
        // state.
        when (mode) {
            0 -> { viewModel.completeAccountSetup() }
            else -> {
                viewModel.createAccountFields = viewModel.buildCreateAccountFields()
                val requiredFields = viewModel.createAccountFields.filter { it.required }
                // Editing is true only when every required field is valid; with no required
                // fields, none() returns true.
                viewModel.isEditing =
                    requiredFields.none {
                        !it.isValid
                    }
                val result =
                    SuccessResult(
                        CreateAccountFieldsResult(
                            CreateAccountFieldValues(
                                viewModel.account,
                                viewModel.createAccountFields,
                            ),
                            viewModel.isEditing,
                            false,
                        ),
                    )
                // Deliver on the main thread; post there when called from elsewhere.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewModel.resultLiveData.setValue(result)
                } else {
                    viewModel.executors().mainThread.execute(ShowResultRunnable(viewModel, result))
                }
                return
            }
        }
    }
}
