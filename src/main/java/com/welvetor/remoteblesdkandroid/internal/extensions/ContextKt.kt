/*
 * Context helpers that check runtime permissions and create files in the shared Downloads folder.
 * The Bluetooth check picks permissions by API level. The output-stream helper builds on the URI
 * helper, so both return null outside the engineering app.
 */
package com.welvetor.remoteblesdkandroid.internal.extensions

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import java.io.File
import java.io.OutputStream
import timber.log.Timber

private const val ANDROID_Q_SUBDIRECTORY = "Hermes"

internal fun Context.hasPermission(permissionType: String): Boolean =
    ContextCompat.checkSelfPermission(this, permissionType) == PackageManager.PERMISSION_GRANTED

internal fun Context.hasRequiredBluetoothPermissions(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // From API 31, scanning and connecting need separate runtime permissions; earlier levels
        // need fine location for scanning.
        hasPermission(Manifest.permission.BLUETOOTH_SCAN) && hasPermission(Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    }

@RequiresPermission(conditional = true, value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
internal fun Context.uriForDownloadsFolder(fileName: String, mimeType: String): Uri? {
    // Saving to the Downloads folder is only available for the engineering test app
    if (!ContextHolder.isEngineeringApp()) {
        Timber.e("Saving to Downloads is only available for the engineering test app!")
        return null
    }

    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        // Files land in a Downloads subfolder named by ANDROID_Q_SUBDIRECTORY.
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + ANDROID_Q_SUBDIRECTORY)
    }
    // insert can return null, which passes straight to the caller.
    return contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
}

internal fun Context.outputStreamForDownloadsFolder(fileName: String, mimeType: String): OutputStream? {
    val uri = uriForDownloadsFolder(fileName, mimeType)
    // A null URI skips opening a stream, so callers get null both when saving is refused and when
    // the insert fails.
    return if (uri != null) {
        contentResolver.openOutputStream(uri)
    } else null
}
