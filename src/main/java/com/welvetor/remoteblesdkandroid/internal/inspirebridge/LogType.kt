package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * The integer value is the one passed when a log summary is queried or a log is cleared.
 */
internal interface LogType {
    val value: Int
}
