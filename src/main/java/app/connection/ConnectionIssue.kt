package app.connection

/**
 * Why a readiness step is not available; carried by [SignalUnavailable].
 */
enum class ConnectionIssue {
    NoInternetCaptivePortal,
    NoInternetSelectSettings,
    NoInternetServerDown,
    EnableBluetooth,
    GrantBluetoothPermissionOld,
    GrantBluetoothPermissionNew,
    RemoteNotConnected,
}
