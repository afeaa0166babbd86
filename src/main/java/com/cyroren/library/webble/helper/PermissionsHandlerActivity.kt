/*
 * Requests Android runtime permissions from a separate activity and hands the grant results to a
 * Kotlin callback. createIntent wraps the callback in a ResultReceiver and puts it in the intent
 * with the permission names. onCreate reads both back and asks for the permissions.
 * onRequestPermissionsResult sends the names and grant codes back through the receiver, which
 * turns them into a map, and then the activity closes.
 */
package com.cyroren.library.webble.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.core.app.ActivityCompat

internal class PermissionsHandlerActivity : Activity() {

    companion object {
        private const val INTERNAL_REQUEST_CODE = 1993
        private const val ARG_EXTRA_PERMISSION = "ARG_EXTRA_PERMISSION"
        private const val ARG_EXTRA_RESULT_RECEIVER = "ARG_EXTRA_RESULT_RECEIVER"

        private const val EXTRA_PERMISSION = "EXTRA_PERMISSION"
        private const val EXTRA_PERMISSION_RESULTS = "EXTRA_PERMISSION_RESULTS"

        /**
         * The handler is bound to the main looper, so the callback runs on the main thread. A null
         * bundle or missing lists give an empty map.
         */
        private fun getResultReceiver(callback: (Map<String, Int>) -> Unit) = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)

                val requestedPermissions = resultData?.getStringArrayList(EXTRA_PERMISSION) ?: emptyList()
                val requestedPermissionsResults = resultData?.getIntegerArrayList(EXTRA_PERMISSION_RESULTS) ?: emptyList()

                // zip stops at the shorter list, so three names with two results yield a map of
                // two entries.
                callback.invoke(requestedPermissions.zip(requestedPermissionsResults).toMap())
            }
        }

        fun createIntent(context: Context, permissions: Array<String>, callback: (Map<String, Int>) -> Unit): Intent {
            val resultReceiver = getResultReceiver(callback)
            // FLAG_ACTIVITY_NEW_TASK allows starting this intent from a non-activity context.
            return Intent(context, PermissionsHandlerActivity::class.java)
                .putStringArrayListExtra(ARG_EXTRA_PERMISSION, arrayListOf<String>().apply { addAll(permissions) })
                .putExtra(ARG_EXTRA_RESULT_RECEIVER, resultReceiver)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Both values are lazy, so a missing extra throws IllegalArgumentException only when onCreate
     * first reads it.
     */
    private val requestedPermissions by lazy { intent.getStringArrayListExtra(ARG_EXTRA_PERMISSION) ?: throw IllegalArgumentException() }
    private val resultReceiver by lazy { intent.getParcelableExtra<ResultReceiver>(ARG_EXTRA_RESULT_RECEIVER) ?: throw IllegalArgumentException() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCompat.requestPermissions(this, requestedPermissions.toTypedArray(), INTERNAL_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The receiver ignores the result code. The requestCode is not checked here.
        resultReceiver.send(0, Bundle().apply {
            val requestedPermissions = arrayListOf<String>().apply { addAll(permissions) }
            putStringArrayList(EXTRA_PERMISSION, requestedPermissions)

            val requestedPermissionResults = arrayListOf<Int>().apply { addAll(grantResults.toList()) }
            putIntegerArrayList(EXTRA_PERMISSION_RESULTS, requestedPermissionResults)
        })

        finish()
    }

    override fun finish() {
        super.finish()
        // Zero animations on close match the no-animation launch flag.
        overridePendingTransition(0, 0)
    }
}
