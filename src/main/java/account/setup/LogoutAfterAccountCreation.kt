package account.setup

import app.navigation.NavigationAction
import app.navigation.SignInNavigation
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.account.createAccount.CompleteAccountSetUpViewModel
import timber.log.Timber

public suspend fun CompleteAccountSetUpViewModel.logoutAfterAccountCreation() {
    // Read before the remote call so that this same account is cleared afterwards.
    // The account is kept locally as its tokens in AuthPrefs.
    val currentAccount = authPrefs
    when (
        val result: Result<Boolean, Exception> =
            logoutUseCase.logout()
    ) {
        is Ok -> {
            result.value
            // The local account is cleared only after the remote step succeeds; on Err it stays
            // stored and no navigation happens.
            with(currentAccount) {
                // Empty and zero stand for no token and no expiry.
                accessToken = ""
                AccessExpiration = 0
                AccessExpirationDate = 0
                IdToken = ""
                RefreshToken = ""
                RefreshTokenExpiration = 0
                ExpirationNotBefore = 0
            }
            navigate(
                NavigationAction(
                    SignInNavigation(
                        isNoUser = true,
                        clearTask = true,
                        redirectToMsal = true,
                    ),
                ),
            )
        }

        is Err -> {
            result.error
            // The error is only logged at debug level; the caller is not told that it failed.
            Timber.d("An error occurred while logging out the user after account creation.")
        }
    }
}
