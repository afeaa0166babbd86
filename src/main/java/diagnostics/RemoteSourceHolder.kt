/*
 * Holds a DiagnosticLogsTaskHolder, exposed under the name systemRemoteSource.
 */
package diagnostics

class RemoteSourceHolder(val systemRemoteSource: DiagnosticLogsTaskHolder)
