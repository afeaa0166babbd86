/*
 * Upload failure status whose three optional fields default to null, so it may carry none.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType

data class GeneralDataUploadFailure(
    val mostRecentClinicianLogSequenceNumber: Long? = null,
    val generatorGlobalDeviceType: GlobalDeviceType? = null,
    val generatorSerialNumber: Long? = null,
) : ISDataUploadStatus
