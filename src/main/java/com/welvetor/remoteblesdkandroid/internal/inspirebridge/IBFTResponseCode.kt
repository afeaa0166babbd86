/*
 * Lists response codes as consecutive integers from 0 to 28, with INVALID at 0 and SUCCESS at 1,
 * followed by one code for each failure or status condition.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * InspireBridge response codes.
 */
internal enum class IBFTResponseCode(val value: Int) {
    /**
     * A zeroed code maps to INVALID, not SUCCESS.
     */
    INVALID(0),
    SUCCESS(1),
    INVALID_PAYLOAD_LENGTH(2),
    BAD_LOGGER_ID(3),
    BAD_BUFFER_TYPE(4),
    LOOP_BACK_RESPONSE(5),
    THERAPY_ON_UNAVAILABLE(6),
    INVALID_PARAMETER(7),
    REQUESTED_DATA_CORRUPT(8),
    RECEIVED_DATA_CORRUPT(9),
    TRIGGERED_MEASURE_NOT_READY(10),
    REAL_TIME_NOT_TOGGLED(11),
    WRONG_STATE_FOR_COMMAND(12),
    UNIT_BUSY(13),
    COMMAND_FAILED(14),
    THERAPY_SETTINGS_INVALID(15),
    INTERNAL_STATE_ERROR(16),
    EVENT_RESPONSE_TIMED_OUT(17),
    REJECTED_THERAPY_ACTIVE(18),
    BURST_STUCK_ACTIVE(19),
    INVALID_FLASH_PAGE(20),
    NO_TRIGGERED_MEASUREMENT_ACTIVE(21),
    UNIMPLEMENTED_COMMAND(22),
    BIOPOTENTIAL_INVALID_CONFIG(23),
    ACCELEROMETER_UNRESPONSIVE(24),
    MESSAGE_NOT_ALLOWED(25),
    INVALID_TUNNEL_DESTINATION(26),
    SW_PACKAGE_VERIFICATION_FAILED(27),
    /**
     * 28 is the highest value listed, and no entry exists above it.
     */
    FAILED_TEMPERATURE_READING(28)
}
