/*
 * Wraps one AuthPrefs instance and exposes it as a read-only property.
 */
package auth

import app.prefs.AuthPrefs

class AuthPrefsHolder(val authPrefs: AuthPrefs)
