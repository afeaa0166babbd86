/*
 * Upload status carrying a clinician log sequence number and the generator's device type and
 * serial. Data class gives value equality.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType

internal data class IpgLinkedToAnotherPatient(
    val mostRecentClinicianLogSequenceNumber: Long,
    val generatorGlobalDeviceType: GlobalDeviceType,
    val generatorSerialNumber: Long
) : ISDataUploadStatus
