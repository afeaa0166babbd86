package com.welvetor.remoteblesdkandroid.internal.networking.http

/**
 * Phases of the remote-programming cloud session.
 */
internal enum class RPCloudPhase {
    /**
     * Declaration order sets ordinal and compareTo results.
     */
    IDLE,
    STARTING,
    IN_PROGRESS,
    STATUS_QUERY,
}
