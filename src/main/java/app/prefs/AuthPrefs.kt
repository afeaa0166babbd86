/*
 * Exposes the sign-in tokens and their expiry values as typed properties over one
 * SharedPreferences store. Each getter reads with an empty or zero default, and each setter writes
 * straight through the aliased put extension. It also hands out a database passphrase that is
 * generated once and then reused.
 */
package app.prefs

import android.content.SharedPreferences
import app.chart.FeatureFlags.Companion.putPair as put
import java.util.UUID

class AuthPrefs(val prefs: SharedPreferences) {
    var accessToken: String
        get() = prefs.getString(Pref.AccessToken, "") ?: ""
        set(value) {
            prefs.put(Pref.AccessToken to value)
        }

    // Token expiry fields; zero and empty mean no token and no expiry.
    var AccessExpiration: Long
        get() = prefs.getLong(Pref.AccessExpiration, 0L)
        set(value) = prefs.put(Pref.AccessExpiration to value)
    var AccessExpirationDate: Long
        get() = prefs.getLong(Pref.AccessExpirationDate, 0L)
        set(value) = prefs.put(Pref.AccessExpirationDate to value)
    var IdToken: String
        get() = prefs.getString(Pref.IdToken, "") ?: ""
        set(value) = prefs.put(Pref.IdToken to value)
    var RefreshToken: String
        get() = prefs.getString(Pref.RefreshToken, "") ?: ""
        set(value) = prefs.put(Pref.RefreshToken to value)
    var RefreshTokenExpiration: Long
        get() = prefs.getLong(Pref.RefreshTokenExpiration, 0L)
        set(value) = prefs.put(Pref.RefreshTokenExpiration to value)
    var ExpirationNotBefore: Long
        get() = prefs.getLong(Pref.ExpirationNotBefore, 0L)
        set(value) = prefs.put(Pref.ExpirationNotBefore to value)

    fun databasePassphrase(): String {
        // A null default, not an empty one, tells a missing key apart from any stored value, so a
        // passphrase is created only on the first call and later calls return the stored one.
        var key = prefs.getString(Pref.DatabaseEncryptionKey, null)
        if (key == null) {
            key = UUID.randomUUID().toString()
            prefs.put(Pref.DatabaseEncryptionKey to key)
        }
        return key
    }
}
