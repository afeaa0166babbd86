package com.welvetor.remoteblesdkandroid

/**
 * Operation completed successfully even if the data upload was aborted:
 * the IPG is associated to a different patient ID on the backend. The
 * security key was uploaded to the backend but the IPG serial number was not.
 *
 * @property ipgSerialNumber The IPG serial number that is expected to be
 * associated to the currently connected patient remote.
 *
 */
public data class IpgLinkedToAnotherPatient(val ipgSerialNumber: Long): DataUploadOutcome
