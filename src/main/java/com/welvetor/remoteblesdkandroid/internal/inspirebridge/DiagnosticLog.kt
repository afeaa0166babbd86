/*
 * Singleton event log type whose integer value is 1.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

object DiagnosticLog: EventLogType {
    override val value: Int = 1
}
