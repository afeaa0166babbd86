package app.base

import app.navigation.RallaRexNavigation
import app.screen.InspireIntent
import app.sync2.ClosedState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.base.BaseViewModel

suspend fun AccessTokenUpdater(viewModel: BaseViewModel, isSignUp: Boolean) {
    // On failure the state observer receives the closed state and the error is not used further.
    // On success the app navigates to patient connection, passing whether the selected intent is
    // owning a device.
    when(val result = viewModel.updateRemoteSdkAccessTokenAction.refreshToken()) {
        is Err -> {
            val exception = result.error
            viewModel.stateObserver().onStateChanged(ClosedState.TRUE_INSTANCE)
        }
        is Ok -> {
            val hasDevice = viewModel.preferences().selectedIntent() == InspireIntent.IHaveAnInspireDevice

            viewModel.navigate(RallaRexNavigation(hasDevice, isSignUp))
        }
    }
}
