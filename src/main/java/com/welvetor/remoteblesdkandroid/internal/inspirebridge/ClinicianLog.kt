/*
 * Singleton event log type whose integer value is 0.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

object ClinicianLog: EventLogType {
    override val value: Int = 0
}
