/*
 * States of the log-fetch state machine; any value other than IDLE means a fetch is running.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

internal enum class LogFetchPhase {
    IDLE,
    QUERY_CLINICIAN_SUMMARY,
    QUERY_CLINICIAN_LOGS,
    QUERY_DIAGNOSTICS_SUMMARY,
    QUERY_DIAGNOSTICS_LOGS,
    QUERY_IPG_SUMMARY,
    QUERY_IPG_LOGS,
    READ_STATUS_DATA,
    READ_ERROR_LOGS,
    CLEAR_ERROR_LOGS,
}
