/*
 * Deletes daily log files in the app's internal files directory whose file-name date is more than
 * seven days before now. Files are matched by one of two name prefixes. The prefix and the ".txt"
 * suffix are stripped to leave an ISO date, and that date at start of day is compared with the
 * cutoff. The work returns success whatever was or was not deleted.
 */
package com.galrario.domain.sync.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.downloads.AssetStorage
import app.factory.AppUtils
import app.util.StringUtils
import com.galrario.InspireApp
import java.io.File
import java.time.ZonedDateTime
import timber.log.Timber

class ProdLogFilesCleanupWorker(context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {

    override fun doWork(): Result {
        val appScopeInjector = (applicationContext as InspireApp).appScopeInjector

        val externalFilesOperator: AssetStorage = appScopeInjector.prefsProvider.get()
        val sevenDaysAgo = ZonedDateTime.now().minusDays(7)

        // The files directory, where ProductionLogger2 writes the daily log files.
        val appFileRoot = applicationContext.filesDir
        // listFiles can return null, which is why the calls below are null-safe; a missing or
        // non-directory root gives an empty array, so nothing is deleted.
        val filesInAppFileRoot = if (appFileRoot.exists() && appFileRoot.isDirectory) {
            appFileRoot.listFiles()
        } else {
            emptyArray()
        }

        val logFiles = filesInAppFileRoot?.filter { file ->
            file.name.startsWith("MobileAppLogFile_") || file.name.startsWith("RemoteBLESDK_")
        }
        // Both prefixes are removed in turn, so either kind of log file reduces to the same bare
        // date string.
        logFiles?.forEach { file ->
            val dateString = file.name.removePrefix("MobileAppLogFile_")
                .removePrefix("RemoteBLESDK_")
                .removeSuffix(".txt")

            val firstDateTime = StringUtils.parseIsoDateToStartOfDay(dateString)
            // The file date sits at midnight while the cutoff keeps the current time of day. A
            // file dated exactly seven days back therefore falls before a cutoff taken at any
            // later time that day, and it is deleted.
            if (firstDateTime < sevenDaysAgo) {
                val fileName = file.name
                if (appFileRoot.exists() && appFileRoot.isDirectory) {
                    val fileToDelete = File(appFileRoot, fileName)
                    if (fileToDelete.exists()) {
                        fileToDelete.delete()
                        Timber.i(AppUtils.concatThree("File ", fileName, " deleted successfully."))

                    } else {
                        Timber.i(AppUtils.concatThree("File ", fileName, " does not exist."))
                    }
                }

            }
        }
        return Result.success()
    }
}
