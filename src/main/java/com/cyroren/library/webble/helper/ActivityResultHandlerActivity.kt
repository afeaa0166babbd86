/*
 * Acts as an invisible trampoline activity. Its launch intent carries the target intent and a
 * ResultReceiver that wraps the caller's callback. onCreate starts the target for a result.
 * onActivityResult passes the result code and extras back through the receiver, then finishes
 * without a transition animation.
 */
package com.cyroren.library.webble.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

internal class ActivityResultHandlerActivity : Activity() {

    companion object {
        /**
         * onActivityResult never compares against this code, so any returned result is forwarded.
         */
        private const val INTERNAL_REQUEST_CODE = 1993
        private const val ARG_EXTRA_INTENT = "ARG_EXTRA_INTENT"
        private const val ARG_EXTRA_RESULT_RECEIVER = "ARG_EXTRA_RESULT_RECEIVER"

        /**
         * The receiver is bound to the main looper, so the callback always runs on the main
         * thread.
         */
        private fun getResultReceiver(callback: (Int, Bundle?) -> Unit): ResultReceiver {
            val handler = Handler(Looper.getMainLooper())
            return object : ResultReceiver(handler) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    callback.invoke(resultCode, resultData)
                }
            }
        }

        fun createIntent(
            context: Context,
            intent: Intent,
            callback: (Int, Bundle?) -> Unit
        ): Intent {
            val resultReceiver = getResultReceiver(callback)
            // ResultReceiver is Parcelable, which lets the callback travel inside the intent
            // extras.
            return Intent(context, ActivityResultHandlerActivity::class.java)
                .putExtra(ARG_EXTRA_INTENT, intent)
                .putExtra(ARG_EXTRA_RESULT_RECEIVER, resultReceiver)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * This is read lazily on first use in onCreate, and a missing extra throws
     * IllegalArgumentException there.
     */
    private val requestIntent: Intent by lazy {
        intent.getParcelableExtra(ARG_EXTRA_INTENT) ?: throw IllegalArgumentException()
    }

    private val resultReceiver: ResultReceiver by lazy {
        intent.getParcelableExtra(ARG_EXTRA_RESULT_RECEIVER) ?: throw IllegalArgumentException()
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations suppresses the exit transition, so the trampoline stays
        // unseen.
        overridePendingTransition(0, 0)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent sends a null bundle, and the callback receives the code unchanged.
        resultReceiver.send(resultCode, data?.extras)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivityForResult(requestIntent, INTERNAL_REQUEST_CODE)
    }

}
