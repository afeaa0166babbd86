/*
 * Turns a raw response payload into a typed response object, using a fixed byte layout chosen by
 * the message code. parse makes its checks in a set order: codes that expect no payload give Empty
 * before the payload is looked at, payloads shorter than the code's minimum size give Invalid, and
 * only then are fields read at fixed offsets. Multi-byte integers are put together low byte first.
 * Enum-coded bytes are matched against each enum's values, and thirtyOneBitTwosComplement decodes
 * signed 31-bit fields. Codes or values that cannot be mapped end in Invalid, often after an error
 * log through Timber.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.toHexString
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt16AsInt
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedInt
import com.welvetor.remoteblesdkandroid.internal.extensions.toUnsignedLong
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageCode.*
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDeviceIdentifier
import com.welvetor.remoteblesdkandroid.internal.security.FinishDerivedSession
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshakeOpCode
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshakeOpCode.FINISH_DERIVED_SESSION
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshakeOpCode.RESPONDER_KEY_UPDATED
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshakeOpCode.SESSION_INITIATED
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshakeOpCode.SESSION_REJECTED
import com.welvetor.remoteblesdkandroid.internal.security.P2PHandshakeOpCode.UPDATE_INITIATOR_REFRESH_KEY
import com.welvetor.remoteblesdkandroid.internal.security.ResponderKeyUpdated
import com.welvetor.remoteblesdkandroid.internal.security.SessionInitiated
import com.welvetor.remoteblesdkandroid.internal.security.SessionRejected
import com.welvetor.remoteblesdkandroid.internal.security.UpdateInitiatorRefreshKey
import java.math.BigInteger
import kotlin.experimental.and
import timber.log.Timber

/**
 * Holds no state, so one instance can parse any number of payloads and the result depends only on
 * the two arguments.
 */
internal class IBResponseParser : ResponseParser {

    override fun parse(responsePayload: ByteArray, messageCode: IBMessageCode): IBResponseDetails {
        return when {
            // Checked before the size test, so an expected-empty code gives Empty even when bytes
            // arrive, and the payload is never read.
            messageCode.isExpectingEmptyResponse() -> {
                Empty
            }
            // The per-code branches below read fixed indexes with no further length checks of
            // their own, except INIT_P2P_HANDSHAKE and FAST_TELEMETRY_TUNNEL. They depend on this
            // minimum being large enough for every index they touch.
            responsePayload.size < messageCode.expectedMinimumResponseSize() -> {
                Invalid
            }
            else -> {
                // Inside run, this is the payload, so every this[i] below is a payload byte and
                // copies are taken from the payload.
                responsePayload.run {
                    when (messageCode) {
                        GET_REMOTE_BATTERY_STATUS -> {
                            // Byte 0 picks the status, and UNDEFINED is used when no value
                            // matches. The remaining bytes are reversed into big-endian order for
                            // BigInteger, which reads them as a signed two's-complement number.
                            // For example, trailing bytes 0x34 0x12 become 0x1234 = 4660, and a
                            // single trailing 0xFF becomes -1. toInt keeps the low 32 bits.
                            RemoteBatteryState(
                                RemoteBatteryStatusInternal.values().firstOrNull {
                                    it.value == this[0].toUnsignedInt()
                                } ?: RemoteBatteryStatusInternal.UNDEFINED,
                                this.copyOfRange(1, this.size)
                                    .reversedArray()
                                    .let { BigInteger(it) }
                                    .toInt()
                            )
                        }
                        QUERY_ERROR_LOGS -> {
                            // Any non-zero first byte counts as true. The rest of the payload is
                            // passed on as an independent copy.
                            ErrorLog(
                                this[0].toUnsignedInt() != 0,
                                this.copyOfRange(1, this.size)
                            )
                        }
                        QUERY_EVENT_LOGS -> {
                            // The first value is 16 bits from bytes 0–1 and the second is 32 bits
                            // from bytes 2–5, both low byte first. For example, bytes 0x10 0x00
                            // give 16. Everything from byte 6 onward is copied as the log data.
                            EventLogs(this[0].toUnsignedInt() + (this[1].toUnsignedInt() shl 8),
                            this[2].toUnsignedLong() + (this[3].toUnsignedLong() shl 8) + (this[4].toUnsignedLong() shl 16) + (this[5].toUnsignedLong() shl 24),
                            this.copyOfRange(6, this.size)
                            )
                        }
                        QUERY_LOG_SUMMARY -> {
                            // Four fields of 4, 5, 4 and 5 bytes, taking bytes 0–17, each
                            // assembled low byte first into a Long. The 5-byte fields go up to 40
                            // bits, which is why Long is used rather than Int.
                            LogSummary(
                                this[0].toUnsignedLong() + (this[1].toUnsignedLong() shl 8) + (this[2].toUnsignedLong() shl 16) + (this[3].toUnsignedLong() shl 24),
                                this[4].toUnsignedLong() + (this[5].toUnsignedLong() shl 8) + (this[6].toUnsignedLong() shl 16) + (this[7].toUnsignedLong() shl 24) + (this[8].toUnsignedLong() shl 32),
                                this[9].toUnsignedLong() + (this[10].toUnsignedLong() shl 8) + (this[11].toUnsignedLong() shl 16) + (this[12].toUnsignedLong() shl 24),
                                this[13].toUnsignedLong() + (this[14].toUnsignedLong() shl 8) + (this[15].toUnsignedLong() shl 16) + (this[16].toUnsignedLong() shl 24) + (this[17].toUnsignedLong() shl 32)
                            )
                        }
                        GET_EXTENDED_STATUS -> {
                            // Bytes 0–3 and 4–7 are plain 32-bit little-endian values. Each of the
                            // three 4-byte groups at 8, 12 and 16 has a flag in the top bit of its
                            // last byte: the flag is true when that bit is clear. The other 31
                            // bits are reordered to big-endian and sign-extended. For example,
                            // group bytes FF FF FF 7F give -1 with the flag true, and 01 00 00 80
                            // give 1 with the flag false. A new array is built for each call
                            // because thirtyOneBitTwosComplement writes into its argument.
                            ExtendedRemoteStatus(
                                this[0].toUnsignedLong() + (this[1].toUnsignedLong() shl 8) + (this[2].toUnsignedLong() shl 16) + (this[3].toUnsignedLong() shl 24),
                                this[4].toUnsignedLong() + (this[5].toUnsignedLong() shl 8) + (this[6].toUnsignedLong() shl 16) + (this[7].toUnsignedLong() shl 24),
                                thirtyOneBitTwosComplement(byteArrayOf((this[11] and 0x7F).toByte(), this[10], this[9], this[8])),
                                this[11].toUnsignedLong() and 0x80L == 0L,
                                thirtyOneBitTwosComplement(byteArrayOf((this[15] and 0x7F).toByte(), this[14], this[13], this[12])),
                                this[15].toUnsignedLong() and 0x80L == 0L,
                                thirtyOneBitTwosComplement(byteArrayOf((this[19] and 0x7F).toByte(), this[18], this[17], this[16])),
                                this[19].toUnsignedLong() and 0x80L == 0L
                            )
                        }
                        QUERY_TELEMETRY_STRENGTH -> {
                            // The whole payload is read as one signed little-endian number, so its
                            // length sets the width. For example, a single byte 0xC4 gives -60,
                            // and bytes C4 00 give 196.
                            TelemetryStrength(
                                this.reversedArray()
                                    .let { BigInteger(it) }
                                    .toInt()
                            )
                        }
                        QUERY_VERSION_INFO -> {
                            // Bytes 0–2 and 7–9 are single unsigned bytes. Bytes 3–6 form a 32-bit
                            // little-endian value held in a Long.
                            FirmwareVersionInfo(
                                this[0].toUnsignedInt(),
                                this[1].toUnsignedInt(),
                                this[2].toUnsignedInt(),
                                this[3].toUnsignedLong() + (this[4].toUnsignedLong() shl 8) + (this[5].toUnsignedLong() shl 16) + (this[6].toUnsignedLong() shl 24),
                                this[7].toUnsignedInt(),
                                this[8].toUnsignedInt(),
                                this[9].toUnsignedInt()
                            )
                        }
                        QUERY_SERIAL_NUMBER -> {
                            // Bytes 0–3 give the serial as a 32-bit little-endian Long. Bytes 4–7
                            // give a second 32-bit value that is compared with each
                            // GlobalDeviceType value, and INVALID is used when none matches.
                            SerialNumber(
                                this[0].toUnsignedLong() + (this[1].toUnsignedLong() shl 8) + (this[2].toUnsignedLong() shl 16) + (this[3].toUnsignedLong() shl 24),
                                GlobalDeviceType.values().firstOrNull {
                                    it.value == this[4].toUnsignedLong() + (this[5].toUnsignedLong() shl 8) +
                                        (this[6].toUnsignedLong() shl 16) + (this[7].toUnsignedLong() shl 24)
                                } ?: GlobalDeviceType.INVALID
                            )
                        }
                        READ_FILE -> {
                            // Bytes 0–1 give a 16-bit little-endian number. The file contents are
                            // a copy of everything after them, so a payload of exactly two bytes
                            // gives empty contents.
                            StoredFile(
                                this[0].toUnsignedInt() + (this[1].toUnsignedInt() shl 8),
                                this.copyOfRange(2, this.size)
                            )
                        }
                        QUERY_RTC_TIME -> {
                            // Bytes 0–6 are passed in order as seven separate unsigned single-byte
                            // fields, with nothing combined or range-checked.
                            RtcTime(
                                this[0].toUnsignedInt(),
                                this[1].toUnsignedInt(),
                                this[2].toUnsignedInt(),
                                this[3].toUnsignedInt(),
                                this[4].toUnsignedInt(),
                                this[5].toUnsignedInt(),
                                this[6].toUnsignedInt()
                            )
                        }
                        QUERY_IPG_LOG -> {
                            // Three 16-bit little-endian fields come from bytes 0–1, 2–3 and 4–5.
                            // drop(6) gives a list of the remaining bytes, which is turned back
                            // into an array for the entry data.
                            IpgLogEntryData(
                                this[0].toUnsignedInt() + (this[1].toUnsignedInt() shl 8),
                                this[2].toUnsignedInt() + (this[3].toUnsignedInt() shl 8),
                                this[4].toUnsignedInt() + (this[5].toUnsignedInt() shl 8),
                                this.drop(6).toByteArray()
                            )
                        }
                        P2P_HANDSHAKE -> {
                            // Byte 0 is the handshake op code. An unknown code makes the lookup
                            // null, so the let block is skipped and the result is null. That null
                            // is logged and turned into Invalid below.
                            val responseOpCode = P2PHandshakeOpCode.values().firstOrNull {
                                it.value == this[0].toUnsignedInt()
                            }?.let {
                                // Read for every recognised op code, including the ones whose
                                // response does not carry it, so bytes 1–2 must exist once byte 0
                                // matches. The session id is 16 bits, low byte first.
                                val sessionId = this[1].toUnsignedInt() + (this[2].toUnsignedInt() shl 8)

                                when (it) {
                                    // takeLast(size - 3) keeps exactly the bytes from index 3
                                    // onward, which are everything after the op code and session
                                    // id. For a 35-byte payload, that is the last 32 bytes.
                                    FINISH_DERIVED_SESSION ->
                                        P2PHandshakeResponse(
                                            FinishDerivedSession(
                                            sessionId,
                                            this.takeLast(this.size - 3).toByteArray()
                                        ))
                                    UPDATE_INITIATOR_REFRESH_KEY -> {
                                        P2PHandshakeResponse(
                                            UpdateInitiatorRefreshKey(
                                            sessionId,
                                            this.takeLast(this.size - 3).toByteArray()
                                        ) )

                                    }
                                    // These three op codes are returned with no fields, so any
                                    // bytes after the op code are ignored.
                                    SESSION_INITIATED -> {
                                        P2PHandshakeResponse(
                                            com.welvetor.remoteblesdkandroid.internal.security.SessionInitiated())
                                    }
                                    RESPONDER_KEY_UPDATED -> {
                                        P2PHandshakeResponse(
                                            com.welvetor.remoteblesdkandroid.internal.security.ResponderKeyUpdated())
                                    }
                                    SESSION_REJECTED -> {
                                        P2PHandshakeResponse(SessionRejected())
                                    }
                                    else -> {
                                        Timber.e("Unexpected $it while parsing response for P2P handshake")
                                        Invalid
                                    }
                                }
                            }

                            // Fires only when byte 0 matched no op code. The whole payload is
                            // logged in hex.
                            if (responseOpCode == null) {
                                Timber.e(
                                    "Cannot parse op code for P2P handshake".plus(": ".plus(this.toHexString()))
                                )
                            }

                            responseOpCode ?: Invalid
                        }
                        INIT_P2P_HANDSHAKE -> {
                            // Only a payload of exactly 16 bytes is accepted. It is passed on as
                            // the same array, not a copy, and any other size gives Invalid without
                            // a log.
                            if (responsePayload.size == 16) InitP2PHandshakeResponse(
                                responsePayload
                            ) else { Invalid }
                        }
                        CONFIRM_PREVIOUS_BOND_STATE -> {
                            // True only when byte 0 is exactly 0x01. Any other value, including
                            // 0x02 or 0xFF, gives false.
                            ConfirmPreviousBondStateResponse(
                                this[0].toUnsignedInt() == 0x01
                            )
                        }
                        QUERY_BUTTON_SEQUENCE -> {
                            // Uses the same rule as the bond-state reply: true only for 0x01,
                            // false for every other byte value.
                            QueryButtonSequenceResponse(
                                this[0].toUnsignedInt() == 0x01
                            )
                        }
                        INIT_SECURE_BULK_TRANSFER_SESSION -> {
                            // Fixed slices of 16, 156, 152 and 64 bytes end at offset 388. The
                            // payload must hold at least 388 bytes, and any bytes after that are
                            // ignored.
                            SecureBulkTransferSessionDetails(
                                nonce = this.copyOfRange(0, 16),
                                intermediateCertificate = this.copyOfRange(16, 172),
                                deviceCertificate = this.copyOfRange(172, 324),
                                signature = this.copyOfRange(324, 388)
                            )
                        }
                        QUERY_CONFIRMATION_HASH -> {
                            // A 32-byte hash is followed by a 64-byte signature, so 96 bytes are
                            // read and any extra bytes are ignored.
                            QueryConfirmationHashResponse(
                                confirmationHash = this.copyOfRange(0, 32),
                                signature = this.copyOfRange(32, 96)
                            )
                        }
                        TUNNEL_TRANSFER -> {
                            // Passed through unparsed as the same array. Decoding is left to
                            // whatever handles the tunnel response.
                            TunnelTransferResponse(responsePayload)
                        }
                        PING_GENERATOR -> {
                            // A byte with its top bit set means no reading and gives null.
                            // Otherwise the low 7 bits are the value, so 0x45 gives 69 and 0x85
                            // gives null.
                            IBResponseShortUplink(
                                telemetryRssi = if (this[0].toUnsignedInt().shr(7) == 1) null else this[0].toUnsignedInt() and 0x7F,
                                telemetryNoiseFloor = if (this[1].toUnsignedInt().shr(7) == 1) null else this[1].toUnsignedInt() and 0x7F,
                                generatorBatteryStatus = IBGeneratorBatteryStatus.values().firstOrNull {
                                    it.value == this[3]
                                },
                                generatorTherapyStatus = IBGeneratorTherapyStatus.values().firstOrNull {
                                    it.value == this[2]
                                }
                            )
                        }
                        MULTIPROTOCOL_PING -> {
                            // Byte 0 is the telemetry mode, and an unknown mode gives Invalid
                            // without a log.
                            val telemetryMode = IBTelemetryMode.values().firstOrNull {
                                it.value == this[0].toUnsignedInt()
                            }

                            if (telemetryMode == null) {
                                Invalid
                            } else {
                                // Byte 3 is checked before byte 2. An unknown code in either byte
                                // gives Invalid, again without a log.
                                val secondaryResponseStatusCode =
                                    IBResponseStatusCode.values().firstOrNull {
                                        it.value == this[3].toUnsignedInt()
                                    }

                                if (secondaryResponseStatusCode == null) {
                                    Invalid
                                } else {
                                    val primaryResponseStatusCode =
                                        IBResponseStatusCode.values().find {
                                            it.value == this[2].toUnsignedInt()
                                        }

                                    if (primaryResponseStatusCode == null) {
                                        Invalid
                                    } else {
                                        // Byte 1 gives the RSSI, byte 4 the legacy noise floor and
                                        // byte 5 the fast noise floor, each using the top-bit null
                                        // rule. Bytes 6–10 are read only in FAST mode. There, byte
                                        // 6 gives the response code, with INVALID when unmatched,
                                        // and bytes 7–10 give a 32-bit little-endian protocol
                                        // version. In other modes both fields are null.
                                        MultiprotocolPingResponse(
                                            telemetryMode = telemetryMode,
                                            telemetryRssi = if (this[1].toUnsignedInt()
                                                    .shr(7) == 1
                                            ) null else this[1].toUnsignedInt() and 0x7F,
                                            legacyTelemetryStatusCode = primaryResponseStatusCode,
                                            fastTelemetryStatusCode = secondaryResponseStatusCode,
                                            legacyTelemetryNoiseFloor = if (this[4].toUnsignedInt()
                                                    .shr(7) == 1
                                            ) null else this[4].toUnsignedInt() and 0x7F,
                                            fastTelemetryNoiseFloor = if (this[5].toUnsignedInt()
                                                    .shr(7) == 1
                                            ) null else this[5].toUnsignedInt() and 0x7F,
                                            fastTelemetryResponseCode = if (telemetryMode != IBTelemetryMode.FAST) null else IBFTResponseCode.values()
                                                .find { it.value == this[6].toUnsignedInt() }
                                                ?: IBFTResponseCode.INVALID,
                                            fastTelemetryProtocolVersion = if (telemetryMode != IBTelemetryMode.FAST) null else
                                                this[7].toUnsignedLong() + (this[8].toUnsignedLong() shl 8) + (this[9].toUnsignedLong() shl 16) + (this[10].toUnsignedLong() shl 24)
                                        )
                                    }
                                }
                            }
                        }
                        FAST_TELEMETRY_TUNNEL -> {
                            when {
                                // The only length check in this branch. Bytes 0–11 are read below,
                                // and the inner message starts at byte 12.
                                responsePayload.size < 11 -> {
                                    Timber.e("The IBResponseFastTelemetryTunnel response payload count is not correct")
                                    Invalid
                                }
                                else -> {
                                    // Byte 2 gives the transport status. If it is unknown, the raw
                                    // value is logged and the branch returns Invalid before any
                                    // device identifiers are parsed.
                                    val transportStatusCode =
                                        TunnelTransportStatusCode.values().find {
                                            it.value == this[2].toUnsignedInt()
                                        }

                                    if (transportStatusCode == null) {
                                        Timber.e("Failed to parse tunnel transport status code")
                                        Timber.e("Received ".plus(this[2].toUnsignedInt()))

                                        Invalid
                                    } else {
                                        // Bytes 3–4 identify the device reporting the status.
                                        // Bytes 6–7 and 8–9 below give the inner message's source
                                        // and destination. Each is parsed from a new two-byte
                                        // array, and a null result means the bytes did not form an
                                        // identifier.
                                        val statusDevice = ISDeviceIdentifier.fromShortByteArray(
                                            byteArrayOf(
                                                this[3],
                                                this[4]
                                            )
                                        )
                                        val innerMessageSource = ISDeviceIdentifier.fromShortByteArray(
                                            byteArrayOf(
                                                this[6],
                                                this[7]
                                            )
                                        )
                                        val innerMessageDestination =
                                            ISDeviceIdentifier.fromShortByteArray(
                                                byteArrayOf(
                                                    this[8],
                                                    this[9]
                                                )
                                            )

                                        // Byte 5 is handed over raw as the inner transport
                                        // configuration.
                                        val config = FTInnerTunnelTransportConfig(this[5])
                                        // Bytes 10–11 are read as an unsigned 16-bit value, low
                                        // byte first. For example, 0x20 0x01 gives 288. The value
                                        // is passed on as fastTelemetryMessageLength.
                                        val statusCode = byteArrayOf(
                                            this[10],
                                            this[11]
                                        ).toUInt16AsInt(Endianness.LITTLE)
                                        // Every byte from 12 onward is taken, with no check
                                        // against the length read from bytes 10–11.
                                        val innerPayload = this.drop(12).toByteArray()

                                        // All three identifiers are parsed before this check, so
                                        // one log shows every field, including those that did
                                        // parse. A single failure is enough to give Invalid.
                                        if (statusDevice == null || innerMessageSource == null || innerMessageDestination == null) {
                                            Timber.e("Failed to parse a device identifier field")
                                            Timber.e("Status device: ".plus(statusDevice))
                                            Timber.e(
                                                "Inner message source: ".plus(
                                                    innerMessageSource
                                                )
                                            )
                                            Timber.e(
                                                "Inner message destination: ".plus(
                                                    innerMessageDestination
                                                )
                                            )

                                            Invalid
                                        } else {
                                            // Byte 0 gives the RSSI and byte 1 the noise floor,
                                            // with the same rule: top bit set gives null,
                                            // otherwise the low 7 bits.
                                            FastTelemetryTunnelResponse(
                                                fastTelemetryRssi = if (this[0].toUnsignedInt()
                                                        .shr(7) == 1
                                                ) null else this[0].toUnsignedInt() and 0x7F,
                                                fastTelemetryNoiseFloor = if (this[1].toUnsignedInt()
                                                        .shr(7) == 1
                                                ) null else this[1].toUnsignedInt() and 0x7F,
                                                tunnelTransportStatusCode = transportStatusCode,
                                                tunnelTransportStatusDeviceIdentifier = statusDevice,
                                                innerTunnelTransportConfiguration = config,
                                                innerTunnelSourceDeviceIdentifier = innerMessageSource,
                                                innerTunnelDestinationDeviceIdentifier = innerMessageDestination,
                                                fastTelemetryMessageLength = statusCode,
                                                fastTelemetryMessage = innerPayload
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any message code without its own case above ends here, with its
                            // payload logged in hex.
                            val hex = this.toHexString()
                            Timber.e("Cannot parse $messageCode, payload: $hex")

                            Invalid
                        }
                    }
                }
            }
        }
    }

}
