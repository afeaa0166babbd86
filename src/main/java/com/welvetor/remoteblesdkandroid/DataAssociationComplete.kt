package com.welvetor.remoteblesdkandroid

/**
 * Operation completed successfully. IPG is now associated
 * to the connected Patient Remote and both a security key
 * and the IPG serial number have been uploaded to the backend.
 *
 * @property ipgSerialNumber The IPG serial number that is now
 * associated to the currently connected Patient Remote.
 *
 */
public data class DataAssociationComplete(val ipgSerialNumber: Long): DataUploadOutcome
