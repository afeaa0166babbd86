package com.welvetor.remoteblesdkandroid.internal.networking.http

import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDeviceIdentifier
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISOperationPendingState
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISResponsePayload
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISTunnelResponse

// True when the cloud has requested an operation.
private fun ISResponsePayload.hasPendingOperation(): Boolean =
    operationPendingState == ISOperationPendingState.OPERATION_REQUESTED

// True when the response travels from any cloud entity to the 2580 patient remote.
private fun ISTunnelResponse.isFromCloudToRemote(): Boolean =
    source == ISDeviceIdentifier.ANY_CLOUD_ENTITY &&
        destination == ISDeviceIdentifier.PATIENT_REMOTE_2580

// Recognises the cloud's request for the most recent 2580 data-upload status: a pending
// operation plus the matching message code.
private fun ISResponsePayload.isRequestingDataUploadStatusQuery(): Boolean =
    hasPendingOperation() &&
        requestedMessageCode == ISMessageCode.QUERY_MOST_RECENT_2580_DATA_UPLOAD_STATUS
