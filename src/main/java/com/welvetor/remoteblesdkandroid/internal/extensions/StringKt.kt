/*
 * Decodes Base64 text back to bytes; malformed input throws IllegalArgumentException.
 */
package com.welvetor.remoteblesdkandroid.internal.extensions

import android.util.Base64

internal fun String.debase64(): ByteArray = Base64.decode(this, Base64.NO_WRAP)
