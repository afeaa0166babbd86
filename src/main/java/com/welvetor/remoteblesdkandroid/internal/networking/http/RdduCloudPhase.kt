package com.welvetor.remoteblesdkandroid.internal.networking.http

/**
 * Phases of the RDDU (remote data upload) cloud session.
 */
internal enum class RdduCloudPhase {
    /**
     * Declaration order sets ordinal and compareTo results.
     */
    IDLE,
    DATA_UPLOAD_STARTING,
    DATA_UPLOAD_IN_PROGRESS,
    QUERY_DATA_UPLOAD_STATUS,
}
