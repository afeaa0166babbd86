/*
 * Parses the common header of an Inspire certificate from raw bytes and checks its signature
 * against an issuing cert. Every field is decoded lazily on first access, so nothing reads raw
 * while the base class is being constructed, before a subclass has set it. verifyIntegrity is left
 * to subclasses, which can build on isSignatureValid.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedLong
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl

import java.security.PublicKey

abstract class InspireCert {
    internal abstract val raw: ByteArray
    internal val version: Int by lazy { raw[0].toUnsignedInt() }

    internal val type: Int by lazy { raw[1].toUnsignedInt() }

    internal val usage: ByteArray by lazy { raw.copyOfRange(2, 4) }

    internal val extendedUsage: ByteArray by lazy { raw.copyOfRange(4, 6) }

    /**
     * The issuer is built from bytes 6 and 7 as version and type, then bytes 8–11 as a
     * little-endian serial.
     */
    internal val issuer: InspireCertIdentifier by lazy {
        InspireCertIdentifier(
            raw[6].toUnsignedInt(),
            raw[7].toUnsignedInt(),
            raw[8].toUnsignedLong()
                    + (raw[9].toUnsignedLong() shl 8)
                    + (raw[10].toUnsignedLong() shl 16)
                    + (raw[11].toUnsignedLong() shl 24))
    }

    /**
     * Read as little-endian, so bytes 12–15 of 00 01 00 00 give 256.
     */
    internal val serialNumber: Long by lazy {
        raw[12].toUnsignedLong() +
                (raw[13].toUnsignedLong() shl 8) +
                (raw[14].toUnsignedLong() shl 16) +
                (raw[15].toUnsignedLong() shl 24)
    }

    internal val publicKey: PublicKey by lazy { CryptoUtilsImpl.publicKeyFromX962EncodedBytes(raw.copyOfRange(16, 80)) }

    internal val signature: ByteArray by lazy { raw.takeLast(64).toByteArray() }

    internal val identifier: InspireCertIdentifier by lazy { InspireCertIdentifier(version, type, serialNumber)}

    internal fun isSignatureValid(issuingCert: InspireCert): Boolean {
        // The issuer recorded in this cert must equal the issuing cert's own identifier, or no
        // signature check is attempted.
        if (issuingCert.identifier != issuer) {
            return false
        }
        val signedMessage = raw.dropLast(64).toByteArray()
        return CryptoUtilsImpl.verifySignature(signedMessage, signature, issuingCert.publicKey)
    }

    internal abstract fun verifyIntegrity(globalDeviceType: GlobalDeviceType? = null, issuingCert: InspireCert): Boolean
}
