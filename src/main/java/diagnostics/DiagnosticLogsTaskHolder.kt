/*
 * Holds a single DiagnosticLogsUploader, exposed as uploadDiagnosticLogsTask.
 */
package diagnostics

class DiagnosticLogsTaskHolder(val uploadDiagnosticLogsTask: DiagnosticLogsUploader)
