/*
 * Handles a failed FCM token request by setting the error flag, completing the token future with
 * an empty string so a blocked get() returns, and logging the exception message.
 */
package app.push

import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import timber.log.Timber

class KindDispatchCallback(
    private val capture0: Any?,
    private val capture1: Any?,
    private val kind: Int
) :
    OnFailureListener {

    override fun onFailure(exception: Exception) {
        val gotFCMError = this.capture0 as Ref.BooleanRef
        gotFCMError.element = true
        val future = capture1 as CompletableFuture<String>
        future.complete("")
        Timber.w("Fetching FCM registration token failed " + (exception.message ?: ""))
    }
}
