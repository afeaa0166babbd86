/*
 * Maps generator therapy off, on and unknown states to byte codes.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

enum class IBGeneratorTherapyStatus(val value: Byte) {
    THERAPY_OFF(0x00),

    THERAPY_ON(0x01),

    UNKNOWN(0x02);
}
