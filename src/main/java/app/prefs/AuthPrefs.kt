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

    /**
     * The key is generated once and then reused, so the same value is returned on every later
     * call; clearing it leaves existing encrypted data unreadable.
     */
    fun databasePassphrase(): String {
        var key = prefs.getString(Pref.DatabaseEncryptionKey, null)
        if (key == null) {
            key = UUID.randomUUID().toString()
            prefs.put(Pref.DatabaseEncryptionKey to key)
        }
        return key
    }
}
