/*
 * Declares the crypto operations the security code calls, covering key encoding, ECDH, hashing,
 * HKDF, AES-GCM/CCM, CBC-MAC, ECDSA and keystore lookup. Callers reach them through
 * CryptoUtils.instance, which returns the CryptoUtilsImpl object, and the default arguments take
 * their sizes from CryptoParams.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SignatureException

interface CryptoUtils {
    companion object {
        /**
         * The getter runs on each access but returns the same singleton object, so every caller
         * shares one implementation.
         */
        val instance: CryptoUtils
            get() = CryptoUtilsImpl
    }

    fun addBouncyCastleProvider()
    fun x962EncodedBytesFromPublicKey(publicKey: PublicKey): ByteArray
    fun base64(publicKey: PublicKey, encodeFlags: Int = 0) : String
    fun debase64(publicKeyBase64: String, decodeFlags: Int = 0) : PublicKey
    /**
     * These checked exceptions are declared for Java callers; Kotlin callers are not forced to
     * catch them.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun ecdheSharedSecret(privateKey: PrivateKey, externalPublicKey: PublicKey) : ByteArray
    fun publicKeyFromX962EncodedBytes(bytes: ByteArray) : PublicKey
    fun sha256(input: ByteArray) : ByteArray
    /**
     * With defaults, the output is 16 bytes (HKDF_KEY_LENGTH_BYTES) and info may be null.
     */
    fun hkdf(ikm: ByteArray, salt: ByteArray, info: ByteArray? = null, size: Int = CryptoParams.HKDF_KEY_LENGTH_BYTES) : ByteArray
    fun encryptAesGcm(message: ByteArray, key: ByteArray, nonce: ByteArray, associatedData: ByteArray? = null, macSize: Int = CryptoParams.AES_GCM_MAC_SIZE_BITS) : ByteArray
    fun decryptAesGcm(cipherText: ByteArray, key: ByteArray, nonce: ByteArray, macSize: Int = CryptoParams.AES_GCM_MAC_SIZE_BITS) : ByteArray
    /**
     * CCM defaults to a 64-bit tag, while GCM defaults to a 128-bit tag. The decrypt call must get
     * the same macSize as the encrypt call, or the tag check fails.
     */
    fun encryptAesCcm(message: ByteArray, key: ByteArray, nonce: ByteArray, associatedData: ByteArray? = null, macSize: Int = CryptoParams.IB_MAC_SIZE_BITS) : ByteArray
    fun decryptAesCcm(cipherText: ByteArray, key: ByteArray, nonce: ByteArray, macSize: Int = CryptoParams.IB_MAC_SIZE_BITS) : ByteArray
    fun cbcMac(input: ByteArray, key: ByteArray, nonce: ByteArray) : ByteArray
    /**
     * Returns a Boolean rather than throwing, unlike the two signing methods below.
     */
    fun verifySignature(message: ByteArray, signature: ByteArray, publicKey: PublicKey) : Boolean
    /**
     * Only this signing path declares NoSuchProviderException, so only it can fail because a
     * provider is missing.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class, SignatureException::class)
    fun generateSignature(message: ByteArray, privateKey: PrivateKey) : ByteArray
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class)
    fun generateSignatureFromKeystore(message: ByteArray, privateKey: PrivateKey) : ByteArray
    /**
     * Alias lookups, for example with CryptoParams.SIGNING_KEY_ALIAS, return null instead of
     * throwing.
     */
    fun getPublicKeyOrNull(keyAlias: String): PublicKey?
    fun getPrivateKeyOrNull(keyAlias: String): PrivateKey?
}
