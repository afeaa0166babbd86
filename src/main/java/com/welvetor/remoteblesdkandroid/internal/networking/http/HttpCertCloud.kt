/*
 * Provisions SDK device credentials from a cloud service through a fixed chain of HTTP requests.
 * performProvisioning checks connectivity and then, on the networking coroutine scope, fetches the
 * cloud public key. It creates a fresh P-256 key pair, signs its public key with the device
 * private key and registers both keys with the cloud in a negotiate call. An ECDH secret between
 * the ephemeral private key and the cloud key then encrypts the signing request and decrypts the
 * returned secret bundle, which must pass hash, size and integrity checks. Every request carries
 * the serial number saved in preferences, and every outcome is reported only through the delegate.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.http

import android.util.Base64
import com.welvetor.remoteblesdkandroid.internal.extensions.toHexString
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.GlobalDeviceType
import com.welvetor.remoteblesdkandroid.internal.networking.core.CloudPublicKeyRequest
import com.welvetor.remoteblesdkandroid.internal.networking.core.CloudPublicKeyResponse
import com.welvetor.remoteblesdkandroid.internal.networking.core.DeviceCertProvisioningRequest
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireRdpsService
import com.welvetor.remoteblesdkandroid.internal.networking.core.NegotiateRequest
import com.welvetor.remoteblesdkandroid.internal.security.CryptoParams
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtils
import com.welvetor.remoteblesdkandroid.internal.security.certs.CertCloud
import com.welvetor.remoteblesdkandroid.internal.security.certs.CertCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.security.certs.CertCloudSecretBundle
import com.welvetor.remoteblesdkandroid.internal.security.certs.CertProvisioningError
import com.welvetor.remoteblesdkandroid.internal.security.certs.SdkCredentials
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.ECGenParameterSpec

import kotlin.text.Charsets

import kotlinx.coroutines.launch

import retrofit2.Response

import timber.log.Timber

/**
 * devicePrivateKey may be null; provisioning then still fetches the cloud key but fails with
 * UNKNOWN before any key generation or negotiation.
 */
class HttpCertCloud(private val devicePrivateKey: PrivateKey?, private val cryptoUtils: CryptoUtils = CryptoUtils.instance) :
    CertCloud {
    /**
     * Every outcome of performProvisioning is reported here as either completed credentials or an
     * error code; when the delegate is null the outcome is dropped without any other signal.
     */
    override var delegate: CertCloudDelegate? by WeakDelegate()
    private val service: InspireRdpsService =
        InspireApi.rdpsService
    private val preferences =
        Preferences.getInstance(
            ContextHolder.get()
        )


    /**
     * Returns null both for a non-success HTTP status, which is logged, and for a successful
     * response whose body or key field is missing, which is not logged.
     */
    private suspend fun getCloudPublicKey(): PublicKey? {
        Timber.w("Obtaining cloud public key")
        val response: Response<CloudPublicKeyResponse?> =
            service.getCloudPublicKey(CloudPublicKeyRequest(preferences.savedSerialNumber))
        if (response.isSuccessful()) {
            val cbk: String? = response.body()?.cloudPublicKeyBase64
            if (cbk != null)
                return cryptoUtils.debase64(cbk)
        } else {
            Timber.e("Failed to get cloud public key: HTTP ${response.code()}")
        }
        return null
    }

    /**
     * Success means only that the HTTP status was successful; the response body is ignored, so the
     * shared secret is derived locally afterwards rather than received.
     */
    private suspend fun negotiate(
        cloudPublicKeyBase64: String,
        ephemeralPublicKeyBase64: String,
        sdkPublicKeyBase64: String,
        signatureBase64: String
    ): Boolean {
        Timber.w("Negotiating shared secret with the cloud")
        val request = NegotiateRequest(
            remoteSerialNumber = preferences.savedSerialNumber,
            cloudPublicKeyBase64 = cloudPublicKeyBase64,
            ephemeralPublicKeyBase64 = ephemeralPublicKeyBase64,
            sdkPublicKeyBase64 = sdkPublicKeyBase64,
            signatureBase64 = signatureBase64
        )
        return service.negotiate(request).isSuccessful()
    }

    /**
     * ephemeralKey is the ECDH shared secret and serves as the AES-CCM key in both directions,
     * with a separate initial nonce constant for the request and for the response.
     */
    private suspend fun provisionDeviceCert(
        publicKey: PublicKey,
        ephemeralKey: ByteArray
    ): SdkCredentials? {
        Timber.w("Sending signing request to get provisioned device certificate from cloud")
        val signingRequestBytes = cryptoUtils.x962EncodedBytesFromPublicKey(publicKey)
        val signingRequestBytesEncrypted: ByteArray = cryptoUtils.encryptAesCcm(
            signingRequestBytes, ephemeralKey,
            CryptoParams.CLOUD_SIGNING_REQUEST_NONCE_INITIAL
        )
        val signingRequestBase64 = Base64.encodeToString(signingRequestBytesEncrypted, Base64.NO_WRAP)
        // The digest covers the ASCII bytes of the Base64 text, not the encrypted bytes, and is
        // hex-encoded with an empty separator; the response is checked the same way below.
        val sha256SumEncoded = cryptoUtils.sha256(signingRequestBase64.toByteArray(Charsets.US_ASCII)).toHexString("")

        val request = DeviceCertProvisioningRequest(
            preferences.savedSerialNumber,
            signingRequestBase64 = signingRequestBase64,
            sha256SumEncoded = sha256SumEncoded
        )
        val response = service.provisionDeviceCert(
            request
        )

        if (!response.isSuccessful()) {
            Timber.e("Failed to provision device cert: HTTP ${response.code()}")
            return null
        }

        Timber.w("Verifying signing response SHA256 sum encoded value")
        // A successful status with no body or no details returns null without logging, which the
        // caller reports as SERVER_ERROR.
        val signingResponse = response.body()?.details ?: return null
        // Decoding happens before the hash check, so malformed Base64 throws here and reaches the
        // catch in performProvisioning, giving UNKNOWN instead of SERVER_ERROR.
        val signingResponseBytes = Base64.decode(signingResponse.signingResponseBase64, Base64.NO_WRAP)
        val signingResponseHash = cryptoUtils.sha256(
            signingResponse.signingResponseBase64.toByteArray(Charsets.US_ASCII)
        ).toHexString("")
        val sha256SumEncodedVerify = signingResponseHash

        // Exact string comparison, so the server's hex digest must match the local hex encoding
        // character for character, including letter case.
        if (signingResponse.sha256SumEncoded != sha256SumEncodedVerify) {
            Timber.e("Error verifying SHA256 sum encoded value for signing response")
            return null
        }

        Timber.w("Decrypting secret bundle using shared secret ephemeral key")
        val secretBundleBytes: ByteArray = cryptoUtils.decryptAesCcm(
            signingResponseBytes,
            ephemeralKey,
            CryptoParams.CLOUD_SECRET_BUNDLE_NONCE_INITIAL
        )

        // Checked before construction so CertCloudSecretBundle only ever receives a buffer of the
        // expected length; a wrong length also covers a wrong key producing different output.
        if (secretBundleBytes.size != CertCloudSecretBundle.EXPECTED_SIZE) {
            Timber.e("Unexpected secret bundle size of ${secretBundleBytes.size}")
            Timber.e("Expected: ${CertCloudSecretBundle.EXPECTED_SIZE}")
            return null
        }
        val secretBundle = CertCloudSecretBundle(secretBundleBytes)
        // Integrity is checked for the phone app device type; a bundle meant for another device
        // type is rejected here.
        if (!secretBundle.verifyIntegrity(GlobalDeviceType.PHONE_APP)) {
            Timber.e("Failed to verify integrity of secret bundle")
            return null
        }

        return SdkCredentials(
            intermediateCert = secretBundle.primaryIntermediateCert.raw,
            deviceCert = secretBundle.primaryDeviceCert.raw,
            bleInitialKey = secretBundle.keyBleInitial,
            httpsInitialKey = secretBundle.keyHttpsInitial
        )
    }

    override fun performProvisioning(publicKey: PublicKey) {
        Timber.w("Performing certificate provisioning with HTTP cloud")

        // This check runs on the caller's thread, so this failure is delivered synchronously
        // before any coroutine starts.
        if (!ContextHolder.isNetworkConnected())
        {
            delegate?.onProvisioningFailure(CertProvisioningError.NO_INTERNET_CONNECTION_AVAILABLE)
            return
        }



        // launch returns at once; every later callback comes from a coroutine in the networking
        // scope, not from the caller's thread.
        InspireApi.networkingScope.launch {
            try {
                val cloudPublicKey = getCloudPublicKey()
                // The cloud key request is sent even when devicePrivateKey is null, because that
                // check only follows the fetch.
                if (cloudPublicKey == null || devicePrivateKey == null) {
                    Timber.e("Cloud public key or SDK private key unavailable")
                    delegate?.onProvisioningFailure(CertProvisioningError.UNKNOWN)
                    return@launch
                }

                val ephemeralKeyGen =
                    KeyPairGenerator.getInstance("EC")
                ephemeralKeyGen.initialize(ECGenParameterSpec("secp256r1"))
                val ephemeralKeyPair: KeyPair = ephemeralKeyGen.generateKeyPair()

                // Signing the X9.62 bytes of the ephemeral public key with the device private key
                // ties the new ephemeral key to this device for the cloud to check during
                // negotiation.
                val ephemeralPublicKeySignatureBytes: ByteArray = cryptoUtils.generateSignatureFromKeystore(
                    cryptoUtils.x962EncodedBytesFromPublicKey(ephemeralKeyPair.public),
                    devicePrivateKey
                )

                // All four values are Base64 without line breaks; the SDK public key sent here is
                // the same key later encrypted as the signing request.
                val negotiationResult: Boolean = negotiate(
                    cloudPublicKeyBase64 = cryptoUtils.base64(cloudPublicKey, Base64.NO_WRAP),
                    ephemeralPublicKeyBase64 = cryptoUtils.base64(ephemeralKeyPair.public, Base64.NO_WRAP),
                    sdkPublicKeyBase64 = cryptoUtils.base64(publicKey, Base64.NO_WRAP),
                    signatureBase64 = Base64.encodeToString(ephemeralPublicKeySignatureBytes, Base64.NO_WRAP)
                )
                if (!negotiationResult) {
                    Timber.e("Failed to negotiate public key exchange with cloud")
                    delegate?.onProvisioningFailure(CertProvisioningError.SERVER_ERROR)
                    return@launch
                }

                // ECDH between the ephemeral key and the cloud key yields the bundle encryption key
                val sharedSecret =
                    cryptoUtils.ecdheSharedSecret(ephemeralKeyPair.private, cloudPublicKey)
                // A null result stands for any failure inside provisionDeviceCert (HTTP status,
                // missing body, hash mismatch, size or integrity), and all of them map to
                // SERVER_ERROR.
                val sdkCredentials: SdkCredentials? = provisionDeviceCert(publicKey, sharedSecret)
                if (sdkCredentials != null) {
                    delegate?.onProvisioningCompleted(sdkCredentials)
                } else {
                    Timber.e("Failed to get provisioned secret bundle from cloud")
                    delegate?.onProvisioningFailure(CertProvisioningError.SERVER_ERROR)
                    return@launch
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to perform certificate provisioning with HTTP cloud")
                delegate?.onProvisioningFailure(CertProvisioningError.UNKNOWN)
            }
        }
    }
}
