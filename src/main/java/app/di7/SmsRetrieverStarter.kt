package app.di7

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import timber.log.Timber

/**
 * Starts the GMS SMS retriever, after which matching SMS messages are delivered to this
 * application through a broadcast intent.
 */
class SmsRetrieverStarter(
    private val context: Context,
) {
    /**
     * Starting is asynchronous: this returns at once, and the result is only logged, so callers
     * cannot tell whether the broadcast will come.
     */
    fun startSmsRetriever() {
        val client = SmsRetriever.getClient(context)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            Timber.d("Successfully started SMS retriever, expect broadcast intent")
        }
        task.addOnFailureListener {
            Timber.d("Failed to start SMS retriever, due to $it")
        }
    }
}
