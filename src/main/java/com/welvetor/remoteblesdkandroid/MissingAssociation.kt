package com.welvetor.remoteblesdkandroid

/**
 * Operation completed successfully even if the data upload was aborted:
 * previously (or organically) an incomplete upload was performed.
 * The IPG is associated to this patient, but only a security key was uploaded
 * to the backend: the IPG serial number was not.
 *
 * @property ipgSerialNumber The IPG serial number that is expected to be
 * associated to the currently connected patient remote.
 *
 * @property ipgIdentifierBase64 The IPG generator ID in Base64 form as it
 * appears on the remote's screen. The SDK has not uploaded this information
 * to the backend because it is not associated to a IPG serial number.
 */
public data class MissingAssociation(val ipgSerialNumber: Long, val ipgIdentifierBase64: String): DataUploadOutcome
