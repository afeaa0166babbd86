package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

import com.welvetor.remoteblesdkandroid.internal.extensions.outputStreamForDownloadsFolder
import com.welvetor.remoteblesdkandroid.internal.extensions.splitInto
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt
import com.welvetor.remoteblesdkandroid.internal.extensions.uriForDownloadsFolder
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.ClinicianLog
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.DiagnosticLog
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.ErrorLog
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.ErrorLogQueryMode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.EventLogs
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseGeneric
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IpgLog
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IpgLogEntryData
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.LogSummary
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.MessageCreator
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.StoredFile
import com.welvetor.remoteblesdkandroid.internal.security.P2PTransportLayer
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate
import timber.log.Timber
import java.io.BufferedWriter
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.Date
import kotlin.math.max

/**
 * Manages the log retrieval process from the device.
 *
 * This class orchestrates the state machine required to query summaries, fetch logs (Clinician,
 * Diagnostics, IPG), read status files, and handle error logs.
 */
class LogFetcher(private val transportLayer: P2PTransportLayer) {

    private val messageCreator = MessageCreator.getInstance()

    /** Local storage for application preferences (e.g., last retrieved sequence numbers). */
    private val debugPreferences = DebugSharedPreferences()

    /** The timestamp when the current sync operation started. */
    private var startTimestamp = Date()

    /** The timestamp when the current sync operation completed. */
    private var endTimestamp = Date()

    /** The sequence number of the next expected Clinician Log. */
    private var nextClinicianSequenceNumber = 0L

    /** The upper bound of the Clinician Log sequence range. */
    private var clinicianNewestSequenceNumber = 0L

    /** In-memory accumulation of all fetched Clinician Logs. */
    private val clinicianLogs: MutableList<EventLog> = mutableListOf()

    /** The sequence number of the next expected Diagnostics Log. */
    private var nextDiagnosticsSequenceNumber = 0L

    /** The upper bound of the Diagnostics Log sequence range. */
    private var diagnosticsNewestSequenceNumber = 0L

    /** In-memory accumulation of all fetched Diagnostics Logs. */
    private val diagnosticLogs: MutableList<EventLog> = mutableListOf()

    /** The sequence number of the current IPG log being fetched. */
    private var nextIpgSequenceNumber = 0L

    /** The byte offset within the currently fetched IPG log entry. */
    private var nextIpgByteIndex = 0

    /** The upper bound of the IPG Log sequence range. */
    private var ipgNewestSequenceNumber = 0L

    /** In-memory accumulation of all fetched IPG Logs. */
    private val ipgLogs: MutableList<IpgLogEntry> = mutableListOf()

    /** Raw byte array storage for status data read from the device. */
    private var statusDataBytes = ByteArray(0)

    /** Raw byte array accumulation of error logs read from the device. */
    private var errorLogBytes = ByteArray(0)

    /** The total number of error log entries retrieved. */
    private var numberOfErrorLogs = 0

    /** The serial number of the IPG, inferred from Clinician logs during the sync. */
    internal var lastKnownIpgSerialNumber: Long? = null
        private set

    /** Flag to prevent infinite recursion when retrying the status data CSV write. */
    private var isRetryingStatusDataWrite = false

    /** The file ID identified for retrieving status data. */
    private var statusDataFileID = 1L

    /** Flag to prevent infinite recursion when retrying the sync stats CSV write. */
    private var isRetryingSyncStatsWrite = false

    /** The current phase of the log fetch state machine. */
    private var phase = LogFetchPhase.IDLE
        get() {
            return field
        }
        private set(value) {
            field = value
            Timber.w("Log fetch phase: $value")
        }

    /**
     * Appends a single row of status data to the 'status_data.csv' file in the Downloads folder.
     * Handles file not found errors by attempting to recreate the file once.
     */
    @Throws(IOException::class)
    private fun appendStatusDataToDisk(statusData: StatusData) {
        // A missing stored Uri means the file is being created in this call, and only then are
        // column headers written.
        val isNewFile = debugPreferences.statusDataFileUri == null

        // Get or generate a Uri that references the 'status_data.csv' file
        val fileUri =
            debugPreferences.statusDataFileUri
                ?: ContextHolder.get().uriForDownloadsFolder(
                    "status_data.csv",
                    "text/csv"
                )

        if (fileUri != null) {
            // Persist the Uri for future use
            if (isNewFile) {
                debugPreferences.statusDataFileUri = fileUri
            }

            runCatching {
                // Mode "wa" opens for write-append, so each sync adds one row instead of replacing
                // the file.
                ContextHolder.get().contentResolver.openOutputStream(fileUri, "wa")
            }.onSuccess { outputStream: OutputStream? ->
                isRetryingStatusDataWrite = false
                outputStream?.use { ofd ->
                    BufferedWriter(OutputStreamWriter(ofd, "utf8")).use { writer ->
                        // Write column headers to an empty file
                        if (isNewFile) {
                            val columnHeaders =
                                "sdk_time,current_time,power_up_time,version_config," +
                                        "version_major,version_minor,version_build,bl_config," +
                                        "bl_major,bl_minor,gdt,sn,device_id,remote_state," +
                                        "remote_battery_status,remote_battery_voltage," +
                                        "battery_saver_mode,silent_mode,gen_state," +
                                        "gen_battery_status,amplitude_level,generator_data_populated," +
                                        "generator_data_timestamp,generator_data," +
                                        "expected_on_time,expected_off_time,last_telemetry_time," +
                                        "telemetry_successes,telemetry_failures," +
                                        "pick_up_detection_count,battery_change_count"

                            writer.write(columnHeaders)
                            writer.newLine()
                        }

                        // Write the new status entry
                        writer.write(statusData.csvLineEntry)
                        writer.newLine()
                    }
                }
            }.onFailure { e ->
                if (e is FileNotFoundException) {
                    // A missing file is retried once by clearing the stored Uri, which makes the
                    // retry create a new file with headers; the flag stops a second failure from
                    // recursing again.
                    if (!isRetryingStatusDataWrite) {
                        Timber.e("User may have deleted the log file, re-create it")
                        // Clear the Uri to force recreation on the next write attempt
                        debugPreferences.statusDataFileUri = null
                        isRetryingStatusDataWrite = true
                        // Retry write once
                        appendStatusDataToDisk(statusData)
                    } else {
                        Timber.e("Failed to retry re-creating status data file")
                        isRetryingStatusDataWrite = false
                    }
                } else {
                    Timber.e(e, "Cannot write to $fileUri")
                }
            }
        } else {
            Timber.e("Unable to generate a valid Uri to save remote status to! (Check permission?)")
        }
    }

    /**
     * Appends a single row of statistical data about the sync operation to 'sync_stats_v2.csv'.
     * Handles file not found errors by attempting to recreate the file once.
     */
    @Throws(IOException::class)
    private fun appendSyncStatsToDisk(syncStats: SyncStats) {
        val isNewFile = debugPreferences.syncStatsFileUri == null

        // Get or generate a Uri that references the 'sync_stats_v2.csv' file
        val fileUri =
            debugPreferences.syncStatsFileUri
                ?: ContextHolder.get().uriForDownloadsFolder(
                    "sync_stats_v2.csv",
                    "text/csv"
                )

        if (fileUri != null) {
            // Persist the Uri for future use
            if (isNewFile) {
                debugPreferences.syncStatsFileUri = fileUri
            }

            runCatching {
                ContextHolder.get().contentResolver.openOutputStream(fileUri, "wa")
            }.onSuccess { outputStream: OutputStream? ->
                isRetryingSyncStatsWrite = false
                outputStream?.use { ofd ->
                    BufferedWriter(OutputStreamWriter(ofd, "utf8")).use { writer ->
                        if (isNewFile) {
                            val columnHeaders =
                                "sync_start_time,sync_completion_time,sync_duration_seconds," +
                                        "num_clinician_logs_fetched,num_diagnostics_logs_fetched," +
                                        "num_error_logs_fetched,num_ipg_logs_fetched"

                            writer.write(columnHeaders)
                            writer.newLine()
                        }

                        // Write the new stats entry
                        writer.write(syncStats.csvLineEntry)
                        writer.newLine()
                        Timber.w("Wrote sync stats to disk: $syncStats")
                    }
                }
            }.onFailure { e ->
                if (e is FileNotFoundException) {
                    // A missing file is retried once by clearing the stored Uri so the retry makes
                    // a new file with headers; the flag stops endless recursion.
                    if (!isRetryingSyncStatsWrite) {
                        Timber.e("User may have deleted the sync stats file, re-create it")
                        // Clear the Uri to force recreation on the next write attempt
                        debugPreferences.syncStatsFileUri = null
                        isRetryingSyncStatsWrite = true
                        // Retry write once
                        appendSyncStatsToDisk(syncStats)
                    } else {
                        Timber.e("Failed to retry re-creating sync stats file")
                        isRetryingSyncStatsWrite = false
                    }
                } else {
                    Timber.e(e, "Cannot write to $fileUri")
                }
            }
        } else {
            Timber.e("Unable to generate a valid Uri to save sync stats to! (Check permission?)")
        }
    }

    /** Initiates or continues fetching the next batch of Clinician Logs. */
    private fun fetchNextClinicianLogs() {
        val oldestSequenceNumberOnDevice = nextClinicianSequenceNumber
        val newestSequenceNumberOnDevice = clinicianNewestSequenceNumber

        // Fetch (at most) the next 32 logs
        var numberOfLogsToFetch = 32L
        // The batch is capped at 32 but shrunk so it never runs past the newest sequence number;
        // for example, next 100 and newest 110 gives 110 - 100 + 1 = 11 logs.
        if ((oldestSequenceNumberOnDevice + numberOfLogsToFetch - 1 > newestSequenceNumberOnDevice)) {
            numberOfLogsToFetch =
                (newestSequenceNumberOnDevice - oldestSequenceNumberOnDevice) + 1
        }

        Timber.v("Clinician: $oldestSequenceNumberOnDevice/$newestSequenceNumberOnDevice")
        Timber.v("Fetching $numberOfLogsToFetch clinician logs")
        transportLayer.sendEncryptedMessage(
            messageCreator.queryEventLogs(
                type = ClinicianLog,
                firstSequenceNumber = nextClinicianSequenceNumber,
                logCount = numberOfLogsToFetch.toInt()
            ).rawData,
        )
    }

    /** Initiates or continues fetching the next batch of Diagnostics Logs. */
    private fun fetchNextDiagnosticsLogs() {
        val oldestSequenceNumberOnDevice: Long = nextDiagnosticsSequenceNumber
        val newestSequenceNumberOnDevice: Long = diagnosticsNewestSequenceNumber

        // Fetch (at most) the next 32 logs
        var numberOfLogsToFetch: Long = 32
        // The batch is capped at 32 but shrunk so it never runs past the newest sequence number;
        // for example, next 40 and newest 45 gives 6 logs.
        if ((oldestSequenceNumberOnDevice + numberOfLogsToFetch - 1 > newestSequenceNumberOnDevice)) {
            numberOfLogsToFetch =
                (newestSequenceNumberOnDevice - oldestSequenceNumberOnDevice) + 1
        }

        Timber.v("Diagnostics: $oldestSequenceNumberOnDevice/$newestSequenceNumberOnDevice")
        Timber.v("Fetching $numberOfLogsToFetch diagnostics logs")
        transportLayer.sendEncryptedMessage(
            messageCreator.queryEventLogs(
                type = DiagnosticLog,
                firstSequenceNumber = nextDiagnosticsSequenceNumber,
                logCount = numberOfLogsToFetch.toInt()
            ).rawData
        )
    }

    /** Initiates or continues fetching the next chunk of data for the current IPG log. */
    private fun fetchNextIpgLogs() {
        val oldestSequenceNumberOnDevice = nextIpgSequenceNumber
        val newestSequenceNumberOnDevice = ipgNewestSequenceNumber

        Timber.v("IPG logs sequence: $oldestSequenceNumberOnDevice/$newestSequenceNumberOnDevice")
        Timber.v("Fetching IPG log #$nextIpgSequenceNumber at byte index $nextIpgByteIndex")
        transportLayer.sendEncryptedMessage(
            messageCreator.queryIpgLog(
                entrySequenceNumber = nextIpgSequenceNumber,
                nextByteIndex = nextIpgByteIndex
            ).rawData
        )
    }

    /**
     * Attempts to extract the IPG's serial number from the fetched Clinician Logs.
     */
    private fun inferIpgSerialNumber() {
        // Find the first clinician log that comes from a supported generator
        val logWithSerialNumber = clinicianLogs
            .firstOrNull { clinicianLog ->
                (clinicianLog.globalDeviceTypeRaw == GlobalDeviceType.GENERATOR_3024.value) ||
                        (clinicianLog.globalDeviceTypeRaw == GlobalDeviceType.GENERATOR_3028.value) ||
                        (clinicianLog.globalDeviceTypeRaw == GlobalDeviceType.GENERATOR_3150.value)
            }

        // Only the first log from a listed generator type is used; when none match, the earlier
        // serial number is kept.
        val serialNumber = logWithSerialNumber?.serialNumber
        if (serialNumber != null) {
            lastKnownIpgSerialNumber = serialNumber
            Timber.w("IPG serial number inferred as $serialNumber")
        }
    }

    /** Resets the state of all accumulated log data and progress trackers. */
    private fun resetState() {
        startTimestamp = Date()
        endTimestamp = Date()
        nextClinicianSequenceNumber = 0L
        clinicianNewestSequenceNumber = 0L
        clinicianLogs.clear()
        nextDiagnosticsSequenceNumber = 0L
        diagnosticsNewestSequenceNumber = 0L
        diagnosticLogs.clear()
        nextIpgSequenceNumber = 0L
        ipgNewestSequenceNumber = 0L
        nextIpgByteIndex = 0
        ipgLogs.clear()
        statusDataBytes = ByteArray(0)
        errorLogBytes = ByteArray(0)
        numberOfErrorLogs = 0
        isRetryingStatusDataWrite = false
        isRetryingSyncStatsWrite = false
    }

    /** Serializes and writes all accumulated log data and sync statistics to CSV files on disk. */
    private fun saveLogsToDisk() {
        try {
            // One timestamp suffix is shared by all three export files so files from the same sync
            // can be matched.
            val fileSuffix = System.currentTimeMillis()
            val clinicianLogsFileName = "clinician_logs_$fileSuffix.csv"
            val diagnosticsLogsFileName = "diagnostics_logs_$fileSuffix.csv"
            val ipgLogsFileName = "ipg_logs_$fileSuffix.csv"

            // Serialize Clinician Logs
            ContextHolder.get()
                .outputStreamForDownloadsFolder(
                    fileName = clinicianLogsFileName,
                    mimeType = "text/csv"
                )?.use { outputStream ->
                    BufferedWriter(OutputStreamWriter(outputStream, "utf8")).use { writer ->
                        val columnHeaders =
                            "log_type,structure_version,seq_num,controller_time,gdt,sn,event_id,event_id_name,event_data"
                        writer.write(columnHeaders)
                        writer.newLine()
                        clinicianLogs.forEach { clinicianLog ->
                            writer.write(clinicianLog.csvLineEntry)
                            writer.newLine()
                        }
                    }
                }

            // Serialize Diagnostics Logs
            ContextHolder.get()
                .outputStreamForDownloadsFolder(
                    fileName = diagnosticsLogsFileName,
                    mimeType = "text/csv"
                )?.use { outputStream ->
                    BufferedWriter(OutputStreamWriter(outputStream, "utf8")).use { writer ->
                        val columnHeaders =
                            "log_type,structure_version,seq_num,controller_time,gdt,sn,event_id,event_id_name,event_data"
                        writer.write(columnHeaders)
                        writer.newLine()
                        diagnosticLogs.forEach { diagnosticLog ->
                            writer.write(diagnosticLog.csvLineEntry)
                            writer.newLine()
                        }
                    }
                }

            // Serialize IPG Logs if data exists
            if (ipgLogs.isEmpty()) {
                Timber.w("IPG logs are empty. No data was exported.")
            } else {
                ContextHolder.get()
                    .outputStreamForDownloadsFolder(
                        fileName = ipgLogsFileName,
                        mimeType = "text/csv"
                    )?.use { outputStream ->
                        BufferedWriter(OutputStreamWriter(outputStream, "utf8")).use { writer ->
                            writer.write("seq_num,log_data")
                            writer.newLine()
                            ipgLogs.forEach { ipgLog ->
                                writer.write(ipgLog.csvLineEntry)
                                writer.newLine()
                            }
                        }
                    }
                Timber.w("IPG logs exported as $ipgLogsFileName")
            }

            Timber.w("Event logs exported as $clinicianLogsFileName and $diagnosticsLogsFileName")

            // Append the final status data and sync stats
            appendStatusDataToDisk(
                statusData = StatusData.parse(statusDataBytes)
            )
            appendSyncStatsToDisk(
                syncStats = SyncStats(
                    startTimestamp = startTimestamp,
                    endTimestamp = endTimestamp,
                    numberOfClinicianLogsFetched = clinicianLogs.size,
                    numberOfDiagnosticsLogsFetched = diagnosticLogs.size,
                    numberOfErrorLogsFetched = numberOfErrorLogs,
                    numberOfIpgLogsFetched = ipgLogs.size
                )
            )
        } catch (e: Exception) {
            Timber.e("Failed to export log content as CSV due to $e")
        }
    }

    /**
     * Determines the correct file ID to use for status data based on IB Protocol version support.
     *
     * Logic: file ID 2 is used if IB version >= 1.2.0, file ID 1 otherwise.
     */
    internal fun determineStatusFileID(ibProtocolVersion: IBProtocolVersion) {
        // Protocol 1.2.0 and later read status data from file 2, older versions from file 1; the
        // value stays 1 until this is called.
        statusDataFileID = if (ibProtocolVersion >= IBProtocolVersion(1L, 2L, 0L)) {
            2L
        } else {
            1L
        }
    }

    internal fun handleResponse(response: IBResponseGeneric) {
        when (response.header.messageCode) {
            IBMessageCode.QUERY_LOG_SUMMARY -> {
                val logSummary = response.payloadDetails as? LogSummary ?: return
                Timber.w(logSummary.toString())
                if (phase == LogFetchPhase.QUERY_CLINICIAN_SUMMARY) {
                    val lastClinicianSequenceNumber =
                        debugPreferences.lastFetchedClinicianSequenceNumber
                    nextClinicianSequenceNumber =
                        if (lastClinicianSequenceNumber != null) {
                            // Start from the next ungathered log, and catch up from there.
                            max(
                                a = lastClinicianSequenceNumber + 1,
                                b = logSummary.oldestSequenceNumber
                            )
                        } else {
                            // Fetch the oldest log entry on device
                            logSummary.oldestSequenceNumber
                        }

                    clinicianNewestSequenceNumber = logSummary.mostRecentSequenceNumber
                    // When the resume point is past the newest entry there is nothing to fetch, so
                    // the clinician step is skipped and the diagnostics summary is requested
                    // straight away.
                    if (nextClinicianSequenceNumber > clinicianNewestSequenceNumber) {
                        Timber.w("No new clinician log to fetch")
                        phase = LogFetchPhase.QUERY_DIAGNOSTICS_SUMMARY
                        transportLayer.sendEncryptedMessage(
                            messageCreator.queryLogSummary(type = DiagnosticLog).rawData
                        )
                    } else {
                        phase = LogFetchPhase.QUERY_CLINICIAN_LOGS

                        // Fetch the first batch of logs
                        fetchNextClinicianLogs()
                    }

                    return
                }

                if (phase == LogFetchPhase.QUERY_DIAGNOSTICS_SUMMARY) {
                    val lastDiagnosticsSequenceNumber =
                        debugPreferences.lastFetchedDiagnosticsSequenceNumber
                    nextDiagnosticsSequenceNumber =
                        if (lastDiagnosticsSequenceNumber != null) {
                            max(
                                a = lastDiagnosticsSequenceNumber + 1,
                                b = logSummary.oldestSequenceNumber
                            )
                        } else {
                            logSummary.oldestSequenceNumber
                        }

                    diagnosticsNewestSequenceNumber = logSummary.mostRecentSequenceNumber
                    if (nextDiagnosticsSequenceNumber > diagnosticsNewestSequenceNumber) {
                        Timber.w("No new diagnostics log to fetch")
                        phase = LogFetchPhase.QUERY_IPG_SUMMARY
                        transportLayer.sendEncryptedMessage(
                            messageCreator.queryLogSummary(type = IpgLog).rawData
                        )
                    } else {
                        phase = LogFetchPhase.QUERY_DIAGNOSTICS_LOGS

                        // Fetch the first batch of logs
                        fetchNextDiagnosticsLogs()
                    }
                    return
                }

                if (phase == LogFetchPhase.QUERY_IPG_SUMMARY) {
                    val lastIpgSequenceNumber = debugPreferences.lastFetchedIpgSequenceNumber
                    nextIpgSequenceNumber =
                        if (lastIpgSequenceNumber != null) {
                            max(
                                a = lastIpgSequenceNumber + 1,
                                b = logSummary.oldestSequenceNumber
                            )
                        } else {
                            logSummary.oldestSequenceNumber
                        }

                    ipgNewestSequenceNumber = logSummary.mostRecentSequenceNumber
                    if (nextIpgSequenceNumber > ipgNewestSequenceNumber) {
                        // No new log, but we may still have accumulated IPG logs
                        Timber.w("No new IPG log to fetch")
                        phase = LogFetchPhase.READ_STATUS_DATA
                        transportLayer.sendEncryptedMessage(
                            messageCreator.readFile(fileID = statusDataFileID).rawData
                        )
                        return
                    }

                    // An empty-log status on the IPG summary skips straight to reading the status
                    // file, even when the computed range looks non-empty.
                    if (response.status.status == IBResponseStatusCode.ERR_LOG_EMPTY) {
                        // No new log, but we may still have accumulated IPG logs
                        phase = LogFetchPhase.READ_STATUS_DATA
                        transportLayer.sendEncryptedMessage(
                            messageCreator.readFile(fileID = statusDataFileID).rawData
                        )
                        return
                    }

                    phase = LogFetchPhase.QUERY_IPG_LOGS
                    // Each new IPG entry is requested from byte 0.
                    nextIpgByteIndex = 0

                    // Fetch the first batch of logs
                    fetchNextIpgLogs()
                }
            }
            IBMessageCode.QUERY_EVENT_LOGS -> {
                val eventLogs = response.payloadDetails as? EventLogs ?: return
                if (phase == LogFetchPhase.QUERY_CLINICIAN_LOGS) {
                    // Event log payloads are read as fixed 32-byte records; for example, 96 bytes
                    // yield three records, and records whose parse returns null are skipped.
                    val newClinicianLogs =
                        eventLogs
                            .logData
                            .splitInto(maxSize = 32)
                            .mapNotNull {
                                EventLog.parse(
                                    bytes = it,
                                    type = ClinicianLog
                                )
                            }
                    clinicianLogs.addAll(newClinicianLogs)
                    Timber.v("Fetched ${eventLogs.logCount} clinician logs")
                    // The cursor advances by the count the device reports, not by the number of
                    // 32-byte records parsed, so a record that fails to parse is dropped without
                    // re-requesting it.
                    nextClinicianSequenceNumber += eventLogs.logCount

                    // Check if we have fetched all available logs
                    if (nextClinicianSequenceNumber > clinicianNewestSequenceNumber) {
                        Timber.w("Finished fetching clinician logs")

                        // Clinician logs can be used to get the IPG's serial number
                        inferIpgSerialNumber()
                        // The saved resume point is written only once the whole range has been
                        // fetched, so an interrupted sync restarts from the previous saved point
                        // on the next run.
                        debugPreferences.lastFetchedClinicianSequenceNumber =
                            clinicianNewestSequenceNumber
                        phase = LogFetchPhase.QUERY_DIAGNOSTICS_SUMMARY
                        transportLayer.sendEncryptedMessage(
                            messageCreator.queryLogSummary(type = DiagnosticLog).rawData
                        )
                        return
                    }

                    // Fetch the next batch of logs
                    fetchNextClinicianLogs()
                    return
                }

                if (phase == LogFetchPhase.QUERY_DIAGNOSTICS_LOGS) {
                    val newDiagnosticLogs =
                        eventLogs
                            .logData
                            .splitInto(maxSize = 32)
                            .mapNotNull {
                                EventLog.parse(
                                    bytes = it,
                                    type = DiagnosticLog
                                )
                            }

                    diagnosticLogs.addAll(newDiagnosticLogs)
                    Timber.v("Fetched ${eventLogs.logCount} diagnostics logs")
                    nextDiagnosticsSequenceNumber += eventLogs.logCount

                    // Check if we have fetched all available logs
                    if (nextDiagnosticsSequenceNumber > diagnosticsNewestSequenceNumber) {
                        Timber.w("Finished fetching diagnostics logs")
                        // The saved resume point is written only after the full diagnostics range
                        // arrives, so an interrupted sync fetches the range again.
                        debugPreferences.lastFetchedDiagnosticsSequenceNumber =
                            diagnosticsNewestSequenceNumber
                        phase = LogFetchPhase.QUERY_IPG_SUMMARY
                        transportLayer.sendEncryptedMessage(
                            messageCreator.queryLogSummary(type = IpgLog).rawData
                        )
                        return
                    }

                    // Fetch the next batch of logs
                    fetchNextDiagnosticsLogs()
                    return
                }
            }
            IBMessageCode.QUERY_IPG_LOG -> {
                val ipgLogEntryData = response.payloadDetails as? IpgLogEntryData ?: return
                Timber.v("Received $ipgLogEntryData for IPG log #$nextIpgSequenceNumber")
                // Find the previously fetched IPG log or start a new fetch
                var ipgLog: IpgLogEntry = ipgLogs.firstOrNull { it.sequenceNumber == nextIpgSequenceNumber } ?: IpgLogEntry(sequenceNumber = nextIpgSequenceNumber)
                // Attach the just-fetched log chunk at the tail end
                Timber.v("Appending ${ipgLogEntryData.logEntryChunkData.size} bytes to $ipgLog")
                ipgLog.data += ipgLogEntryData.logEntryChunkData
                // The entry is removed and added again so the list never holds two entries with
                // the same sequence number; the updated entry moves to the end of the list.
                ipgLogs.removeAll { it.sequenceNumber == nextIpgSequenceNumber }
                ipgLogs.add(ipgLog)

                // The IPG entry is complete only when the device's next byte index equals the
                // entry's total size; otherwise the same sequence number is queried again from
                // that index, so chunks for one entry arrive in order and are appended in order.
                if (ipgLogEntryData.nextByteIndex == ipgLogEntryData.entryTotalSize) {
                    Timber.v("Finished fetching IPG log #$nextIpgSequenceNumber")
                    nextIpgSequenceNumber += 1

                    if (nextIpgSequenceNumber > ipgNewestSequenceNumber) {
                        Timber.w("Finished fetching ${ipgLogs.size} IPG logs")
                        // The IPG resume point is saved only after the last entry in range is
                        // complete.
                        debugPreferences.lastFetchedIpgSequenceNumber = ipgNewestSequenceNumber
                        phase = LogFetchPhase.READ_STATUS_DATA
                        transportLayer.sendEncryptedMessage(
                            messageCreator.readFile(fileID = statusDataFileID).rawData
                        )
                        return
                    }

                    Timber.v("Starting fetch for IPG log #$nextIpgSequenceNumber")
                    // The byte offset is reset so the next entry is read from its start rather
                    // than from where the previous entry ended.
                    nextIpgByteIndex = 0
                    fetchNextIpgLogs()
                } else {
                    // Fetch the next IPG log chunk
                    nextIpgByteIndex = ipgLogEntryData.nextByteIndex
                    fetchNextIpgLogs()
                }
            }
            IBMessageCode.READ_FILE -> {
                val storedFile = response.payloadDetails as? StoredFile ?: return
                // Responses that arrive outside their expected phase are ignored, so a late reply
                // after a stop or reset does not move the state machine.
                if (phase == LogFetchPhase.READ_STATUS_DATA) {
                    Timber.w("Received ${storedFile.fileLength} bytes of status data")
                    statusDataBytes = storedFile.fileData
                    // The end time is taken before the CSV export, so the recorded sync duration
                    // does not include disk writes.
                    endTimestamp = Date()
                    phase = LogFetchPhase.IDLE

                    // Write accumulated logs to disk at the end
                    saveLogsToDisk()

                    delegate?.onLogFetchComplete()
                }
            }
            IBMessageCode.QUERY_ERROR_LOGS -> {
                val errorLog = response.payloadDetails as? ErrorLog ?: return
                if (phase == LogFetchPhase.READ_ERROR_LOGS) {
                    // Error logs are read one entry at a time until the device reports no data,
                    // and only then are they cleared on the device.
                    if (!errorLog.dataPresent) {
                        Timber.w("No more error logs, clearing error logs now")
                        phase = LogFetchPhase.CLEAR_ERROR_LOGS
                        transportLayer.sendEncryptedMessage(
                            messageCreator.clearErrorLogs().rawData
                        )
                        return
                    } else {
                        // Truncate the current error log at its first null byte
                        val nullByteIndex = errorLog.logData.indexOfFirst { it.toUnsignedInt() == 0 }
                        val truncatedLogData = if (nullByteIndex == -1) {
                            errorLog.logData
                        } else {
                            errorLog.logData.copyOfRange(fromIndex = 0, toIndex = nullByteIndex)
                        }

                        errorLogBytes += truncatedLogData
                        numberOfErrorLogs += 1

                        // Fetch next error log
                        transportLayer.sendEncryptedMessage(
                            messageCreator.queryErrorLogs(mode = ErrorLogQueryMode.READ_NEXT_ENTRY).rawData
                        )
                        return
                    }
                }
            }
            IBMessageCode.CLEAR_ERROR_LOGS -> {
                if (phase == LogFetchPhase.CLEAR_ERROR_LOGS) {
                    Timber.w("Finished clearing error logs")
                    endTimestamp = Date()
                    phase = LogFetchPhase.IDLE

                    // Write accumulated logs to disk at the end
                    saveLogsToDisk()

                    delegate?.onLogFetchComplete()
                }
            }
            else -> {
                Timber.e("Unexpected response ${response.header.messageCode}")
            }
        }
    }

    internal fun isFetchingLogs(): Boolean {
        return phase != LogFetchPhase.IDLE
    }

    internal fun startLogFetch(p2pStartTimestamp: Date) {
        // A fetch that is already running is never restarted; the call is ignored.
        if (isFetchingLogs()) {
            Timber.e("Cannot start log fetch, phase is $phase")
            return
        }

        // Prepare for a new log fetch
        resetState()

        // The start time passed in replaces the one set by the reset, so the duration counts from
        // that moment.
        startTimestamp = p2pStartTimestamp
        phase = LogFetchPhase.QUERY_CLINICIAN_SUMMARY

        // Fetch metadata about the clinician log before retrieving them
        transportLayer.sendEncryptedMessage(
            messageCreator.queryLogSummary(type = ClinicianLog).rawData
        )
    }

    internal fun stopLogFetch() {
        if (!isFetchingLogs()) {
            Timber.e("Cannot stop log fetch, phase is $phase")
            return
        }

        // Stopping clears all gathered data without writing anything to disk or calling the
        // delegate.
        resetState()
        phase = LogFetchPhase.IDLE
    }

    /** The corresponding delegate used to handle log fetch events. */
    internal var delegate: LogFetcherDelegate? by WeakDelegate()
}

private const val SHOULD_QUERY_CLEAR_ERROR_LOGS = false
private const val STATUS_DATA_FILE_ID_OLD = 1L
private const val STATUS_DATA_FILE_ID_NEW = 2L
/**
 * 0x20 is 32 bytes per event log. The parser reads only the first 30 of them.
 */
private const val EVENT_LOG_SIZE_BYTES = 0x20
/**
 * Sets the most event logs that one fetch will request, 32.
 */
private const val MAX_EVENT_LOGS_PER_FETCH = 0x20L
