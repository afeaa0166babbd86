package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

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
