package app.downloads

import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import app.model2.MediaType
import app.prefs.MiscPrefs
import app.ui.AppUtils
import timber.log.Timber
import java.io.File

class DownloadScheduler(
    val downloadManager: DownloadManager,
    private val context: Context,
    private val fileProvider: AssetFileProvider,
    private val miscPrefs: MiscPrefs
) {
    /**
     * Maps each enqueued download id to its URL, so the same URL is not enqueued twice. Entries
     * are only added here and live only as long as this instance.
     */
    val pendingDownloads: HashMap<Long,String> = HashMap()

    /**
     * Returns silently when any argument is null, when permissions are missing, or when the URL is
     * already pending.
     */
    fun scheduleDownload(url: String?, fileId: String?, mediaType: MediaType?) {
        if (url == null || fileId == null || mediaType == null){
            return
        }
        // A stored acceptance skips the runtime permission checks entirely.
        val permissionsAccepted = miscPrefs.getActivePrefs().getBoolean("AcceptedReadWritePermissions", false)
        // Android 13 and later uses the media-specific read permission in place of the generic
        // storage read permission.
        val readPermission = if (AppUtils.isAndroid13OrLater()) {
            android.Manifest.permission.READ_MEDIA_VIDEO
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        val writePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        // Without the stored acceptance the read permission, and before Android 13 also the write
        // permission, has to be granted
        if (!permissionsAccepted && (ContextCompat.checkSelfPermission(
                context,
                readPermission
            ) != PackageManager.PERMISSION_GRANTED || (!AppUtils.isAndroid13OrLater() && ContextCompat.checkSelfPermission(
                context,
                writePermission
            ) != PackageManager.PERMISSION_GRANTED))) {
            return
        }

        // Duplicate check is by URL, not by fileId, so two URLs writing the same file are both
        // enqueued.
        if (pendingDownloads.containsValue(url)) {
            Timber.i("Download for file is already scheduled")
            return
        }

        val request = DownloadManager.Request(Uri.parse(url))
        // Wi-Fi only, with metered and roaming networks also refused, so downloads wait for an
        // unmetered connection.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
        request.setTitle(context.getString(R.string.downloading_file))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        request.setAllowedOverMetered(false)
        request.setAllowedOverRoaming(false)
        // Example: fileId "abc" with extension "mp4" gives "Northwind/assets/abc.mp4", the assets
        // dir's path under the files dir.
        val destination = "${fileProvider.assetsDir.relativeTo(fileProvider.filesDir).path}/$fileId.${mediaType.fileExtension}"
        //Delete file if it exists
        File(context.getExternalFilesDir(null), destination).delete()
        // The relative path is passed as the subpath under the app's external files dir.
        request.setDestinationInExternalFilesDir(context, null, destination)
        val downloadId = downloadManager.enqueue(request)
        pendingDownloads[downloadId] = url
    }
}
