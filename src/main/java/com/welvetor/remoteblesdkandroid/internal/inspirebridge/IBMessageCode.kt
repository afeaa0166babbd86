/*
 * Lists the request codes for the bridge and, for each code, decides how its response is checked
 * and which group the request belongs to. expectedMinimumResponseSize first asks
 * isExpectingEmptyResponse and returns 0 for those codes. For other codes it looks up a fixed
 * minimum size, and it throws for any code it has no size for. The remaining predicates sort codes
 * into firmware-update, peer-to-peer authentication and tunnel groups. minimumProtocolVersion
 * gives the lowest IBProtocolVersion each code requires.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

/**
 * Most constants pass their literal through toShort().toInt(). That leaves the value unchanged
 * here, because every literal is at most 0x7FFF and so fits a signed Short without turning
 * negative.
 */
enum class IBMessageCode(val value: Int) {
    PING_GENERATOR(0x01.toShort().toInt()),

    INTERROGATE(0x02.toShort().toInt()),

    SET_START_DELAY(0x100.toShort().toInt()),

    SET_PAUSE_DELAY(0x101.toShort().toInt()),

    SET_THERAPY_TIME(0x102.toShort().toInt()),

    THERAPY_OFF(0x103.toShort().toInt()),

    THERAPY_ON(0x104.toShort().toInt()),

    THERAPY_ON_OR_PAUSE(0x105.toShort().toInt()),

    SET_INHALATION_THRESHOLD(0x200.toShort().toInt()),

    SET_EXHALATION_THRESHOLD(0x201.toShort().toInt()),

    /**
     * This code, 0x203, 0x204 and 0x301 skip the Short round trip. Since these literals are below
     * 0x8000, they end up with the same kind of Int as the other entries.
     */
    SET_INHALATION_SENSITIVITY(0x202),

    SET_EXHALATION_SENSITIVITY(0x203),

    SET_RESPIRATION_POLARITY(0x204),

    SET_LAST_SESSION_DATE_RESET_STIMULATION_COUNTER(0x300.toShort().toInt()),

    SET_AMPLITUDES(0x301),

    SET_AMPLITUDES_CONFIGURE_ELECTRODES(0x400.toShort().toInt()),

    SET_RATE(0x401.toShort().toInt()),

    SET_PULSE_WIDTH(0x402.toShort().toInt()),

    SET_MAX_STIMULATION_ON_TIME(0x403.toShort().toInt()),

    SET_REFRACTORY(0x404.toShort().toInt()),

    FAST_TELEMETRY_REQUEST(0x500.toShort().toInt()),

    FAST_TELEMETRY_SURROGATE_REQUEST(0x501.toShort().toInt()),

    MULTIPROTOCOL_PING(0x502.toShort().toInt()),

    MULTIPROTOCOL_THERAPY_OFF(0x503.toShort().toInt()),

    FAST_TELEMETRY_PING(0x504.toShort().toInt()),

    FAST_TELEMETRY_THERAPY_OFF(0x505.toShort().toInt()),

    FAST_TELEMETRY_TUNNEL(0x506.toShort().toInt()),

    GET_INSPIRE_BRIDGE_PROTOCOL_VER(0x0.toShort().toInt()),

    BLE_PING(0x1000.toShort().toInt()),

    START_FIRMWARE_UPDATE(0x1001.toShort().toInt()),

    SOFT_REBOOT(0x1002.toShort().toInt()),

    FACTORY_RESET(0x1003.toShort().toInt()),

    CLEAR_PAIRING(0x1004.toShort().toInt()),

    GET_REMOTE_BATTERY_STATUS(0x1005.toShort().toInt()),

    QUERY_ERROR_LOGS(0x1006.toShort().toInt()),

    CLEAR_ERROR_LOGS(0x1007.toShort().toInt()),

    QUERY_EVENT_LOGS(0x1008.toShort().toInt()),

    CLEAR_LOG(0x1009.toShort().toInt()),

    QUERY_LOG_SUMMARY(0x100A.toShort().toInt()),

    GET_EXTENDED_STATUS(0x100B.toShort().toInt()),

    QUERY_TELEMETRY_STRENGTH(0x100C.toShort().toInt()),

    QUERY_VERSION_INFO(0x100D.toShort().toInt()),

    QUERY_SERIAL_NUMBER(0x100E.toShort().toInt()),

    READ_FILE(0x100F.toShort().toInt()),

    BULK_TRANSFER(0x1010.toShort().toInt()),

    SET_TELEMETRY_UPLINK_GAIN(0x1011.toShort().toInt()),

    QUERY_RTC_TIME(0x1013.toShort().toInt()),

    SET_SILENT_MODE(0x1014.toShort().toInt()),

    SET_BATTERY_SAVER_MODE(0x1015.toShort().toInt()),

    REQUEST_BLE_CONNECTION_PARAM_UPDATE(0x1016.toShort().toInt()),

    QUERY_FAST_TELEMETRY_STRENGTH(0x1017.toShort().toInt()),

    SET_FAST_TELEMETRY_UPLINK_GAIN(0x1018.toShort().toInt()),

    QUERY_SIMULATION_STATE(0x1020.toShort().toInt()),

    QUERY_FT_STATS(0x101A.toShort().toInt()),

    QUERY_IPG_LOG(0x101B.toShort().toInt()),

    OVERRIDE_FAST_DETECTION_THRESHOLD(0x101C.toShort().toInt()),

    OPEN_CONFIGURE_GENERATOR_SESSION(0x1100.toShort().toInt()),

    CLOSE_CONFIGURE_GENERATOR_SESSION(0x1101.toShort().toInt()),

    CLEAR_INTERRUPTED_CONFIGURE_GENERATOR_SESSION(0x1102.toShort().toInt()),

    SET_WAIT_INDICATION(0x1103.toShort().toInt()),

    QUERY_UNIQUE_DEVICE_ID(0x1200.toShort().toInt()),

    P2P_HANDSHAKE(0x1201.toShort().toInt()),

    INIT_P2P_HANDSHAKE(0x1202.toShort().toInt()),

    CONFIRM_PREVIOUS_BOND_STATE(0x1205.toShort().toInt()),

    QUERY_BUTTON_SEQUENCE(0x1206.toShort().toInt()),

    DEAUTHORIZE_TEST_STAND(0x1207.toShort().toInt()),

    INIT_SECURE_BULK_TRANSFER_SESSION(0x1208.toShort().toInt()),

    ESTABLISH_SECURE_BULK_TRANSFER_SESSION(0x1209.toShort().toInt()),

    QUERY_CONFIRMATION_HASH(0x120A.toShort().toInt()),

    SET_SERIAL_NUMBER(0x1300.toShort().toInt()),

    SET_LEDS(0x1301.toShort().toInt()),

    SET_CONTINUOUS_TELEMETRY_MODE(0x1302.toShort().toInt()),

    SET_TELEMETRY_STRENGTH(0x1303.toShort().toInt()),

    FAST_TELEMETRY_TEST(0x1304.toShort().toInt()),

    TEST_DAC_OUTPUT(0x1305.toShort().toInt()),

    SET_BLE_PAIRING_MODE(0x1307.toShort().toInt()),

    PLAY_BUZZER(0x1308.toShort().toInt()),

    ACCELEROMETER_SELF_TEST(0x1309.toShort().toInt()),

    DEVICE_CERT_SIGNING_REQUEST(0x130A.toShort().toInt()),

    ATECC608A_TEST(0x130B.toShort().toInt()),

    RSSI_TELEMETRY_TEST(0x130C.toShort().toInt()),

    SET_RTC_TIME(0x130D.toShort().toInt()),

    SET_SECRET_BUNDLE(0x130E.toShort().toInt()),

    ECDHE(0x1204.toShort().toInt()),

    TUNNEL_TRANSFER(0x1400.toShort().toInt()),

    TERMINATE_TUNNEL_SESSION(0x1401.toShort().toInt()),

    INVALID_REQUEST(0x3FFF.toShort().toInt()),

    INVALID_REQUEST_ALTERNATE(0x7FFF.toShort().toInt());

    /**
     * Returns the smallest expected response size for this request. It gives 0 for every code that
     * isExpectingEmptyResponse accepts and a fixed size for 23 listed codes. Any other code
     * throws, so callers must only ask about codes in one of those two groups.
     */
    fun expectedMinimumResponseSize(): Int {
        // The empty-response check runs before the when. A code in both groups would therefore get
        // 0. For example, BLE_PING and BULK_TRANSFER return 0 here and never reach the throwing
        // else branch.
        if (this.isExpectingEmptyResponse()) {
            return 0
        }

        // Each branch is a constant that does not depend on the request payload. For example,
        // QUERY_ERROR_LOGS gives 257, INIT_SECURE_BULK_TRANSFER_SESSION gives 388 and
        // P2P_HANDSHAKE gives 1.
        return when (this) {
            PING_GENERATOR -> 4

            QUERY_TELEMETRY_STRENGTH -> 4

            QUERY_ERROR_LOGS -> 257

            TUNNEL_TRANSFER -> 3

            GET_REMOTE_BATTERY_STATUS -> 3

            QUERY_EVENT_LOGS -> 6

            QUERY_IPG_LOG -> 6

            QUERY_LOG_SUMMARY -> 18

            GET_EXTENDED_STATUS -> 20

            QUERY_VERSION_INFO -> 10

            READ_FILE -> 2

            QUERY_RTC_TIME -> 7

            INIT_P2P_HANDSHAKE -> 16

            QUERY_CONFIRMATION_HASH -> 96

            INIT_SECURE_BULK_TRANSFER_SESSION -> 388

            ECDHE -> 80

            QUERY_SERIAL_NUMBER -> 8

            QUERY_UNIQUE_DEVICE_ID -> 8

            P2P_HANDSHAKE -> 1

            CONFIRM_PREVIOUS_BOND_STATE -> 1

            QUERY_BUTTON_SEQUENCE -> 1

            MULTIPROTOCOL_PING -> 11

            FAST_TELEMETRY_TUNNEL -> 12

            else -> {
                // Every code in neither group ends up here, such as THERAPY_ON, SET_RATE or
                // INTERROGATE. The exception message names the constant. Any new code that
                // receives a response needs either a size branch above or an entry in
                // isExpectingEmptyResponse.
                throw IllegalStateException("Unexpected IBMessage code ${this}")
            }
        }
    }

    /**
     * True for five codes: START_FIRMWARE_UPDATE, BULK_TRANSFER and the three secure bulk transfer
     * and confirmation hash codes. START_FIRMWARE_UPDATE, BULK_TRANSFER and
     * ESTABLISH_SECURE_BULK_TRANSFER_SESSION also expect an empty response, so their minimum size
     * is 0.
     */
    fun isDfuRelated(): Boolean {
        return when (this) {
            START_FIRMWARE_UPDATE -> true
            BULK_TRANSFER -> true

            INIT_SECURE_BULK_TRANSFER_SESSION -> true
            ESTABLISH_SECURE_BULK_TRANSFER_SESSION -> true
            QUERY_CONFIRMATION_HASH -> true

            else -> false
        }
    }

    /**
     * Lists the 16 codes whose response carries no data. expectedMinimumResponseSize returns 0 for
     * exactly these before it checks its own table. The test compares enum constants one by one,
     * so a new code counts as empty only when it is added to this chain.
     */
    fun isExpectingEmptyResponse(): Boolean {
        return (this == BLE_PING) || (this == START_FIRMWARE_UPDATE) || (this == SOFT_REBOOT)
                || (this == FACTORY_RESET) || (this == CLEAR_PAIRING) || (this == CLEAR_ERROR_LOGS) || (this == CLEAR_LOG) || (this == BULK_TRANSFER) || (this == SET_TELEMETRY_UPLINK_GAIN) || (this == SET_RTC_TIME)
                || (this == SET_SILENT_MODE) || (this == SET_BATTERY_SAVER_MODE) || (this == REQUEST_BLE_CONNECTION_PARAM_UPDATE) || (this == ESTABLISH_SECURE_BULK_TRANSFER_SESSION)
                || (this == TERMINATE_TUNNEL_SESSION) || (this == SET_WAIT_INDICATION)
    }

    /**
     * True for the four handshake and bond-confirmation codes. Each of them also has a size branch
     * in expectedMinimumResponseSize: 16 for INIT_P2P_HANDSHAKE and 1 for the other three.
     */
    fun isP2PAuthenticationRelated(): Boolean {
        return when (this) {
            INIT_P2P_HANDSHAKE -> true
            P2P_HANDSHAKE -> true
            CONFIRM_PREVIOUS_BOND_STATE -> true
            QUERY_BUTTON_SEQUENCE -> true

            else -> false
        }
    }

    /**
     * Only TUNNEL_TRANSFER and FAST_TELEMETRY_TUNNEL count here. TERMINATE_TUNNEL_SESSION is not
     * included; it is grouped with the empty-response codes instead.
     */
    fun isTunnelRelated(): Boolean {
        return this == TUNNEL_TRANSFER || this == FAST_TELEMETRY_TUNNEL
    }

    /**
     * Returns 1.3.0 for the seven codes from FAST_TELEMETRY_REQUEST to FAST_TELEMETRY_TUNNEL
     * (0x500 to 0x506) and for QUERY_IPG_LOG. Every other code falls through to 0.1.0. Each call
     * builds a new IBProtocolVersion.
     */
    fun minimumProtocolVersion(): IBProtocolVersion {
        when (this) {
            FAST_TELEMETRY_REQUEST -> return IBProtocolVersion(1, 3, 0)
            FAST_TELEMETRY_SURROGATE_REQUEST -> return IBProtocolVersion(1, 3, 0)
            MULTIPROTOCOL_PING -> return IBProtocolVersion(1, 3, 0)
            MULTIPROTOCOL_THERAPY_OFF -> return IBProtocolVersion(1, 3, 0)
            FAST_TELEMETRY_PING -> return IBProtocolVersion(1, 3, 0)
            FAST_TELEMETRY_THERAPY_OFF -> return IBProtocolVersion(1, 3, 0)
            FAST_TELEMETRY_TUNNEL -> return IBProtocolVersion(1, 3, 0)
            QUERY_IPG_LOG -> return IBProtocolVersion(1, 3, 0)

            else -> return IBProtocolVersion(0, 1, 0)
        }
    }
}
