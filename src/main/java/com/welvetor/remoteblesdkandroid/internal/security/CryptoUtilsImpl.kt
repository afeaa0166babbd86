/*
 * Gathers the P-256, AES and HKDF helpers behind one singleton. Public keys move between JCA
 * PublicKey objects, a raw 64-byte X||Y form and Base64. ECDH produces shared secrets, HKDF-SHA256
 * expands them, AES-CCM/GCM seal and open data, and ECDSA signatures use raw r||s form. The only
 * shared state is the lazily loaded Android keystore. addBouncyCastleProvider must run before
 * generateSignature or verifySignature, because both ask for the "BC" provider by name.
 */
package com.welvetor.remoteblesdkandroid.internal.security

import android.util.Base64

import com.welvetor.remoteblesdkandroid.internal.extensions.padStart
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt

import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Security
import java.security.Signature
import java.security.SignatureException
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec

import javax.crypto.KeyAgreement

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.generators.HKDFBytesGenerator
import org.bouncycastle.crypto.modes.AEADCipher
import org.bouncycastle.crypto.modes.CCMBlockCipher
import org.bouncycastle.crypto.modes.GCMBlockCipher
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.HKDFParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.ECPointUtil
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.jce.spec.ECNamedCurveSpec

import timber.log.Timber

internal object CryptoUtilsImpl: CryptoUtils {

    /**
     * Opened on first access by the keystore lookups. load(null) must run before any entry can be
     * read, and it runs once for the object's lifetime.
     */
    private val androidKeyStore: KeyStore by lazy {
        KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
        }
    }

    override fun addBouncyCastleProvider() {
        // Removing any earlier "BC" registration lets this full BouncyCastleProvider take the
        // name. addProvider appends it at lowest priority, so lookups that name no provider still
        // prefer earlier providers.
        Security.removeProvider("BC")
        Security.addProvider(BouncyCastleProvider())
    }
    /**
     * Encodes the 64-byte X||Y form, which has no 0x04 prefix. debase64 reverses it.
     */
    override fun base64(publicKey: PublicKey, encodeFlags: Int): String {
        val publicKeyX962Bytes = x962EncodedBytesFromPublicKey(publicKey= publicKey)

        return Base64.encodeToString(publicKeyX962Bytes, encodeFlags)
    }

    /**
     * With an empty message, CCM output holds no ciphertext, only the tag computed over input as
     * associated data. Tag length is the default macSize from CryptoUtils.
     */
    override fun cbcMac(
        input: ByteArray,
        key: ByteArray,
        nonce: ByteArray,
    ): ByteArray {
        return encryptAesCcm(message = byteArrayOf(), key = key, nonce = nonce, associatedData = input)
    }

    override fun debase64(publicKeyBase64: String, decodeFlags: Int): PublicKey {

        val publicKeyBytes = Base64.decode(publicKeyBase64, decodeFlags)
        return this.publicKeyFromX962EncodedBytes(publicKeyBytes)
    }

    /**
     * No associated data is passed, so this only opens text that was sealed without it. macSize is
     * in bits and getOutputSize subtracts the tag: 20 input bytes with macSize 64 give a 12-byte
     * message. doFinal throws InvalidCipherTextException when the tag does not match.
     */
    override fun decryptAesCcm(
        cipherText: ByteArray,
        key: ByteArray,
        nonce: ByteArray,
        macSize: Int
    ): ByteArray {
        val parameters = AEADParameters(KeyParameter(key), macSize, nonce)
        val cipher: AEADCipher = CCMBlockCipher.newInstance(AESEngine.newInstance())
        cipher.init(false, parameters)

        val message = ByteArray(cipher.getOutputSize( /* len= */cipherText.size))
        var len: Int
        len = cipher.processBytes( /* in= */cipherText, /* inOff= */0, /* len= */cipherText.size, message, 0)
        cipher.doFinal(message, len)

        return message
    }

    /**
     * Same flow as decryptAesCcm, using GCM: 48 input bytes with macSize 128 give 32 bytes of
     * message.
     */
    override fun decryptAesGcm(
        cipherText: ByteArray,
        key: ByteArray,
        nonce: ByteArray,
        macSize: Int
    ): ByteArray {
        val parameters = AEADParameters(KeyParameter(key), macSize, nonce)
        val cipher: AEADCipher = GCMBlockCipher.newInstance(AESEngine.newInstance())
        cipher.init(false, parameters)

        val message = ByteArray(cipher.getOutputSize( /* len= */cipherText.size))
        var len: Int
        len = cipher.processBytes( /* in= */cipherText, /* inOff= */0, /* len= */cipherText.size, message, 0)
        cipher.doFinal(message, len)

        return message
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    override fun ecdheSharedSecret(
        privateKey: PrivateKey,
        externalPublicKey: PublicKey
    ): ByteArray {

        // Returns the raw shared x-coordinate, 32 bytes on P-256, with no KDF applied. Keys on
        // different curves make init or doPhase throw InvalidKeyException.
        val keyAgreement: KeyAgreement
        keyAgreement = KeyAgreement.getInstance("ECDH")
        keyAgreement.init(privateKey)
        keyAgreement.doPhase(externalPublicKey, true)



        return keyAgreement.generateSecret()
    }

    /**
     * Output is the ciphertext followed by a macSize/8-byte tag, so a 10-byte message with macSize
     * 128 gives 26 bytes. A null associatedData authenticates nothing extra.
     */
    override fun encryptAesCcm(
        message: ByteArray,
        key: ByteArray,
        nonce: ByteArray,
        associatedData: ByteArray?,
        macSize: Int
    ): ByteArray {
        val parameters = AEADParameters(KeyParameter(key), macSize, nonce, associatedData)
        val cipher: AEADCipher = CCMBlockCipher.newInstance(AESEngine.newInstance())
        cipher.init(/* forEncryption= */true, parameters)

        val cipherText = ByteArray(cipher.getOutputSize( /* len= */message.size))
        var len: Int
        len =
            cipher.processBytes( /* in= */message, /* inOff= */0, /* len= */message.size, cipherText, 0)
        cipher.doFinal(cipherText, len)

        return cipherText
    }

    override fun encryptAesGcm(
        message: ByteArray,
        key: ByteArray,
        nonce: ByteArray,
        associatedData: ByteArray?,
        macSize: Int
    ): ByteArray {
        // Same ciphertext-then-tag layout as encryptAesCcm. GCM needs a distinct nonce for every
        // message under one key.
        val parameters = AEADParameters(KeyParameter(key), macSize, nonce, associatedData)
        val cipher: AEADCipher = GCMBlockCipher.newInstance(AESEngine.newInstance())
        cipher.init(/* forEncryption= */true, parameters)

        val cipherText = ByteArray(cipher.getOutputSize( /* len= */message.size))
        var len: Int
        len =
            cipher.processBytes( /* in= */message, /* inOff= */0, /* len= */message.size, cipherText, 0)
        cipher.doFinal(cipherText, len)

        return cipherText
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        SignatureException::class
    )
    override fun generateSignature(
        message: ByteArray,
        privateKey: PrivateKey
    ): ByteArray {

        // PLAIN-ECDSA emits fixed-width r||s, 64 bytes on P-256, instead of DER. This is the form
        // verifySignature expects and the form generateSignatureFromKeystore rebuilds. Throws
        // NoSuchProviderException if "BC" is not registered.
        val ecdsaSign = Signature.getInstance("SHA256withPLAIN-ECDSA", "BC")
        ecdsaSign.initSign(privateKey)
        ecdsaSign.update(message)

        return ecdsaSign.sign()
    }

    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, SignatureException::class)
    override fun generateSignatureFromKeystore(message: ByteArray, privateKey: PrivateKey): ByteArray {

        // The default provider signs keystore-backed keys and returns DER, which the steps below
        // reshape.
        val ecdsaSign = Signature.getInstance("SHA256withECDSA")
        ecdsaSign.initSign(privateKey)
        ecdsaSign.update(message)
        val signature = ecdsaSign.sign()
        // DER layout: SEQUENCE(len) INTEGER(lengthR) r INTEGER(lengthS) s; convert to raw r || s
        val sequenceLength = signature[1].toUnsignedInt()
        val lengthR = signature[3].toUnsignedInt()

        // r's length sits at index 3 and its value starts at 4. DER may add a 0x00 sign byte,
        // which takeLast(32) drops: for 30 45 02 21 00 followed by 32 bytes, lengthR is 33 and the
        // last 32 bytes are kept.
        val r = signature.copyOfRange(4, 4 + lengthR).takeLast(32).toByteArray()
        // s's length byte sits at lengthR+5 and its value starts at lengthR+6; with lengthR 33
        // these are indices 38 and 39.
        val lengthS = signature[lengthR + 5]
        val s = signature.copyOfRange(lengthR + 6, lengthS + (lengthR + 6))
                .takeLast(32).toByteArray()

        // DER drops leading zero bytes, so r or s can be shorter than 32 bytes. Each then goes
        // through padStart(32) to keep the 64-byte layout.
        return if (r.size == 32 && s.size == 32) r + s else r.padStart(32) + s.padStart(32)
    }

    override fun getPrivateKeyOrNull(keyAlias: String): PrivateKey? {
        val privateKeyEntry = androidKeyStore.getEntry(keyAlias, null)
        // Null when the alias is absent or names an entry that is not a private key, such as a
        // trusted certificate.
        return if (androidKeyStore.containsAlias(keyAlias) && privateKeyEntry is KeyStore.PrivateKeyEntry) {
            privateKeyEntry.privateKey
        } else {
            null
        }
    }

    override fun getPublicKeyOrNull(keyAlias: String): PublicKey? {
        val certificate = androidKeyStore.getCertificate(keyAlias)
        // Null when no certificate is stored under the alias.
        return certificate?.publicKey
    }

    override fun hkdf(
        ikm: ByteArray,
        salt: ByteArray,
        info: ByteArray?,
        size: Int
    ): ByteArray {
        // Performs HKDF-SHA256 extract then expand. size may be at most 255 × 32 = 8160 bytes, and
        // a null info acts as an empty context.
        val output = ByteArray(size)
        val generator = HKDFBytesGenerator(SHA256Digest())
        generator.init(HKDFParameters(ikm, salt, info))
        generator.generateBytes(output, 0, size)

        return output
    }

    override fun publicKeyFromX962EncodedBytes(bytes: ByteArray): PublicKey {

        val ecSpec = ECNamedCurveTable.getParameterSpec( /* name= */"secp256r1")
        val curveSpec: ECParameterSpec = ECNamedCurveSpec("secp256r1", ecSpec.curve, ecSpec.g, ecSpec.n)
        // Expects the 64-byte X||Y form; prepending 0x04 marks the point as uncompressed. Input of
        // any other length fails in decodePoint.
        val point: ECPoint = ECPointUtil.decodePoint(curveSpec.curve, byteArrayOf(0x04.toByte()) + bytes)
        val pubSpec = ECPublicKeySpec(point, curveSpec)
        val kf = KeyFactory.getInstance("EC")
        return kf.generatePublic(pubSpec)
    }

    override fun sha256(input: ByteArray): ByteArray {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        return messageDigest.digest(input)
    }

    override fun verifySignature(
        message: ByteArray,
        signature: ByteArray,
        publicKey: PublicKey
    ): Boolean {
        // Any exception, for example a wrongly sized signature or a key on another curve, is
        // logged and returned as false. false therefore does not distinguish a forged signature
        // from an error.
        return try {
            val ecdsaVerify = Signature.getInstance("SHA256withPLAIN-ECDSA", "BC")
            ecdsaVerify.initVerify(publicKey)
            ecdsaVerify.update(message)
            ecdsaVerify.verify(signature)
        }catch (e: Exception) {
            Timber.e(e, "Signature verification failed")
            false
        }

    }

    override fun x962EncodedBytesFromPublicKey(publicKey: PublicKey): ByteArray {
        // For an uncompressed P-256 key, the bit string is 0x04 || X || Y, 65 bytes in all, and
        // takeLast(64) drops the prefix.
        val subjectPublicKeyInfo= SubjectPublicKeyInfo.getInstance(publicKey.encoded)
        val publicKeyBytes = subjectPublicKeyInfo.publicKeyData.bytes

        return publicKeyBytes.takeLast(64).toByteArray()
    }
}
