package app.connection

/**
 * State of a step that is not available, with the issue the user has to fix.
 */
data class SignalUnavailable(val issueFix: ConnectionIssue)
