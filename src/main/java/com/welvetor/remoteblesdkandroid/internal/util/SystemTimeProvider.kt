/*
 * Supplies wall-clock time in epoch milliseconds from System.currentTimeMillis.
 */
package com.welvetor.remoteblesdkandroid.internal.util

internal object SystemTimeProvider : TimeProvider {
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
