/*
 * Reads a device certificate's global device type and serial number from fixed offsets in its raw
 * bytes, and checks the certificate against the intermediate certificate that issued it.
 * Verification first requires the issuer to have type 2. It then verifies that issuer against
 * CryptoParams.INSTALLED_ROOT_CERT, so a device cert passes only if the chain up to the installed
 * root also passes. Every field check is computed before the results are combined, so each failing
 * check can be logged by name.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedLong
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams

import timber.log.Timber

internal class InspireDeviceCert(override val raw: ByteArray) : InspireCert() {
    /**
     * Bytes 80..83 are compared with each GlobalDeviceType's byte form, and the first match wins;
     * with no match the value is INVALID. A raw array shorter than 84 bytes makes copyOfRange
     * throw while the object is being built.
     */
    internal val globalDeviceType: GlobalDeviceType = GlobalDeviceType
        .values()
        .firstOrNull { it.toByteArray().contentEquals(raw.copyOfRange(80, 80 + 4)) }
        ?: GlobalDeviceType.INVALID

    // Little-endian 32-bit serial number stored at bytes 84..87
    internal val deviceSerialNumber by lazy {
        // Worked example: bytes 84..87 = 0x01, 0x02, 0x00, 0x00 give 0x01 + (0x02 shl 8) = 513.
        // Because the value is lazy, a raw array shorter than 88 bytes throws only when this is
        // first read.
        raw[84].toUnsignedLong() + (raw[85].toUnsignedLong() shl 8) + (raw[86].toUnsignedLong() shl 16) + (raw[87].toUnsignedLong() shl 24)
    }

    override fun verifyIntegrity(globalDeviceType: GlobalDeviceType?, issuingCert: InspireCert): Boolean {
        Timber.w("Verifying integrity of device cert")

        // Verify cert issuer is an intermediate cert
        if (issuingCert.type != 2) {
            Timber.e("Issuing cert type isn't intermediate cert")
            return false
        }

        // Verify issuing intermediate cert integrity
        if (!issuingCert.verifyIntegrity(
                globalDeviceType,
                CryptoParams.INSTALLED_ROOT_CERT)
        ) {
            Timber.e("Failed to verify integrity of issuing intermediate cert")
            return false
        }

        // All checks below run even after one fails, including the signature check, so the log can
        // list every reason.
        var isValid = true

        // Compute booleans
        val isVersionValid = (version == 1)
        val isTypeValid = (type == 3)
        // Usage and extended usage must each be exactly two zero bytes.
        val isUsageValid = usage.contentEquals(byteArrayOf(0x00, 0x00))
        val isExtendedUsageValid = (extendedUsage.contentEquals(byteArrayOf(0x00, 0x00)))
        val isIssuerValid = (issuer == issuingCert.identifier)
        // The parsed type is never null, so a null expected globalDeviceType always fails this
        // check.
        val isGlobalDeviceTypeValid = (this.globalDeviceType == globalDeviceType)
        val isSignatureValid = isSignatureValid(issuingCert)

        // Aggregate all booleans
        if (!isVersionValid || !isTypeValid || !isUsageValid || !isExtendedUsageValid || !isIssuerValid
            || !isGlobalDeviceTypeValid || !isSignatureValid
        )
            isValid = false

        // Logs
        Timber.w("Device cert is valid: $isValid")
        if (!isValid) {
            if (!isVersionValid)
                Timber.e("Cert version invalid")
            if (!isTypeValid)
                Timber.e("Cert type invalid")
            if (!isUsageValid)
                Timber.e("Cert usage invalid")
            if (!isExtendedUsageValid)
                Timber.e("Cert extended usage invalid")
            if (!isIssuerValid)
                Timber.e("Cert issuer invalid")
            if (!isGlobalDeviceTypeValid)
                Timber.e("Cert GDT invalid")
            if (!isSignatureValid)
                Timber.e("Cert signature invalid")
        }

        return isValid
    }
}
