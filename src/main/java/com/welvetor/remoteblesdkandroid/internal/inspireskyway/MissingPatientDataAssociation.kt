package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType

/**
 * Has the same three fields as IpgLinkedToAnotherPatient but is a separate type, so callers
 * distinguish the two by type.
 */
internal data class MissingPatientDataAssociation(
    val mostRecentClinicianLogSequenceNumber: Long,
    val generatorGlobalDeviceType: GlobalDeviceType,
    val generatorSerialNumber: Long
) : ISDataUploadStatus
