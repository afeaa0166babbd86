/*
 * Gives each battery status code from 0x00 to 0x03 a constant and maps it one to one to the public
 * RemoteBatteryStatus.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.RemoteBatteryStatus

enum class RemoteBatteryStatusInternal(val value: Int) {
    GOOD(0x00),
    LOW(0x01),
    CRITICALLY_LOW(0x02),
    UNDEFINED(0x03);

    /**
     * The when is exhaustive, so a new constant will not compile until it gets a public mapping
     * here.
     */
    internal fun toPublicCounterpart(): RemoteBatteryStatus =
        when (this) {
            GOOD -> RemoteBatteryStatus.GOOD
            LOW -> RemoteBatteryStatus.LOW
            CRITICALLY_LOW -> RemoteBatteryStatus.CRITICALLY_LOW
            UNDEFINED -> RemoteBatteryStatus.UNDEFINED
        }
}
