/*
 * Wraps a MiscPrefs instance so it is exposed unchanged as miscPrefs.
 */
package app.sleep2

import app.prefs.MiscPrefs

class MiscPrefsHolder(val miscPrefs: MiscPrefs)
