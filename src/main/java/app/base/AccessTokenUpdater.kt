package app.base

import app.navigation.RallaRexNavigation
import app.screen.InspireIntent
import app.sync2.ClosedState
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.base.BaseViewModel

suspend fun AccessTokenUpdater(viewModel: BaseViewModel, isSignUp: Boolean) {
    // On failure the event tracker receives the closed state and the error is not used further.
    // On success the app navigates to patient connection, passing whether the selected intent is
    // owning a device.
    when(val result = viewModel.refreshTokenOperation.refreshToken()) {
        is Err -> {
            val exception = result.error
            viewModel.globalEventTracker.emitEvent(ClosedState.TRUE_INSTANCE)
        }
        is Ok -> {
            val hasDevice = viewModel.miscPrefs.getTempUserJourney() == InspireIntent.IHaveAnInspireDevice

            viewModel.navigate(RallaRexNavigation(hasDevice, isSignUp))
        }
    }
}
