package r3

import app.account.coroutine.DataSourceType
import app.account.coroutine.UserSourceWrapper
import app.model.UserRecord
import app.state.MessageState
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth
import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveViewModel

/**
 * Loads the user from the local source and fills the step five form from it.
 */
internal class StepFiveLoadLambda(val viewModel: SelsaViaStepFiveViewModel) {
    suspend operator fun invoke() {
        // Stays true if loading fails, since only the form fill path sets it back to false.
        viewModel.stepFiveState.loading.set(true)

        (viewModel.loadSelectedSourceAction.processAsync(
            UserSourceWrapper(
                DataSourceType.Local
            )
        ) as Result<UserRecord, Exception>).mapBoth(success = { user ->
            SelsaViaFormUtils.populateFromOrder(viewModel.stepFiveState, user, alternateEmail = viewModel.stepData?.alternateEmail)
        }, failure = { _ ->
            viewModel.showErrorDialog(
                MessageState(true),
                StepFiveViewLambda(viewModel, 0),
                StepFiveViewLambda(viewModel, 1),
                screenName = "cyroren_order_a_mat_5_6"
            )
        })
    }
}
