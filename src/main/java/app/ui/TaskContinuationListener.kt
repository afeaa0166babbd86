/*
 * Resumes a coroutine continuation with null when a Play services task is cancelled or fails, so
 * the waiting caller gets null instead of an exception, and the exception itself is dropped.
 */
package app.ui

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskContinuationListener(private val continuation: Continuation<Any?>) : OnCanceledListener, OnFailureListener {

    override fun onCanceled() {
        continuation.resume(null)
    }

    override fun onFailure(exception: Exception) {
        continuation.resume(null)
    }
}
