// Stand-in for the demo remote: a BLE remote with a demo remote's name that advertises the demo
// service through Robolectric's Bluetooth LE scanner, its button status in the service data (the
// low two bits of the first byte: 1 the remote timed out, 2 its pairing button was pressed, 3 it
// asks to pair). It serves no GATT: demo pairing reads the advertisements only.
package remote.standin

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice

class StandInDemoRemote(macAddress: String = "00:11:22:33:44:66") {
    val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(macAddress).also {
        Shadow.extract<ShadowBluetoothDevice>(it).setName("Inspire REM000002")
    }

    /** Shows up in the phone's running BLE scans with the button [status]. */
    fun advertise(context: Context, status: Int) {
        val uuid = UUID.fromString("978232a8-f3ad-11ea-adc1-0242ac120002")
        val uuidBytes = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        // One advertising field: length, type 0x21 (service data, 128-bit UUID), the UUID, the status.
        val record = ScanRecord.parseFromBytes(byteArrayOf(18, 0x21) + uuidBytes + byteArrayOf(status.toByte()))
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter.bluetoothLeScanner).scanCallbacks.toList().forEach { callback: ScanCallback ->
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ScanResult(device, record, -48, 0L))
        }
    }
}
