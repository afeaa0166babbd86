/*
 * Wraps a Bluetooth device to open a GATT connection, confirm a specific service is present, read
 * its characteristics to decide whether a sync is supported and requested, and run that sync over
 * a command characteristic. connect must run first, because every other suspend method returns
 * false while the gatt field is null. The connection-state listener clears that field when the
 * link drops, so isConnected follows the live state. sync turns on notifications, fetches an SNI
 * within a timeout, builds a bootstrap URL from it, runs synchronize, then stops notifications and
 * maps the return code to a boolean.
 */
package com.cyroren.library.webble.background

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.cyroren.library.webble.WebBluetooth
import com.cyroren.library.webble.bluetooth.CoroutineGatt
import com.cyroren.library.webble.bluetooth.openGattWithRetry
import kotlinx.coroutines.withTimeout

class CyrorenDevice(private val bluetoothDevice: BluetoothDevice) {
    internal var gatt: CoroutineGatt? = null
    /**
     * Usable payload size, starting at PHONE_MTU until connect replaces it with the negotiated MTU
     * minus the header.
     */
    private var mtu = PHONE_MTU


    /**
     * first{} throws NoSuchElementException if the service or characteristic is absent.
     */
    suspend fun canSync(): Boolean {
        val gatt = gatt ?: return false

        val cyrorenService =
            gatt.getServices().first { it.uuid.toString().uppercase() == "00000000-0000-5749-5448-494E47530000" }
        val cyrorenFeatureCharacteristic = cyrorenService.characteristics.first {
            it.uuid.toString().uppercase() == "00000007-0000-5749-5448-494E47530000"
        }

        val features: ByteArray = gatt.read(cyrorenFeatureCharacteristic)
        // An empty read yields false rather than an index error.
        val canSync = features.isNotEmpty() && features[0] == 1.toByte()

        return canSync
    }

    suspend fun connect(context: Context) {
        val gatt = bluetoothDevice.openGattWithRetry(context)

        // Any state other than connected closes the handle and clears the field, so later calls
        // return false.
        gatt.onConnectionStateChangeListener = { _gatt, _, newState ->
            if (newState != BluetoothProfile.STATE_CONNECTED) {
                _gatt.close()
                this.gatt = null
            }
        }

        // For example, a negotiated MTU of 512 leaves 509.
        this.mtu = gatt.requestMtu(PHONE_MTU) - BLE_HEADER

        val cyrorenService = gatt.getServices().firstOrNull {
            it.uuid.toString().uppercase() == "00000000-0000-5749-5448-494E47530000"
        }
        if (cyrorenService == null) {
            gatt.disconnect()
            throw IllegalArgumentException("$bluetoothDevice is not a Cyroren Device !")
        }

        // The field is set only after the service check passes, so a device without the Cyroren
        // service never counts as connected.
        this.gatt = gatt
    }

    fun disconnect() {
        gatt?.disconnect()
    }

    fun isConnected(): Boolean {
        return gatt != null
    }

    suspend fun shouldSync(): Boolean {
        val gatt = gatt ?: return false

        val serviceData = gatt.getServices().first {
            it.uuid.toString().uppercase() == "00000000-0000-5749-5448-494E47530000"
        }.characteristics.first {
            it.uuid.toString().uppercase() == "00000008-0000-5749-5448-494E47530000"
        }.let { gatt.read(it) }
            .let { CyrorenServiceDataParser().parse(it) }

        // Only the first BitField extension is used, and the result is false when there is none.
        return serviceData.extensions
            .filterIsInstance<CyrorenServiceDataExtension.BitField>()
            .firstOrNull()?.isSyncRequested ?: false
    }

    suspend fun sync(context: Context): Boolean {
        val gatt = gatt ?: return false

        val cmdCharacteristic = gatt.getServices().first {
            it.uuid.toString().uppercase() == "00000000-0000-5749-5448-494E47530000"
        }.characteristics.first {
            it.uuid.toString().uppercase() == "00000005-0000-5749-5448-494E47530000"
        }

        gatt.startNotification(cmdCharacteristic)

        val sni = withTimeout(TIMEOUT_GET_SNI_MS) {
            getSni(gatt, cmdCharacteristic)
        }
        // the server host is the part of the SNI host after the first "-"
        val bootstrapServer = "wss://${sni.host.split("-")[1]}/wpps"

        val returnCode = gatt.synchronize(
            context,
            cmdCharacteristic,
            bootstrapServer, sni.bytes
        )

        // A failure here is only logged, so the sync result is still returned.
        try {
            gatt.stopNotification(cmdCharacteristic)
        } catch (ex: Throwable) {
            WebBluetooth.logger?.error(
                this::class.java.simpleName,
                "failed to stop notification, but continue anyway",
                ex
            )
        }

        // Any of the three 200x codes counts as success.
        return returnCode in listOf(
            RETURN_STATUS_SUCCESS,
            RETURN_STATUS_BOOTSTRAP_SUCCESS,
            RETURN_STATUS_REDIRECT_SUCCESS
        )
    }

    companion object {
        private const val PHONE_MTU = 512
        private const val BLE_HEADER = 3

        private const val RETURN_STATUS_SUCCESS = 2000
        private const val RETURN_STATUS_BOOTSTRAP_SUCCESS = 2001
        private const val RETURN_STATUS_REDIRECT_SUCCESS = 2002


        private const val TIMEOUT_GET_SNI_MS = 5_000L

    }
}
