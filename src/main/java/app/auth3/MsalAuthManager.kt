/*
 * Signs users in and out with MSAL and supplies access tokens, caching the last silently acquired
 * token in AuthPrefs. getAuthConfiguration maps a UserRole to the raw config resource and scopes
 * that each MSAL call here uses. signIn starts the asynchronous interactive flow through
 * MsalSignInListener. acquireTokenSilently reuses an unexpired cached token before asking MSAL,
 * and signOut2 signs out and blanks that cache.
 */
package app.auth3

import android.content.Context
import app.ui.AppUtils
import app.prefs.AuthPrefs
import app.norvivia.LogCategory
import app.norvivia.ProductionLogger2
import app.ui.JwtToken
import app.util.base64Decode
import com.galrario.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.microsoft.identity.client.AcquireTokenSilentParameters
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import java.lang.ref.WeakReference
import org.json.JSONObject
import timber.log.Timber

/**
 * Orchestrates the authentication logic with the Microsoft Authentication Library (MSAL).
 *
 * This class can sign in, sign out and invoke acquireTokenSilent.
 * Sign in invokes acquireToken in the MSAL library.
 *
 * acquireTokenSilent attempts to sign in a user without interaction.
 */
class MsalAuthManager(
    val context: Context,
    val productionLogger: ProductionLogger2,
    val authPreferences: AuthPrefs
) {
    companion object {
        /**
         * InspirePersonnel throws NotImplementedError, so every caller passing it fails before MSAL is
         * touched.
         */
        fun getAuthConfiguration(signInType: UserRole): SignInConfiguration =
            when (signInType) {
                UserRole.InspirePersonnel -> {
                    throw NotImplementedError()
                }
                UserRole.User -> {
                    SignInConfiguration(
                        // Raw MSAL configuration resource
                        configFileId = if ("release".contains("debug")) R.raw.msal_config_user_debug else R.raw.msal_config_user,
                        scopes = "https://app-tenant.example/api/write https://app-tenant.example/api/read".split(
                            " "
                        )
                    )
                }
                UserRole.Clinician -> {
                    SignInConfiguration(
                        // Raw MSAL configuration resource
                        configFileId = if ("release".contains("debug")) R.raw.msal_config_debug_role_debug else R.raw.msal_config_debug_role,
                        scopes = "https://portal-tenant.example/backend/api".split(
                            " "
                        )
                    )
                }
            }
    }

    var contextRef: WeakReference<*>? = null

    fun signIn(signInType: UserRole, callback: ResultCallback) {
        val configuration = getAuthConfiguration(signInType)
        PublicClientApplication.createSingleAccountPublicClientApplication(
            context,
            configuration.configFileId,
            MsalSignInListener(configuration.configFileId, configuration.scopes, this, callback, signInType)
        )
    }

    /**
     * The role is fixed to User, so the User resource and scopes are always used here.
     */
    fun acquireTokenSilently(): Result<String, AuthState> {
        val signInType: UserRole = UserRole.User
        if (authPreferences.accessToken.isNotEmpty()) {
            // Only the header and payload are decoded, and the signature slot gets an empty
            // object. The catch below takes only MsalException, so a cached token that fails to
            // split, decode or parse throws to the caller.
            val tokenParts = authPreferences.accessToken.split(".")
            val parsedToken = JwtToken(
                JSONObject(tokenParts[0].base64Decode),
                JSONObject(tokenParts[1].base64Decode),
                JSONObject("{}")
            )
            val expiryTimestamp = AppUtils.run { parsedToken.getJwtExpiryMillis() }
            // With an expiry of 5000 and a current time of 4000, the cached token is returned. A
            // null expiry or one already passed falls through to MSAL.
            if (expiryTimestamp != null && System.currentTimeMillis() < expiryTimestamp.toLong()) {
                return Ok(authPreferences.accessToken)
            }
        }
        return try {
            // This overload takes no listener and returns the application directly, so the silent
            // request below runs synchronously on the calling thread.
            val sharedPublicClientApplication = PublicClientApplication.createSingleAccountPublicClientApplication(
                context,
                getAuthConfiguration(signInType).configFileId
            )

            val acquireTokenSilentParameters =
                AcquireTokenSilentParameters.Builder()
                    .withScopes(getAuthConfiguration(signInType).scopes)
                    .fromAuthority(sharedPublicClientApplication.configuration.authorities.first().authorityURL.toString())
                    .forAccount(sharedPublicClientApplication.currentAccount.currentAccount)
                    .build()

            val authResult = sharedPublicClientApplication.acquireTokenSilent(acquireTokenSilentParameters)
            val jwtToken = authResult.accessToken
            // Storing the new token lets later calls skip MSAL until it expires.
            authPreferences.accessToken = jwtToken

            Ok(jwtToken)

        } catch (exception: MsalException) {
            Timber.e(exception)
            productionLogger.log(
                "MSAL error on SingleAccountApplication#acquireTokenSilent : ${exception.errorCode}",
                LogCategory.Errors
            )

            when (exception.errorCode) {
                "no_current_account" -> {
                    Err(SignInError.NoCurrentAccount)
                }
                else -> {
                    Err(AuthStateSignedIn.instance)
                }
            }
        }
    }

    /**
     * On success the last expression is the log call, so the result is Unit, and a caught
     * Exception gives false. The token is cleared only after signOut returns. NotImplementedError
     * for InspirePersonnel is not an Exception and escapes the catch.
     */
    fun signOut2(signInType: UserRole): Any {
        return try { PublicClientApplication.createSingleAccountPublicClientApplication(
            context,
            getAuthConfiguration(signInType).configFileId
        ).signOut()
            authPreferences.accessToken = ""
            Timber.e("MSAL sign out success!")
        } catch (e: Exception) {
            Timber.e("MSAL sign out failed with ex:\n $e")
            false
        }
    }
}
