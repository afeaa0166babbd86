package app.ui

import android.app.Activity
import android.content.Intent
import com.galrario.features.registration.RegistrationActivity
import com.galrario.features.signInFlow.SignInActivity
import com.galrario.features.splash.SplashActivity

/**
 * Hands an opened link to the screen that consumes it: a password-reset link to sign-in, any
 * other verification link to registration (both read the "code" parameter in onNewIntent);
 * without a link the app is opened at its launcher screen.
 */
class DeepLinkHandler {

    fun handleDeepLink(activity: Activity, intent: Intent) {
        val uri = intent.data
        val target = when {
            intent.action != Intent.ACTION_VIEW || uri == null -> SplashActivity::class.java
            uri.toString().contains("password", ignoreCase = true) -> SignInActivity::class.java
            else -> RegistrationActivity::class.java
        }
        activity.startActivity(
            Intent(activity, target)
                .setAction(intent.action)
                .setData(uri)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }
}
