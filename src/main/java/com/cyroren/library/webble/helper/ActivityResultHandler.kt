/*
 * Launches a target intent through the trampoline activity and routes its result to a callback.
 */
package com.cyroren.library.webble.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle

internal class ActivityResultHandler(
    private val context: Context
) {

    fun startActivityForResult(intent: Intent, callback: (Int, Bundle?) -> Unit) {
        // The context may not be an Activity, which is why the launch carries
        // FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(
            ActivityResultHandlerActivity.createIntent(
                context = context,
                intent = intent,
                callback = callback
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

}
