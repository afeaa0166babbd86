package app.splash

import app.list.StoppedOutcome
import app.navigation.NavigationAction
import app.navigation.SignInNavigation
import com.github.michaelbull.result.get
import com.github.michaelbull.result.onFailure
import com.galrario.features.splash.SplashViewModel

/**
 * Checks for user session timeout and routes to sign in; true when it signed the user out and sent
 * them to sign-in.
 */
internal suspend fun SplashViewModel.sessionCheck(): Boolean {
    // On failure the function returns without posting a state or navigating, so the splash screen
    // stays as it is.
    val localUser = loadUserAction.userRepository.loadLocalUserResult().onFailure {
        // Nothing we can do here
        return false
    }

    // An empty email on the stored user is read as the user already being signed out.
    if (localUser.get()?.email.orEmpty().isEmpty()) {
        // User has been signed out due to being inactive for too long.
        logEvent("Alert - Signed out due to inactivity", "splash_screen")

        dialogEvents.postValue(StoppedOutcome.INSTANCE)
        return false
    }

    // Copy before data wiped
    val email = localUser.get()?.email.orEmpty()

    // The email is read before the token fields are cleared and passed to the revoke call.
    signingOut = true
    revokeTokenAction.checkUserExists(email)
    authPrefsHolder.authPrefs.accessToken = ""

    // Clear the stored tokens and expirations
    with(authPrefsHolder.authPrefs) {
        // Zero and empty values here stand for no token and no expiry.
        AccessExpiration = 0
        AccessExpirationDate = 0
        IdToken = ""
        RefreshToken = ""
        RefreshTokenExpiration = 0
        ExpirationNotBefore = 0
    }

    // Present sign in screen
    navigate(
        NavigationAction(
            SignInNavigation(
                true,
                clearTask = true,
            ),
        ),
    )
    return true
}
