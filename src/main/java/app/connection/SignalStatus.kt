package app.connection

/**
 * One readiness step and its state: [ResourceHolder.INSTANCE] when available, otherwise a
 * [SignalUnavailable].
 */
data class SignalStatus(val signalType: PermissionStep, val state: Any) {
    val available: Boolean
        get() = state !is SignalUnavailable

    val issueFix: ConnectionIssue?
        get() = (state as? SignalUnavailable)?.issueFix
}
