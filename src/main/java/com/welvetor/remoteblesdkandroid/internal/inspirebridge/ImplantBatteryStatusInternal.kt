/*
 * Generator battery level whose values are the one-bit codes read from status byte 1.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.ImplantBatteryStatus

enum class ImplantBatteryStatusInternal(val value: Int) {
    GOOD(0x00),
    LOW(0x01);

    /**
     * The when is exhaustive, so adding a constant fails compilation until it is mapped here.
     */
    internal fun toPublicCounterpart(): ImplantBatteryStatus = when (this) {
        GOOD -> ImplantBatteryStatus.GOOD
        LOW -> ImplantBatteryStatus.LOW
    }
}
