/*
 * Upload status for a successful data upload, carrying the newest clinician log sequence number
 * and the generator's identity.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType

internal data class SuccessfulDataUpload(
    val mostRecentClinicianLogSequenceNumber: Long,
    val generatorGlobalDeviceType: GlobalDeviceType,
    val generatorSerialNumber: Long,
) : ISDataUploadStatus
