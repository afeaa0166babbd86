/*
 * Holds a certificate's version, type and serial number as one value, compared field by field
 * through data-class equality.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

internal data class InspireCertIdentifier(
    val version: Int,
    val type: Int,
    val serialNumber: Long
)
