/*
 * Completes the shared token future when the FCM token task finishes. A successful task with a
 * token completes the future with that token. A null result or a failed task sets the shared error
 * flag and completes the future with an empty string.
 */
package app.push

import app.util2.Helpers
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * The captures are cast to the types onComplete expects.
 */
class CapturedCallback(
    private val capture0: Any?,
    private val capture1: Any?,
    private val capture2: Any?
) :
    OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        // Get new FCM registrationToken
        if(task.isSuccessful){
            task.result?.let {
                token ->
                val future = this.capture1 as CompletableFuture<String>
                future.complete(token)
            }?: run {
                // A success without a token still counts as an error, so the registrar will not
                // send anything.
                val gotFCMError = this.capture2 as Ref.BooleanRef
                gotFCMError.element = true
                val future = this.capture1 as CompletableFuture<String>
                future.complete("")
            }
        } else {
            val gotFCMError = this.capture2 as Ref.BooleanRef
            gotFCMError.element = true
            val future = this.capture1 as CompletableFuture<String>
            future.complete("")
            // A future that is already completed ignores later complete calls, so if the failure
            // listener also fires, whichever listener completes the future first decides the
            // value.
            Timber.w(Helpers.concatException("Fetching FCM registration token failed ",
                task.exception))
        }
    }
}
