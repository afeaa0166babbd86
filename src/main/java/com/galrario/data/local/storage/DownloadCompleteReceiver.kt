/*
 * Handles the system broadcast sent when a DownloadManager download finishes. It looks up the
 * finished download by its id, reads the local file URI, takes the file name before its first dot
 * as an asset id, stores the URI on that asset, and removes the id from the scheduler's pending
 * downloads. The scheduler and content source are fetched from the application injector at the
 * start of every broadcast, so the lateinit fields hold nothing usable before the first onReceive.
 */
package com.galrario.data.local.storage

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galrario.InspireApp
import app.downloads.DownloadScheduler
import app.article2.ArticleContentLocalSource
import timber.log.Timber

class DownloadCompleteReceiver: BroadcastReceiver() {
    /**
     * Reassigned on every broadcast rather than injected once.
     */
    lateinit var downloadHandler: DownloadScheduler
    lateinit var assetRepository: ArticleContentLocalSource

    override fun onReceive(context: Context?, intent: Intent?) {
        val appComponent = (context?.applicationContext as InspireApp).appInjector
        downloadHandler = appComponent.downloadHandlerProvider.get() as DownloadScheduler
        assetRepository = appComponent.getPreferences()
        /**
         * This receiver is notified when a download finishes. The download id from the intent
         * is used to query the download manager about what has actually been downloaded.
         */
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val query = DownloadManager.Query()
            // A missing extra yields 0, so the query then filters on id 0.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            query.setFilterById(downloadId)
            val cursor = downloadHandler.downloadManager.query(query)
            // Only an empty cursor, with no row for the id, reaches the warning branch.
            if (cursor.moveToFirst()) {

                val localUriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                // getColumnIndex returns -1 when the column is absent; coerceAtLeast turns -1 into
                // 0, so column 0 is read instead.
                val pathToFile = cursor.getString(localUriIndex.coerceAtLeast(0))
                if (pathToFile != null) {
                    val fileUri = Uri.parse(pathToFile)
                    if (fileUri != null) {
                        // The file name without its extension is the asset id
                        val fileName = fileUri.lastPathSegment.toString()
                        // For "abc123.mp4" this gives ["abc123", "mp4"] and asset id "abc123"; for
                        // "abc.tar.gz" it gives "abc".
                        val nameParts = fileName.split(".")
                        val assetId = nameParts[0]
                        assetRepository.assetDao.updateLocalUri(assetId, Uri.parse(pathToFile).toString())
                        // The id leaves pending downloads only after its URI has been stored.
                        downloadHandler.pendingDownloads.remove(downloadId)
                    }
                }
            } else {
                Timber.w("Download failed")
            }
        }
    }
}
