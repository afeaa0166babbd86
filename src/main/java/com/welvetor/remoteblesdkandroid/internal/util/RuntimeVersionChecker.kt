/*
 * Exposes the running platform's API level as one integer property.
 */
package com.welvetor.remoteblesdkandroid.internal.util

interface RuntimeVersionChecker {
    val version: Int
}
