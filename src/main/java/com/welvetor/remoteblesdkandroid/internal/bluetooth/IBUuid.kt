package com.welvetor.remoteblesdkandroid.internal.bluetooth

import java.util.UUID

/**
 * The GATT service and characteristics of the Inspire bridge on a remote: requests are written to
 * SYNC_REQUEST, responses come back as notifications or indications, and ASYNC_UPDATES carries
 * unasked indications.
 */
internal enum class IBUuid(private val value: String) {
    INSPIRE_BRIDGE_SERVICE("6e400001-b5a3-f393-e0a9-e50e24dc0001"),
    SYNC_REQUEST_CHARACTERISTIC("6e400002-b5a3-f393-e0a9-e50e24dc0001"),
    SYNC_RESPONSE_NOTIFY_CHARACTERISTIC("6e400003-b5a3-f393-e0a9-e50e24dc0001"),
    SYNC_RESPONSE_INDICATE_CHARACTERISTIC("6e400004-b5a3-f393-e0a9-e50e24dc0001"),
    ASYNC_UPDATES_CHARACTERISTIC("6e400005-b5a3-f393-e0a9-e50e24dc0001"),
    CLIENT_CHARACTERISTIC_CONFIGURATION_DESCRIPTOR("00002902-0000-1000-8000-00805f9b34fb");

    fun wrap(): UUID = UUID.fromString(value)
}
