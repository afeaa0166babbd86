/*
 * Maps each therapy mode state of the generator to an Int status code.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * Potential states of therapy
 */
enum class IBGeneratorTherapyModeStatus(val value: Int) {
    UNKNOWN(0x00),

    OFF(0x01),

    ON(0x02),

    PAUSE(0x03),

    DELAY(0x04);
}
