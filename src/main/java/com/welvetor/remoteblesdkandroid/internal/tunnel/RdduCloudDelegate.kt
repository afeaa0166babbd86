package com.welvetor.remoteblesdkandroid.internal.tunnel

import com.welvetor.remoteblesdkandroid.DataUploadOutcome
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.TunnelTransferResponse

/**
 * Callbacks from the RDDU cloud client to the SDK.
 */
internal interface RdduCloudDelegate {
    /** Called for each tunnel transfer received from the cloud. */
    fun onTunnelTransferFromCloud(message: TunnelTransferResponse)
    /** Notify that a data upload has completed, including the last clinician sequence. */
    fun onDataUploadComplete(outcome: DataUploadOutcome, mostRecentClinicianSequenceNumber: Long)
    /** Notify that a data upload has failed with an error. */
    fun onDataUploadFailed(error: OperationStatus, mostRecentClinicianSequenceNumber: Long? = null)
    /** Notify that the upload flow was aborted. */
    fun onDataUploadAborted()
}
