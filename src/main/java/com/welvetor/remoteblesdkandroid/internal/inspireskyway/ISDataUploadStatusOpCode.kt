/*
 * Assigns upload status outcomes raw codes 0 to 7, with 0 invalid and 1 success.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

enum class ISDataUploadStatusOpCode(val raw: Long) {
    INVALID(0x00),
    SUCCESS(0x01),
    NO_DATA_UPLOAD_PERFORMED(0x02),
    MISSING_PATIENT_DATA_ASSOCIATION(0x03),
    GENERAL_FAILURE_WITH_INFO(0x04),
    GENERAL_FAILURE_WITHOUT_INFO(0x05),
    THERAPY_OFF_REQUIRED(0x06),
    IPG_LINKED_TO_ANOTHER_PATIENT(0x07);
}
