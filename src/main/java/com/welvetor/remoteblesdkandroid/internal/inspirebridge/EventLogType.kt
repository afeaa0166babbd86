/*
 * Sealed sub-interface of LogType, implemented here by ClinicianLog and DiagnosticLog, which must
 * share its module and package.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

sealed interface EventLogType: LogType
