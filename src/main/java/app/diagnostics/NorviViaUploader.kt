/*
 * Builds a diagnostic-log upload from the daily log files in the app's files directory and sends
 * it through the remote source's uploadDiagnosticLogsTask. uploadLogs gathers files of both
 * prefixes and orders them with SortingComparator. It adds one of the newest files, if any exist,
 * and then adds further files while the request size stays within a 10240 KB cap. parseLogFile
 * turns each chosen file into a NorviVia, and the service Response is mapped to Ok or to an
 * HttpError.
 */
package app.diagnostics

import app.ble.RemoteHelpers
import app.documentation.SortingComparator
import app.downloads.AssetStorage
import app.prefs.MiscPrefs
import app.network.errors.HttpError
import app.util.StringUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.galrario.data.remote.models.diagnostic_logs.DiagnosticLogsRequest
import com.galrario.data.remote.models.diagnostic_logs.NorviVia
import com.galrario.data.remote.models.diagnostic_logs.SingleProdLog
import com.squareup.moshi.Moshi
import diagnostics.RemoteSourceHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import timber.log.Timber

class NorviViaUploader(
    private val systemRepository: RemoteSourceHolder,
    private val miscPrefs: MiscPrefs,
    private val moshi: Moshi,
    private val externalFilesOperator: AssetStorage,
) : RemoteHelpers() {
    override suspend fun handleEvent(event: Any?): Result<Unit, Exception> {
        // The event is cast to String and used as the support id; a null or non-String event
        // throws before any file is read.
        return uploadLogs((event as String))
    }

    suspend fun uploadLogs(
        userId: String
    ): Result<Unit, Exception> {
        // The files directory both loggers write their daily files into.
        val path = externalFilesOperator.filesDir
        val clientId = miscPrefs.getClientId()
        // Truncating to whole seconds keeps fractional seconds out of the formatted upload time.
        val requestTimeStamp =
            OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(
                DateTimeFormatter.ISO_OFFSET_DATE_TIME
            )
        val clientLogs: MutableList<NorviVia> = arrayListOf()
        val bleSdkLogs: MutableList<NorviVia> = arrayListOf()

        var requestBody =
            DiagnosticLogsRequest(
                clientId = clientId,
                appUploadTime = requestTimeStamp,
                supportId = userId,
                mobileAppVersion = "3.4.2.1017",
                clientLogs = clientLogs,
                bleSdkLogs = bleSdkLogs
            )
        // A null result from findFiles for either prefix counts as no files. With no files at all,
        // the request is still sent with both lists empty.
        val listOfFiles = (findFiles(externalFilesOperator, path, "MobileAppLogFile_") ?: emptyList()) +
                (findFiles(externalFilesOperator, path, "RemoteBLESDK_") ?: emptyList())
        val sortedListOfFiles =
            listOfFiles.sortedWith(SortingComparator(20)).toMutableList() // Descending order
        // Fewer than two matching files skip the date comparison below.
        val lastTwoLogsList = sortedListOfFiles.take(2)
        var logToAdd: File? = null

        // Both dates are lazy, so lastTwoLogsList[1] is read only after the size check on the left
        // of && has passed. Reading it eagerly with a single file would throw.
        val firstFileDate by lazy {
            StringUtils.parseIsoDateToStartOfDay(
                lastTwoLogsList[0].name.removePrefix("MobileAppLogFile_").removePrefix(
                    "RemoteBLESDK_"
                )
                    .removeSuffix(".txt")
            )
        }
        val secondFileDate by lazy {
            StringUtils.parseIsoDateToStartOfDay(
                lastTwoLogsList[1].name.removePrefix("MobileAppLogFile_").removePrefix(
                    "RemoteBLESDK_"
                )
                    .removeSuffix(".txt")
            )
        }
        // When the two newest files carry the same date, the MobileAppLogFile one is preferred
        // over the RemoteBLESDK one for that day; otherwise the newest file is taken.
        logToAdd = if (lastTwoLogsList.size > 1 && firstFileDate == secondFileDate) {
            lastTwoLogsList.firstOrNull { it.name.startsWith("MobileAppLogFile_") }
                ?: lastTwoLogsList[0]
        } else {
            lastTwoLogsList.firstOrNull()
        }

        // This first file goes into clientLogs without the size check. It is then removed from
        // sortedListOfFiles so the loop below does not add it again.
        if (logToAdd != null) {
            clientLogs.add(parseLogFile(logToAdd))
            Timber.d(
                "ProdLogs: File ${logToAdd.name} with size ${
                    sizeInKb(
                        logToAdd
                    )
                }KB added to the request body."
            )
            sortedListOfFiles.remove(logToAdd)
        }

        for (file in sortedListOfFiles) {
            // Files are added in sorted order until one would push the total past 10240 KB; the
            // loop then stops, so later files are skipped even if smaller. For example, a 9000 KB
            // body plus a 1500 KB file gives 10500 and breaks, while a 1000 KB file gives 10000
            // and is added.
            if ((sizeInKb(requestBody) + sizeInKb(file)) <= 10240L) {

                when {
                    file.name.startsWith("MobileAppLogFile_") -> {
                        clientLogs.add(parseLogFile(file))
                        Timber.d(
                            "ProdLogs: File ${file.name} with size ${
                                sizeInKb(
                                    file
                                )
                            }KB added to the request body."
                        )
                    }
                    file.name.startsWith("RemoteBLESDK_") -> {
                        bleSdkLogs.add(parseLogFile(file))
                        Timber.d(
                            "ProdLogs: File ${file.name} with size ${
                                sizeInKb(
                                    file
                                )
                            }KB added to the request body."
                        )
                    }
                }
            } else {
                break
            }
        }
        Timber.d("ProdLogs: The whole request body with size ${sizeInKb(requestBody)}KB is ready for upload.")

        // The uploader hands back the service's Response; a non-2xx status is an Err.
        val res = systemRepository.systemRemoteSource.uploadDiagnosticLogsTask.handle(requestBody) as retrofit2.Response<*>
        // Exceptions thrown by handle are not caught here; they reach the caller instead of
        // becoming an Err.
        return if (res.isSuccessful) Ok(Unit) else Err(HttpError(res.code(), res.message()))
    }

    /**
     * Reads the whole file and splits it into entries on a comma followed by a newline. It keeps
     * each entry that Gson accepts as JSON and that Moshi turns into a non-null SingleProdLog. For
     * example, the text {a},\n{b},\n splits into {a}, {b} and an empty trailing piece, which is
     * skipped.
     */
    fun parseLogFile(file: File): NorviVia {
        val logAdapter = moshi.adapter(SingleProdLog::class.java).lenient()
        val logsList: ArrayList<SingleProdLog> = arrayListOf()
        val mFileReader = FileReader(file)
        val mBufferedReader = BufferedReader(mFileReader)
        val logs = mBufferedReader.readText().split(",\n")
        logs.forEach {
            if (it.isNotEmpty()) {
                try {
                    // Entries Gson rejects are logged and skipped; return@forEach moves on to the
                    // next entry rather than leaving parseLogFile.
                    JsonParser.parseString(it)
                } catch (e: JsonSyntaxException) {
                    Timber.d("Error in JSON format: $it")
                    return@forEach
                }
                val singleLogToAdd = logAdapter.fromJson(it)
                singleLogToAdd?.let { it1 -> logsList.add(it1) }
            }
        }

        val logName =
            file.name.removePrefix("MobileAppLogFile_").removePrefix("RemoteBLESDK_").removeSuffix(
                ".txt"
            )
        // date is the file name with the prefix and extension removed, so it holds the same date
        // text used for sorting.
        return NorviVia(date = logName, logContent = logsList)
    }

    private fun findFiles(
        externalFilesOperator: AssetStorage,
        directory: File,
        pattern: String
    ): List<File>? {
        return externalFilesOperator.findFiles(
            directory, pattern
        )
    }

    companion object {
        /**
         * Sizes are whole kilobytes by integer division, so a 2047-byte file counts as 1 KB.
         * Anything other than a File is measured as the UTF-8 byte length of its toString() text.
         */
        fun sizeInKb(fileOrRequestBody: Any?): Long {
            val sizeInKB: Long = when (fileOrRequestBody) {
                is File -> {
                    val sizeInBytes = fileOrRequestBody.length()
                    sizeInBytes / 1024
                }
                else -> {
                    ((fileOrRequestBody.toString().toByteArray().size).toLong()) / 1024
                }
            }
            return sizeInKB
        }
    }
}
