/*
 * Maps each generator battery condition to its one-byte status code.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

enum class IBGeneratorBatteryStatus(val value: Byte) {
    UNDEFINED(0x00),

    OK(0x01),

    POTENTIAL_LOSS_OF_FUNCTIONALITY(0x02),

    LOW(0x03);
}
