package app.mfa.dialogs

import app.account.coroutine.DataSourceType
import app.model.UserState
import app.navigation.SplashNavigation
import com.galrario.features.signInFlow.signIn.SignInFragmentViewModel

/**
 * Completes a sign-in with the token loginEmail holds (loginWithToken passes the signed-in access
 * token, not an e-mail address). The order matters: the user state is updated, then the
 * remote unpair check runs, and only then is the navigation posted.
 */
class RemoteUnpairCheck constructor(
    private val viewModel: SignInFragmentViewModel,
    private val loginEmail: String
) {
    suspend fun run() {
        // loginEmail holds the access token and is passed to setAccessToken as is.
        viewModel.authPrefs.accessToken = loginEmail

        val nav: SplashNavigation = viewModel.updateUserStateAction.onUserStateChanged(UserState.Logged)
        // Unpairs the Bluetooth remote when the signed-in user differs from the last one
        viewModel.decideLoginBluetoothUnpairAction.execute(DataSourceType.ApiIfMissing)
        // Navigation is posted only after both suspending actions finish.
        viewModel.navigate(nav)
    }
}
