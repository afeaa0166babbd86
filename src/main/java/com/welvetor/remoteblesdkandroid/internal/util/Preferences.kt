/*
 * Declares the values the SDK keeps between runs: serial numbers, the MAC address, certificates,
 * initial keys and the latest clinician sequence number. getInstance builds one SdkPreferences
 * lazily using double-checked locking and returns that same object on every call. The constants
 * that follow are storage key names and file names.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import android.content.Context

interface Preferences {

  var sdkSerialNumber: String?
  var savedSerialNumber: String?
  var savedMacAddress: String?
  var hasProvisionedCerts: Boolean
  var deviceCert: ByteArray?
  var intermediateCert: ByteArray?
  var bleInitialKey: ByteArray?
  var httpsInitialKey: ByteArray?
  var mostRecentClinicianSequenceNumber: Long?

  // SdkPreferences instance is synchronized to force single-threaded singleton access.
  companion object {
    // @Volatile makes the assignment visible to threads that take the unlocked first check.
    @Volatile private lateinit var instance: Preferences

    fun getInstance(context: Context): Preferences {
      // The check is repeated inside the lock, so only the first caller builds the instance.
      if (!this::instance.isInitialized) {
        synchronized(this) {
          if (!this::instance.isInitialized) {
            // The application context is stored so the singleton does not keep the caller's
            // context alive.
            instance = SdkPreferences(context.applicationContext)
          }
        }
      }
      return instance
    }
  }
}

private const val SDK_SERIAL_NUMBER_KEY = "SDK_SERIAL_NUMBER"
private const val SAVED_SERIAL_NUMBER_KEY = "SAVED_SERIAL_NUMBER"
private const val SAVED_MAC_ADDRESS_KEY = "SAVED_MAC_ADDRESS"
private const val HAS_PROVISIONED_CERTS_KEY = "HAS_PROVISIONED_CERTS"
private const val DEVICE_CERT_KEY = "DEVICE_CERT"
private const val INTERMEDIATE_CERT_KEY = "INTERMEDIATE_CERT"
private const val BLE_INITIAL_KEY = "FIXED_MEDIUM"
private const val HTTPS_INITIAL_KEY = "FIXED_MEDIUM_HTTPS"
private const val MOST_RECENT_CLINICIAN_SEQ_NUM_KEY = "MOST_RECENT_CLINICIAN_SEQ_NUM"
private const val MOST_RECENT_CLINICIAN_SEQ_NUM_INVALID = Long.MIN_VALUE
private const val SHARED_PREFS_FILE = "com.welvetor.remoteblesdkandroid.prefs"
private const val ENCRYPTED_PREFS_FILE = "com.welvetor.remoteblesdkandroid.encryptedprefs"
