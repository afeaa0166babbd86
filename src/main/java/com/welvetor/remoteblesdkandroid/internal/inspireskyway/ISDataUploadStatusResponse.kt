/*
 * Decodes the reply to a data-upload request into one ISDataUploadStatus, held in status. The
 * first four bytes select a status code. For some codes, bytes 4 to 16 also carry a starting
 * sequence number, a device type and a serial number, which are copied into the status object. All
 * parsing happens once in init, so an instance is fully decoded as soon as it is built.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32AsLong
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType

/**
 * This Response payload contains the response to an ISRequest2580DataUpload ISMessage class. It essentially describes
 * the status of the data upload request.
 */
internal class ISDataUploadStatusResponse(raw: ByteArray) : ISResponseDetails {

    /**
     * Null when the first four bytes match no known code. Each code's raw value is encoded as a
     * little-endian 32-bit array before the comparison.
     */
    private val opCode: ISDataUploadStatusOpCode?

    val status: ISDataUploadStatus

    init {
        // copyOfRange throws IndexOutOfBoundsException if raw has fewer than 4 bytes, and the
        // branches that carry info need at least 16 bytes.
        opCode = ISDataUploadStatusOpCode
            .values()
            .firstOrNull { it.raw.toUInt32ByteArray(Endianness.LITTLE).contentEquals(raw.copyOfRange(0, 4)) }

        // Four codes read the same 16-byte layout: SUCCESS, MISSING_PATIENT_DATA_ASSOCIATION,
        // GENERAL_FAILURE_WITH_INFO and IPG_LINKED_TO_ANOTHER_PATIENT. The other codes map to
        // values with no fields, except that GENERAL_FAILURE_WITHOUT_INFO uses
        // GeneralDataUploadFailure's no-argument constructor.
        status = when (opCode) {
            // An unmatched code and an explicit INVALID code both give InvalidDataUploadStatus, so
            // status is never null.
            null, ISDataUploadStatusOpCode.INVALID -> InvalidDataUploadStatus
            ISDataUploadStatusOpCode.SUCCESS -> {
                val startingSequenceNumber = raw.copyOfRange(4, 8).toUInt32AsLong(Endianness.LITTLE)
                // A device-type word that matches no GlobalDeviceType falls back to
                // GlobalDeviceType.INVALID instead of failing, so the sequence and serial numbers
                // are still reported.
                val serialNumberDeviceType = GlobalDeviceType
                    .values()
                    .firstOrNull { raw.copyOfRange(8, 12).contentEquals(it.toByteArray()) } ?: GlobalDeviceType.INVALID
                val serialNumber = raw.copyOfRange(12, 16).toUInt32AsLong(Endianness.LITTLE)

                SuccessfulDataUpload(startingSequenceNumber, serialNumberDeviceType, serialNumber)
            }

            ISDataUploadStatusOpCode.NO_DATA_UPLOAD_PERFORMED -> NoDataUploadPerformed
            ISDataUploadStatusOpCode.MISSING_PATIENT_DATA_ASSOCIATION -> {
                val startingSequenceNumber = raw.copyOfRange(4, 8).toUInt32AsLong(Endianness.LITTLE)
                val serialNumberDeviceType = GlobalDeviceType
                    .values()
                    .firstOrNull { raw.copyOfRange(8, 12).contentEquals(it.toByteArray()) } ?: GlobalDeviceType.INVALID
                val serialNumber = raw.copyOfRange(12, 16).toUInt32AsLong(Endianness.LITTLE)

                MissingPatientDataAssociation(startingSequenceNumber, serialNumberDeviceType, serialNumber)
            }

            ISDataUploadStatusOpCode.GENERAL_FAILURE_WITH_INFO -> {
                val startingSequenceNumber = raw.copyOfRange(4, 8).toUInt32AsLong(Endianness.LITTLE)
                val serialNumberDeviceType = GlobalDeviceType
                    .values()
                    .firstOrNull { raw.copyOfRange(8, 12).contentEquals(it.toByteArray()) } ?: GlobalDeviceType.INVALID
                val serialNumber = raw.copyOfRange(12, 16).toUInt32AsLong(Endianness.LITTLE)

                GeneralDataUploadFailure(startingSequenceNumber, serialNumberDeviceType, serialNumber)
            }

            ISDataUploadStatusOpCode.GENERAL_FAILURE_WITHOUT_INFO -> GeneralDataUploadFailure()
            ISDataUploadStatusOpCode.THERAPY_OFF_REQUIRED -> TherapyOffRequired
            ISDataUploadStatusOpCode.IPG_LINKED_TO_ANOTHER_PATIENT -> {
                val startingSequenceNumber = raw.copyOfRange(4, 8).toUInt32AsLong(Endianness.LITTLE)
                val serialNumberDeviceType = GlobalDeviceType
                    .values()
                    .firstOrNull { raw.copyOfRange(8, 12).contentEquals(it.toByteArray()) } ?: GlobalDeviceType.INVALID
                val serialNumber = raw.copyOfRange(12, 16).toUInt32AsLong(Endianness.LITTLE)

                IpgLinkedToAnotherPatient(startingSequenceNumber, serialNumberDeviceType, serialNumber)
            }
        }
    }
}
