package com.welvetor.remoteblesdkandroid.internal.bluetooth

import com.welvetor.remoteblesdkandroid.SyncType

/**
 * Where a remote is in its sync work: idle, checking the clinician logs summary on its own, or
 * uploading (opportunistically or at the user's request).
 */
internal enum class SyncStatus(val syncType: SyncType) {
    IDLE(SyncType.UNKNOWN),
    OPPORTUNISTIC_SUMMARY_CHECK(SyncType.OPPORTUNISTIC),
    OPPORTUNISTIC_IN_PROGRESS(SyncType.OPPORTUNISTIC),
    MANUAL_IN_PROGRESS(SyncType.MANUAL);

    fun isPerformingSync(): Boolean = this == OPPORTUNISTIC_IN_PROGRESS || this == MANUAL_IN_PROGRESS
}
