package com.welvetor.remoteblesdkandroid.internal.bluetooth

/**
 * The work a remote runs once P2P authentication succeeds.
 */
internal enum class BleRemotePostAuthTask {
    NONE,
    QUERY_FWV_SN_LOGS,
    FIRMWARE_UPDATE,
}
