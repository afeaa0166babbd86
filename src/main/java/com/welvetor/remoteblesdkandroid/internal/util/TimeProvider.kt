/*
 * Declares a single source of the current time, in epoch milliseconds.
 */
package com.welvetor.remoteblesdkandroid.internal.util

interface TimeProvider {
    fun currentTimeMillis(): Long
}
