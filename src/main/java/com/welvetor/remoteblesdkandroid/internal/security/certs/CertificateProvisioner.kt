/*
 * Obtains SDK credentials from the cert cloud and stores them in Preferences. startProvisioning
 * skips the work when certs and an HTTPS initial key are already stored. Otherwise it makes sure
 * an EC signing key pair exists under a fixed AndroidKeyStore alias, trying StrongBox first, then
 * hands the public key to a new HttpCertCloud with this object as delegate. The cloud reports back
 * through onProvisioningCompleted, which writes the certs, keys and serial number, or through
 * onProvisioningFailure, which only logs.
 */
package com.welvetor.remoteblesdkandroid.internal.security.certs

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import android.security.keystore.StrongBoxUnavailableException
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.welvetor.remoteblesdkandroid.internal.networking.http.HttpCertCloud
import com.welvetor.remoteblesdkandroid.internal.security.CryptoUtils
import com.welvetor.remoteblesdkandroid.internal.util.ContextHolder
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import com.welvetor.remoteblesdkandroid.internal.util.ProductionLogger
import com.welvetor.remoteblesdkandroid.internal.util.ProductionLoggerImpl

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec

import timber.log.Timber

/**
 * Context and Preferences are read when the object is built, so ContextHolder must already hold a
 * context by then.
 */
class CertificateProvisioner(
    private val cryptoUtils: CryptoUtils = CryptoUtils.instance,
    private val productionLogger: ProductionLogger = ProductionLoggerImpl
) : CertCloudDelegate {
    /**
     * Assigned only in startProvisioning. The completion callback's log reads it, which throws if
     * the callback fires before any startProvisioning call.
     */
    private lateinit var certCloud: CertCloud

    private val applicationContext = ContextHolder.get()
    private val preferences = Preferences.getInstance(applicationContext)

    /**
     * Generates a signing key pair in the AndroidKeyStore without StrongBox,
     * for devices that don't support StrongBox HSMs.
     */
    @Suppress("SameParameterValue")
    private fun generateSigningKeyPair(): KeyPair {
        Timber.w("Attempting to generate signing key pair without using StrongBox HSM")
        productionLogger.log("Attempting to generate signing key pair without using StrongBox HSM")

        val keyPairGenerator = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC,
            "AndroidKeyStore"
        )
        // Uses the same alias as the StrongBox variant and the lookups in startProvisioning, so
        // either path leaves the keys where they are later read. The returned KeyPair is not
        // needed by the caller.
        val parameterSpec = KeyGenParameterSpec.Builder(
            "com.welvetor.remoteblesdkandroid.internal.security.SIGNING_KEY",
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        ).run {
            setDigests(KeyProperties.DIGEST_SHA256)
            setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            build()
        }

        keyPairGenerator.initialize(parameterSpec)
        return keyPairGenerator.generateKeyPair()
    }

    /**
     * Generates a signing key pair in StrongBox HSM
     * @return a signing key pair in the KeyStore
     * @throws StrongBoxUnavailableException if StrongBox is not supported
     */
    @Suppress("SameParameterValue")
    private fun generateStrongBoxSigningKeyPair(): KeyPair {
        Timber.w("Attempting to generate signing key pair in StrongBox HSM")
        productionLogger.log("Attempting to generate signing key pair in StrongBox HSM")
        val keyPairGenerator = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC,
            "AndroidKeyStore"
        )
        val parameterSpec = KeyGenParameterSpec.Builder(
            "com.welvetor.remoteblesdkandroid.internal.security.SIGNING_KEY",
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        ).run {
            setDigests(KeyProperties.DIGEST_SHA256)
            setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
            // On hardware without StrongBox this makes generateKeyPair throw, which
            // startProvisioning catches to fall back to the plain key.
            setIsStrongBoxBacked(true)
            build()
        }

        keyPairGenerator.initialize(parameterSpec)
        return keyPairGenerator.generateKeyPair()
    }

    /**
     * Returns a human-readable description of the key protection security level.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun KeyInfo.securityLevelDescription(): String {
        // Any level other than the four listed maps to "Unknown".
        return when (securityLevel) {
            KeyProperties.SECURITY_LEVEL_STRONGBOX -> "Strongbox environment (secure element)"
            KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT -> "Trusted execution environment (TEE)"
            KeyProperties.SECURITY_LEVEL_SOFTWARE -> "Enforced by system software"
            KeyProperties.SECURITY_LEVEL_UNKNOWN_SECURE -> "Meets trusted execution environment criteria"
            else -> "Unknown"
        }
    }


    private fun showMockToast() {
        Toast.makeText(
            ContextHolder.get(),
            "Using MockCertCloud to provision certs for debug build",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onProvisioningCompleted(credentials: SdkCredentials) {
        Timber.w("Certificate provisioning complete using $certCloud")
        productionLogger.log("The SDK has successfully completed certificate provisioning")

        // Checked before the apply block because that block sets the flag. A true value here means
        // earlier credentials are being overwritten.
        if (preferences.hasProvisionedCerts) {
            Timber.w("Certificates were re-provisioned")
            productionLogger.log("The SDK certificates have been re-provisioned")
        }

        preferences.apply {
            intermediateCert = credentials.intermediateCert
            deviceCert = credentials.deviceCert
            // Derived by parsing the new device cert bytes. If that throws, the later fields and
            // the flag stay unwritten, though the two certs above are already assigned.
            sdkSerialNumber = InspireDeviceCert(credentials.deviceCert).deviceSerialNumber.toString()
            bleInitialKey = credentials.bleInitialKey
            httpsInitialKey = credentials.httpsInitialKey
            // Set last, so the flag only becomes true after every other credential field is
            // written.
            hasProvisionedCerts = true
        }
    }

    /**
     * Nothing is stored, so hasProvisionedCerts keeps its old value and a later startProvisioning
     * call will try again.
     */
    override fun onProvisioningFailure(error: CertProvisioningError) {
        Timber.e("Failed to provision SDK certificates with cloud due to $error")
        productionLogger.log("The SDK failed to provision certificates with cloud due to error - $error")
    }

    fun startProvisioning() {
        // Returns early only if both conditions hold. For example, hasProvisionedCerts true with
        // httpsInitialKey null falls through and provisions again.
        if (preferences.hasProvisionedCerts) {
            if (preferences.httpsInitialKey != null) {
                Timber.i("SDK already has provisioned certs! Aborting")
                productionLogger.log("The SDK already has provisioned certificates")
                return
            }
        }

        // Reuse the existing signing keys only if both halves are present in the KeyStore
        if (cryptoUtils.getPrivateKeyOrNull("com.welvetor.remoteblesdkandroid.internal.security.SIGNING_KEY") == null ||
            cryptoUtils.getPublicKeyOrNull("com.welvetor.remoteblesdkandroid.internal.security.SIGNING_KEY") == null
        ) {
            Timber.w("Generating 256-bit ECC signing key pair...")
            // StrongBox is tried first. Only StrongBoxUnavailableException triggers the plain
            // AndroidKeyStore fallback; any other error propagates to the caller.
            try {
                generateStrongBoxSigningKeyPair()
            } catch (e: StrongBoxUnavailableException) {
                Timber.e(e, "This Android device doesn't have a StrongBox HSM implementation")
                productionLogger.log("This Android device doesn't have a StrongBox HSM implementation")
                generateSigningKeyPair()
            }
            Timber.i("ECC signing key pair generated")
        } else {
            Timber.w("AndroidKeyStore already contains signing keys, proceeding with old keys")
        }

        // Read back from the KeyStore by alias rather than taken from the generator's return
        // value, so the reuse and generate paths end up the same.
        val publicKey = cryptoUtils.getPublicKeyOrNull("com.welvetor.remoteblesdkandroid.internal.security.SIGNING_KEY")
            ?: throw IllegalStateException("Unable to obtain public key from KeyStore")
        val privateKey = cryptoUtils.getPrivateKeyOrNull("com.welvetor.remoteblesdkandroid.internal.security.SIGNING_KEY")

        // A fresh cloud client is built on every call. The delegate is set before
        // performProvisioning so that its result reaches this instance.
        certCloud = HttpCertCloud(privateKey)
        certCloud.delegate = this

        productionLogger.log("The SDK is attempting to provision certificates with the Cloud...")
        certCloud.performProvisioning(publicKey)
    }
}
