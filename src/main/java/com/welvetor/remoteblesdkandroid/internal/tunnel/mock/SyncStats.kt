/*
 * Records the time span and log counts of one sync. It renders them as a CSV row whose columns
 * match CSV_HEADER, and FILENAME names the file.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SyncStats(
    val startTimestamp: Date,
    val endTimestamp: Date,
    val numberOfClinicianLogsFetched: Int,
    val numberOfDiagnosticsLogsFetched: Int,
    val numberOfErrorLogsFetched: Int,
    val numberOfIpgLogsFetched: Int,
) {
    /**
     * Built once at construction. The duration is the millisecond difference divided by 1000.0, so
     * a sync lasting 1500 ms is written as 1.5.
     */
    internal val csvLineEntry = "${dateFormatter.format(startTimestamp)},${dateFormatter.format(endTimestamp)}," +
        "${(endTimestamp.time - startTimestamp.time) / 1000.0},$numberOfClinicianLogsFetched," +
        "$numberOfDiagnosticsLogsFetched,$numberOfErrorLogsFetched,$numberOfIpgLogsFetched"

    companion object {
        const val CSV_HEADER = "sync_start_time,sync_completion_time,sync_duration_seconds," +
            "num_clinician_logs_fetched,num_diagnostics_logs_fetched,num_error_logs_fetched,num_ipg_logs_fetched"
        const val FILENAME = "sync_stats_v2.csv"

        /**
         * Uses the default time zone and 24-hour time without milliseconds, so sub-second detail
         * shows only in the duration column.
         */
        private val dateFormatter = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
    }
}
