/*
 * Builds a device certificate for a given public key, signs it locally and hands it to the
 * delegate as SdkCredentials, together with the raw intermediate certificate and fixed debug keys.
 * The intermediate certificate bytes are read once, at construction, from a raw resource chosen by
 * device type. performProvisioning drives the flow: createDeviceCert joins the header fields, the
 * public key and the subject type, then appends computeSignature's output over those bytes.
 * Failures inside performProvisioning go to the delegate as a failure instead of being thrown.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

import android.content.Context
import android.util.Base64
import com.welvetor.remoteblesdkandroid.R
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtilsImpl
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import timber.log.Timber

class MockCertCloud(private val deviceType: GlobalDeviceType = GlobalDeviceType.PHONE_APP) : CertCloud {
    override var delegate: CertCloudDelegate? by WeakDelegate()

    private val applicationContext: Context = ContextHolder.get()
    /**
     * Read eagerly in the initializer, so an unsupported device type or a missing resource makes
     * the constructor throw rather than reach onProvisioningFailure.
     */
    private val debugIntermediateCertBytes: ByteArray = with(applicationContext.resources) {
        val certRes = when (deviceType) {
            GlobalDeviceType.PHONE_APP -> R.raw.debug_intermediate_cert
            GlobalDeviceType.CLOUD_SERVER -> R.raw.debug_mock_cloud_intermediate_cert
            else -> throw IllegalStateException("Unsupported GDT of $deviceType")
        }

        // use closes the resource stream even when readBytes throws.
        openRawResource(certRes).use {
            it.readBytes()
        }
    }

    private fun computeSignature(input: ByteArray): ByteArray {
        val privateKeyEncoded = Base64.decode(CLOUD_INTERMEDIATE_PRIVATE_KEY, Base64.DEFAULT)
        val keySpec = PKCS8EncodedKeySpec(privateKeyEncoded)
        val keyFactory = KeyFactory.getInstance("")
        val privateKey = keyFactory.generatePrivate(keySpec)

        return CryptoUtilsImpl.generateSignature(input, privateKey)
    }

    private fun createDeviceCert(publicKey: PublicKey): ByteArray {
        val version = byteArrayOf(0x01)
        val isForSigning = byteArrayOf(0x03)
        val usage = byteArrayOf(0x00, 0x00)
        val extendedUsage = byteArrayOf(0x00, 0x00)
        // Takes bytes 0–1 and 12–15 of the intermediate certificate, six bytes in all; copyOfRange
        // throws if that certificate is shorter than 16 bytes.
        val serial = debugIntermediateCertBytes.copyOfRange(0, 2) + debugIntermediateCertBytes.copyOfRange(12, 16)
        val ownSerial = byteArrayOf(0x00, 0x00, 0x00, 0x00)
        val validBeginDate = byteArrayOf()
        val validEndDate = byteArrayOf()
        val publicKeyBytes = CryptoUtilsImpl.x962EncodedBytesFromPublicKey(publicKey)
        // Only the low byte of the device type value is kept, followed by three zero bytes; for
        // example, a value of 258 becomes 0x02.
        val subjectType = byteArrayOf(deviceType.value.toByte(), 0, 0, 0)
        val signatureAlgo = byteArrayOf()
        val finalCert = version + isForSigning + usage + extendedUsage + serial + ownSerial + validBeginDate + validEndDate + publicKeyBytes + subjectType + signatureAlgo

        // The signature covers every field before it and is appended raw after them.
        return finalCert + computeSignature(finalCert)
    }

    override fun performProvisioning(publicKey: PublicKey) {
        try {
            Timber.w("Starting mock certs' provisioning process for $deviceType")

            val deviceCert = createDeviceCert(publicKey)

            val credentials = SdkCredentials(
                intermediateCert = debugIntermediateCertBytes,
                deviceCert = deviceCert,
                bleInitialKey = CryptoParams.KEY_BLE_INITIAL_DEBUG,
                httpsInitialKey = CryptoParams.KEY_HTTPS_ANDROID_INITIAL_DEBUG
            )

            delegate?.onProvisioningCompleted(credentials)
        } catch (e: Exception) {
            Timber.e(e, "Certificate provisioning failed")
            delegate?.onProvisioningFailure(CertProvisioningError.UNKNOWN)
        }
    }
}

// Base64-encoded PKCS#8 private key used to sign mock device certificates
private const val CLOUD_INTERMEDIATE_PRIVATE_KEY =
    ""
