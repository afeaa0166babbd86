package com.welvetor.remoteblesdkandroid.internal.networking.http

import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISOperationPendingState
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISResponsePayload

/**
 * A private copy per file: only OPERATION_REQUESTED counts as pending, and every other state reads
 * as false.
 */
private fun ISResponsePayload.hasPendingOperation(): Boolean =
    operationPendingState == ISOperationPendingState.OPERATION_REQUESTED
