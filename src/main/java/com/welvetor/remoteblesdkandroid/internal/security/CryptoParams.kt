/*
 * Holds the fixed algorithm names, key alias, sizes, initial nonces and placeholder keys used by
 * the security code, plus a lazily loaded root certificate. The byte-array values are shared
 * objects, so any caller that changes one in place changes it for every later reader.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import com.welvetor.remoteblesdkandroid.R
import com.welvetor.remoteblesdkandroid.internal.security.certs.InspireRootCert
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder

object CryptoParams {
    /**
     * As a const, this value is copied into each use at compile time, so changing it means
     * rebuilding every module that reads it.
     */
    const val CRYPTO_DEBUG_MODE = false

    //////////////////////////////////////////////////////////////
    // Algorithm Naming Strings (Constants)
    //////////////////////////////////////////////////////////////
    const val SHA256_ALGORITHM = "SHA-256"
    /**
     * Provider lookups by this name fail with NoSuchProviderException until a provider registered
     * as "BC" is present.
     */
    const val BOUNCY_CASTLE_PROVIDER = "BC"
    const val ANDROID_KEYSTORE_PROVIDER = "AndroidKeyStore"
    const val ELLIPTIC_CURVE_DIFFIE_HELLMAN = "ECDH"
    const val ELLIPTIC_CURVE_ALGORITHM = "EC"
    const val CURVE_PARAM_NAME = "secp256r1"
    /**
     * The keystore signature is DER-encoded, while Bouncy Castle's PLAIN-ECDSA form below is raw r
     * followed by s (64 bytes on secp256r1), so signatures from the two paths are not
     * byte-compatible.
     */
    const val SIGNATURE_ALGORITHM_KEYSTORE = "SHA256withECDSA"
    const val SIGNATURE_ALGORITHM_BC = "SHA256withPLAIN-ECDSA"



    //////////////////////////////////////////////////////////////
    // Key Aliases
    //////////////////////////////////////////////////////////////
    const val SIGNING_KEY_ALIAS = "com.welvetor.remoteblesdkandroid.internal.security.SIGNING_KEY"

    //////////////////////////////////////////////////////////////
    // Key Sizes (in bits)
    //////////////////////////////////////////////////////////////
    const val ECDHE_KEY_SIZE_BITS = 256

    //////////////////////////////////////////////////////////////
    // Nonces
    //////////////////////////////////////////////////////////////
    internal val OUTGOING_NONCE_INITIAL = byteArrayOf(
        0x00,
        0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67
    )
    /**
     * All four initial nonces are 13 bytes, equal to NONCE_SIZE_BYTES, and differ only in their
     * first byte (0x00, 0x01, 0x02, 0x04), so no two sequences start from the same value.
     */
    internal val INCOMING_NONCE_INITIAL = byteArrayOf(
        0x01,
        0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67, 0x67
    )
    /**
     * One leading byte plus 12 filler bytes gives the same 13-byte length as the literal arrays
     * above.
     */
    internal val CLOUD_SECRET_BUNDLE_NONCE_INITIAL =
        byteArrayOf(0x02) + ByteArray(12) { 0x67 }
    internal val CLOUD_SIGNING_REQUEST_NONCE_INITIAL =
        byteArrayOf(0x04) + ByteArray(12) { 0x67 }

    //////////////////////////////////////////////////////////////
    // HKDF constants
    //////////////////////////////////////////////////////////////
    // Output length (number of bytes returned from the KDF)
    const val HKDF_KEY_LENGTH_BYTES = 16

    //////////////////////////////////////////////////////////////
    // AES encryption sizes
    //////////////////////////////////////////////////////////////
    const val NONCE_SIZE_BYTES = 13

    // AES-GCM
    const val AES_GCM_MAC_SIZE_BITS = 128

    // AES-CCM
    const val IS_MAC_SIZE_BITS = 128
    /**
     * A 128-bit value means a 16-byte tag and a 64-bit value an 8-byte tag; CryptoUtils takes the
     * 64-bit value as its CCM default.
     */
    const val IB_MAC_SIZE_BITS = 64


    //////////////////////////////////////////////////////////////
    // Default Keys (placeholder values)
    //////////////////////////////////////////////////////////////
    internal val KEY_BLE_INITIAL_DEBUG =
            byteArrayOf(0x00) + ByteArray(15) { 0x00 }
    /**
     * Both placeholder keys are 16 bytes, the same length HKDF_KEY_LENGTH_BYTES gives derived
     * keys, which fits AES-128.
     */
    internal val KEY_HTTPS_ANDROID_INITIAL_DEBUG =
        byteArrayOf(0x00) + ByteArray(15) { 0x00 }

    //////////////////////////////////////////////////////////////
    // Root of Trust
    //////////////////////////////////////////////////////////////
    internal val INSTALLED_ROOT_CERT by lazy {
        // The resource is read on first access only, and ContextHolder must already hold a context
        // by then. `use` closes the stream even if reading fails, and a failed initializer leaves
        // the value unset, so the next access tries again.
        InspireRootCert(ContextHolder.get().resources.openRawResource(R.raw.p2p_root_cert).use {
            it.readBytes()
        })
    }


}
