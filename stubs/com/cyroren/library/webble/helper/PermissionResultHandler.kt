// Fills a gap in the mat vendor's Web Bluetooth library (com.cyroren.library.webble, not served; the rest of it
// is in src/main/java): asks for permissions through PermissionsHandlerActivity, from any context.
package com.cyroren.library.webble.helper

import android.content.Context

internal class PermissionResultHandler(private val context: Context) {

    fun requestPermissions(permissions: Array<String>, callback: (Map<String, Int>) -> Unit) {
        context.startActivity(PermissionsHandlerActivity.createIntent(context, permissions, callback))
    }
}
