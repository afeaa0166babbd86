/*
 * Persists SDK state in two stores. Key material, certificates and the SDK serial number go to
 * EncryptedSharedPreferences, where names are encrypted with AES-SIV and values with AES-GCM under
 * a Keystore master key. The provisioning flag, clinician sequence number, MAC address and device
 * serial number go to plain private SharedPreferences. Byte arrays are kept as Base64 strings and
 * decoded on read. Every nullable setter removes its key on null so the getter returns null again,
 * and all writes use apply(), which updates memory at once and writes to disk asynchronously.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import timber.log.Timber

/**
 * These strings are the stored key names; renaming one leaves any value already saved under the
 * old name unread.
 */
private const val DEVICE_CERT = "DEVICE_CERT"
private const val INTERMEDIATE_CERT = "INTERMEDIATE_CERT"
private const val HAS_PROVISIONED_CERTS = "HAS_PROVISIONED_CERTS"
/**
 * FIXED_MEDIUM holds bleInitialKey and FIXED_MEDIUM_HTTPS holds httpsInitialKey.
 */
private const val FIXED_MEDIUM = "FIXED_MEDIUM"
private const val FIXED_MEDIUM_HTTPS = "FIXED_MEDIUM_HTTPS"
private const val MOST_RECENT_CLINICIAN_SEQ_NUM = "MOST_RECENT_CLINICIAN_SEQ_NUM"
private const val SAVED_MAC_ADDRESS = "SAVED_MAC_ADDRESS"
private const val SAVED_SERIAL_NUMBER = "SAVED_SERIAL_NUMBER"
private const val SDK_SERIAL_NUMBER = "SDK_SERIAL_NUMBER"
/**
 * Both file names select the stores on disk, so changing either starts from empty preferences.
 */
private const val ENCRYPTED_PREFERENCES_NAME = "com.welvetor.remoteblesdkandroid.encryptedprefs"
private const val PREFERENCES_NAME = "com.welvetor.remoteblesdkandroid.prefs"

internal class SdkPreferences(appContext: Context) : Preferences {
    /**
     * getOrCreate makes the AES-256-GCM master key on first use and returns the same alias
     * afterwards, so earlier encrypted values stay readable.
     */
    private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    private val preferences = appContext.getSharedPreferences(
        PREFERENCES_NAME, Context.MODE_PRIVATE
    )
    /**
     * This is built in the constructor, so any Keystore or decryption failure surfaces when
     * SdkPreferences is created.
     */
    private val encryptedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        ENCRYPTED_PREFERENCES_NAME,
        masterKeyAlias,
        appContext,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * A 16-byte key encodes to 24 Base64 characters; with Base64.DEFAULT the encoder adds line
     * breaks and the decoder skips them, so the bytes round-trip unchanged.
     */
    override var bleInitialKey: ByteArray?
        get() = encryptedPreferences.getString(FIXED_MEDIUM, null)
            ?.let { encodedKey ->
                Base64.decode(encodedKey, Base64.DEFAULT)
            }
        set(value) {
            if (value == null) {
                Timber.w("Removing BLE initial key from EncryptedSharedPreferences")
                encryptedPreferences.edit()
                    .remove(FIXED_MEDIUM)
                    .apply()
            } else {
                Timber.w("Saving BLE initial key to EncryptedSharedPreferences")
                val encodedKey = Base64.encodeToString(value, Base64.DEFAULT)
                encryptedPreferences.edit()
                    .putString(FIXED_MEDIUM, encodedKey)
                    .apply()
            }
        }

    /**
     * This follows the same Base64 and null-removal rules as bleInitialKey, under DEVICE_CERT.
     */
    override var deviceCert: ByteArray?
        get() = encryptedPreferences.getString(DEVICE_CERT, null)
            ?.let { encodedCert ->
                Base64.decode(encodedCert, Base64.DEFAULT)
            }
        set(value) {
            if (value == null) {
                Timber.w("Removing device cert from EncryptedSharedPreferences")
                encryptedPreferences.edit()
                    .remove(DEVICE_CERT)
                    .apply()
            } else {
                Timber.w("Saving device cert to EncryptedSharedPreferences")
                val encodedCert = Base64.encodeToString(value, Base64.DEFAULT)
                encryptedPreferences.edit()
                    .putString(DEVICE_CERT, encodedCert)
                    .apply()
            }
        }

    /**
     * Stored in the plain store; it reads false until a value has been written.
     */
    override var hasProvisionedCerts: Boolean
        get() = preferences.getBoolean(HAS_PROVISIONED_CERTS, false)
        set(value) {
            Timber.w("Cert provisioning status set to $value")
            preferences.edit()
                .putBoolean(HAS_PROVISIONED_CERTS, value)
                .apply()
        }

    /**
     * Same scheme as bleInitialKey, but kept under a separate key, so the BLE and HTTPS keys are
     * set and cleared independently.
     */
    override var httpsInitialKey: ByteArray?
        get() = encryptedPreferences.getString(FIXED_MEDIUM_HTTPS, null)
            ?.let { encodedKey ->
                Base64.decode(encodedKey, Base64.DEFAULT)
            }
        set(value) {
            if (value == null) {
                Timber.w("Removing HTTPS initial key from EncryptedSharedPreferences")
                encryptedPreferences.edit()
                    .remove(FIXED_MEDIUM_HTTPS)
                    .apply()
            } else {
                Timber.w("Saving HTTPS initial key to EncryptedSharedPreferences")
                val encodedKey = Base64.encodeToString(value, Base64.DEFAULT)
                encryptedPreferences.edit()
                    .putString(FIXED_MEDIUM_HTTPS, encodedKey)
                    .apply()
            }
        }

    /**
     * Kept apart from deviceCert under INTERMEDIATE_CERT; clearing one leaves the other intact.
     */
    override var intermediateCert: ByteArray?
        get() = encryptedPreferences.getString(INTERMEDIATE_CERT, null)
            ?.let { encodedCert ->
                Base64.decode(encodedCert, Base64.DEFAULT)
            }
        set(value) {
            if (value == null) {
                Timber.w("Removing intermediate cert from EncryptedSharedPreferences")
                encryptedPreferences.edit()
                    .remove(INTERMEDIATE_CERT)
                    .apply()
            } else {
                Timber.w("Saving intermediate cert to EncryptedSharedPreferences")
                val encodedCert = Base64.encodeToString(value, Base64.DEFAULT)
                encryptedPreferences.edit()
                    .putString(INTERMEDIATE_CERT, encodedCert)
                    .apply()
            }
        }

    /**
     * Long.MIN_VALUE is the missing-value marker, so an absent key reads as null and a stored
     * Long.MIN_VALUE also reads as null.
     */
    override var mostRecentClinicianSequenceNumber: Long?
        get() = preferences.getLong(MOST_RECENT_CLINICIAN_SEQ_NUM, Long.MIN_VALUE)
            .takeIf { sequenceNumber ->
                sequenceNumber != Long.MIN_VALUE
            }
        set(value) {
            if (value == null) {
                Timber.w("Removing most recent clinician seq number from SharedPreferences")
                preferences.edit()
                    .remove(MOST_RECENT_CLINICIAN_SEQ_NUM)
                    .apply()
            } else {
                Timber.w("Saving most recent clinician seq number $value to SharedPreferences")
                preferences.edit()
                    .putLong(MOST_RECENT_CLINICIAN_SEQ_NUM, value)
                    .apply()
            }
        }

    /**
     * RestartBroadcastReceiver treats a non-null value here as the condition for obtaining
     * ConnectionManager after a reboot or update.
     */
    override var savedMacAddress: String?
        get() = preferences.getString(SAVED_MAC_ADDRESS, null)
        set(value) {
            if (value == null) {
                Timber.w("Removing saved MAC address key from SharedPreferences")
                preferences.edit()
                    .remove(SAVED_MAC_ADDRESS)
                    .apply()
            } else {
                Timber.w("Saving MAC address $value to SharedPreferences")
                preferences.edit()
                    .putString(SAVED_MAC_ADDRESS, value)
                    .apply()
            }
        }

    /**
     * Plain string with no encoding, stored in the unencrypted store.
     */
    override var savedSerialNumber: String?
        get() = preferences.getString(SAVED_SERIAL_NUMBER, null)
        set(value) {
            if (value == null) {
                Timber.w("Removing saved serial number key from SharedPreferences")
                preferences.edit()
                    .remove(SAVED_SERIAL_NUMBER)
                    .apply()
            } else {
                Timber.w("Saving serial number $value to SharedPreferences")
                preferences.edit()
                    .putString(SAVED_SERIAL_NUMBER, value)
                    .apply()
            }
        }

    /**
     * Unlike savedSerialNumber, this serial number lives in the encrypted store; it is stored as a
     * plain string, without Base64.
     */
    override var sdkSerialNumber: String?
        get() = encryptedPreferences.getString(SDK_SERIAL_NUMBER, null)
        set(value) {
            if (value == null) {
                Timber.w("Removing SDK serial number key from EncryptedSharedPreferences")
                encryptedPreferences.edit()
                    .remove(SDK_SERIAL_NUMBER)
                    .apply()
            } else {
                Timber.w("Saving SDK serial number $value to EncryptedSharedPreferences")
                encryptedPreferences.edit()
                    .putString(SDK_SERIAL_NUMBER, value)
                    .apply()
            }
        }
}
