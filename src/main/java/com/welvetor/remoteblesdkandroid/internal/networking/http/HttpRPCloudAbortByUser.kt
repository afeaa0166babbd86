package com.welvetor.remoteblesdkandroid.internal.networking.http

import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISRequestRPAbortReason

// Aborts remote programming with a user-initiated reason.
internal suspend fun HttpRPCloud.abortRemoteProgrammingByUser() {
    // The reason is fixed at USER_INITIATED; other reasons need abortRemoteProgramming directly.
    abortRemoteProgramming(ISRequestRPAbortReason.USER_INITIATED)
}
