/*
 * Maps the 16-bit event IDs decoded by EventLog.parse to names; EventLog stores the constant's
 * name.
 */
package com.welvetor.remoteblesdkandroid.internal.tunnel.mock

internal enum class EventName(val value: Int) {
    TELEMETRY_EVENT(0x0001),
    SIMULATED_GENERATOR_STATE(0x0002),
    REGISTER_CHANGE(0x0003),
    BATTERY_CHANGE(0x0004),
    STATUS_DATA_RESET(0x0005),
    SILENT_MODE(0x0006),
    BATTERY_SAVER_MODE(0x0007),
    GENERATOR_THERAPY_MISMATCH(0x0008),
    LOW_GENERATOR_BATTERY(0x0009),
    CRITICAL_GENERATOR_STATUS(0x000A),
    POWER_UP(0x000B),
    SELF_TEST_ERROR(0x000C),
    DIAGNOSTIC_ERROR(0x000D),
    BATTERY_HISTORY(0x000E),
    SOFTWARE_UPDATE_SUCCESS(0x000F),
    LOG_RAM_BUFFER_OVERFLOW(0x0010),
    RTC_INITIALIZATION(0x0011),
    LOG_RESET(0x0012),
    CONFIGURE_GENERATOR(0x0013),

    /**
     * Out of reach of any 16-bit ID; EventLog.parse assigns it only when no other value matches.
     */
    UNKNOWN_TO_SDK(Int.MAX_VALUE)
}
