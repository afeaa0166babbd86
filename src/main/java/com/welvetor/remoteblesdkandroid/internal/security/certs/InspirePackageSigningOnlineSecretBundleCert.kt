/*
 * Checks a package signing online secret bundle certificate, which is issued directly by a root
 * certificate. The issuer must have type 1 and must pass root verification with itself as its own
 * issuer. After that, this cert's version, type 4, two-zero-byte usage fields, issuer identity,
 * global device type and signature are all evaluated. They are then combined into one result, and
 * each failing check is logged by name.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType

import timber.log.Timber

internal class InspirePackageSigningOnlineSecretBundleCert(override val raw: ByteArray) : InspireCert() {
    /**
     * Taken from bytes 80..83 by matching each GlobalDeviceType's byte form, falling back to
     * INVALID; a raw array shorter than 84 bytes throws while the object is being built.
     */
    private val globalDeviceType: GlobalDeviceType = GlobalDeviceType
        .values()
        .firstOrNull { it.toByteArray().contentEquals(raw.copyOfRange(80, 80 + 4)) }
        ?: GlobalDeviceType.INVALID

    override fun verifyIntegrity(globalDeviceType: GlobalDeviceType?, issuingCert: InspireCert): Boolean {
        Timber.w("Verifying integrity of package signing online secret bundle cert")

        // Verify cert issuer is a root cert
        if (issuingCert.type != 1) {
            Timber.e("Issuing cert type isn't root cert")
            return false
        }

        // Verify issuing root cert integrity
        if (!issuingCert.verifyIntegrity(globalDeviceType, issuingCert)) {
            Timber.e("Failed to verify integrity of issuing root cert")
            return false
        }

        var isValid = true

        // Compute booleans
        val isVersionValid = (version == 1)
        // Type 4 sets this certificate kind apart from root (1), intermediate (2) and device (3)
        // certs.
        val isTypeValid = (type == 4)
        val isUsageValid = usage.contentEquals(byteArrayOf(0x00, 0x00))
        val isExtendedUsageValid = (extendedUsage.contentEquals(byteArrayOf(0x00, 0x00)))
        val isIssuerValid = (issuer == issuingCert.identifier)
        // If the expected type is null this check fails, since the parsed type cannot be null.
        val isGlobalDeviceTypeValid = (this.globalDeviceType == globalDeviceType)
        // The signature is checked even if an earlier check has already failed, so that its result
        // can also be logged.
        val isSignatureValid = isSignatureValid(issuingCert)

        // Aggregate all booleans
        if (!isVersionValid || !isTypeValid || !isUsageValid || !isExtendedUsageValid || !isIssuerValid
            || !isGlobalDeviceTypeValid || !isSignatureValid
        )
            isValid = false

        // Logs
        Timber.w("Package signing online secret bundle cert is valid: $isValid")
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
