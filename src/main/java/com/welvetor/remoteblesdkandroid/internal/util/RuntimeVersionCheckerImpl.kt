/*
 * Reports Build.VERSION.SDK_INT, the API level of the device running the app.
 */
package com.welvetor.remoteblesdkandroid.internal.util

import android.os.Build

object RuntimeVersionCheckerImpl : RuntimeVersionChecker {
    override val version: Int
        get() {
            return Build.VERSION.SDK_INT
        }
}
