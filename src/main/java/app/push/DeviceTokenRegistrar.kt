/*
 * Fetches the FCM registration token and hands it to the sender. The calling thread blocks until a
 * listener or the catch block completes the token future.
 */
package app.push

import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import timber.log.Timber

class DeviceTokenRegistrar(private val sendDeviceTokenAction: DeviceTokenSender) {
    fun fetchAndSendToken() {
        // Get new FCM registration token then sends this token to the backend
        val token = CompletableFuture<String>()
        // The boxed flag lets the listeners report an error that this method reads after get()
        // returns.
        val gotFCMError = Ref.BooleanRef()
        try {
            FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(
                    CapturedCallback(
                        this,
                        token,
                        gotFCMError
                    )
                )
                .addOnFailureListener(KindDispatchCallback(gotFCMError, token, kind = 0))
        } catch (error: Exception) {
            gotFCMError.element = true
            token.complete("")
            Timber.e("Fetching FCM registration token failed " + (error.message ?: ""))
        }
        // get() blocks until the future is completed; the token is sent only when no error was
        // flagged and the token is non-empty.
        val fetchedToken = token.get()
        if (!gotFCMError.element && !fetchedToken.isNullOrEmpty()) {
            sendDeviceTokenAction.sendToken(fetchedToken)
        }
    }
}
