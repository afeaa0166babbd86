/*
 * Checks a root certificate, which has to be self-signed: the issuing cert passed in must have
 * exactly the same raw bytes as this one. It then checks version 1, type 1, two-zero-byte usage
 * fields, that the issuer field matches the certificate's own identifier, and that the serial
 * number matches. It also verifies the signature against itself. The intermediate and package
 * signing certs call this at the top of their chains.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType

import timber.log.Timber

internal class InspireRootCert(override val raw: ByteArray) : InspireCert() {

    override fun verifyIntegrity(globalDeviceType: GlobalDeviceType?, issuingCert: InspireCert): Boolean {
        Timber.w("Verifying integrity of root cert")

        var isValid = true

        // Since this is a root cert, ensure that the issuing cert is itself
        if (!issuingCert.raw.contentEquals(this.raw)) {
            Timber.e("Root cert must be self-signed, but issuing cert is not this cert")
            return false
        }

        // Compute booleans
        val isVersionValid = (version == 1)
        val isTypeValid = (type == 1)
        val isUsageValid = usage.contentEquals(byteArrayOf(0x00, 0x00))
        val isExtendedUsageValid = (extendedUsage.contentEquals(byteArrayOf(0x00, 0x00)))
        // Because the issuer is this same certificate, this requires the stored issuer field to
        // equal the certificate's own identifier.
        val isIssuerValid = (issuer == issuingCert.identifier)
        val isSerialNumberValid = (serialNumber == issuingCert.serialNumber)
        // Self-signed: the signature is checked with this certificate acting as its own issuer.
        val isSignatureValid = isSignatureValid(issuingCert)

        // Aggregate all booleans
        if (!isVersionValid || !isTypeValid || !isUsageValid || !isExtendedUsageValid || !isIssuerValid
            || !isSerialNumberValid || !isSignatureValid
        )
            isValid = false

        // Logs
        Timber.w("Root cert is valid: $isValid")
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
            if (!isSerialNumberValid)
                Timber.e("Cert serial number invalid")
            if (!isSignatureValid)
                Timber.e("Cert signature invalid")
        }

        return isValid
    }
}
