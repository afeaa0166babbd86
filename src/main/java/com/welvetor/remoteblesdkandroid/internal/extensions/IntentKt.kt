/*
 * Reads a typed Parcelable extra: above API 33 through the class-taking overload, otherwise
 * through the deprecated untyped call.
 */
package com.welvetor.remoteblesdkandroid.internal.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

internal inline fun <reified T : Parcelable> Intent.parcelableExtraCompat(key: String): T? =
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key)
    }
