/*
 * Finds nearby Bluetooth devices in one of two ways. BLE peripherals advertising given service
 * UUIDs are found through the Nordic compat scanner. Classic or dual-mode devices whose names
 * match regexes are found through adapter discovery and ACTION_FOUND broadcasts. Each scan wraps a
 * callback API in suspendCancellableCoroutine under a 30-second withTimeout and stops scanning on
 * cancellation. runCatching turns a timeout or error into null. The scan methods do not check
 * permissions or location themselves; askPermissionIfNecessary and hasLocationEnabled are separate
 * calls.
 */
package com.cyroren.library.webble.model

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Context.BLUETOOTH_SERVICE
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.ParcelUuid
import androidx.core.content.ContextCompat
import com.cyroren.library.webble.WebBluetooth
import com.cyroren.library.webble.helper.requestPermissions
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

object BluetoothScanner {
    // Value is in milliseconds despite the name
    private const val TIMEOUT_SCAN_SECONDS = 30000L

    /**
     * Builds two filters per UUID: one matches the UUID in the advertised service list, the other
     * matches it as a service data key with any data. A malformed UUID string makes
     * ParcelUuid.fromString throw, which the scan methods' runCatching catches.
     */
    internal fun getFilter(service: String): List<ScanFilter> {
        return listOf(
            ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(service))
                .build(),
            ScanFilter.Builder()
                .setServiceData(ParcelUuid.fromString(service), null)
                .build(),
        )
    }

    /**
     * Android 12 and later ask for the scan and connect permissions; earlier versions ask only for
     * fine location.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * A report delay of 0 delivers each result as it arrives instead of in batches, and
     * setLegacy(false) also reports extended advertisements.
     */
    internal fun getScanSettings(): ScanSettings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .setLegacy(false)
        .setUseHardwareBatchingIfSupported(true)
        .setReportDelay(0L)
        .build()

    internal fun isNameCorresponding(device: BluetoothDevice, deviceNamesRegex: List<String>) =
        deviceNamesRegex.any {
            // A device with a null name never matches, and matches needs the whole name to fit, so
            // "Heart.*" matches "HeartRate" but "Rate" does not; an empty pattern list gives
            // false.
            Regex(it).matches(device.name ?: return@any false)
        }

    @SuppressLint("MissingPermission")
    suspend fun askPermissionIfNecessary(context: Context): Boolean {

        // Returns at once when all permissions are already granted, so no request is made.
        if (permissions.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }) {
            return true
        }


        val result = context.requestPermissions(permissions)

        // A null result map counts as not granted, so this returns false.
        return permissions.all {
            result?.get(it) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun hasLocationEnabled(context: Context): Boolean {
        // From Android 12 on, this returns true without asking LocationManager; earlier, either
        // GPS or network provider must be on, and a missing manager counts as off.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            return true
        }
        val manager = ContextCompat.getSystemService(context, LocationManager::class.java)
        val gpsEnabled = manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        val networkEnabled = manager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
        return gpsEnabled || networkEnabled
    }

    @SuppressLint("MissingPermission")
    suspend fun scanForBleDevice(service: List<String>) = BluetoothLeScannerCompat.getScanner().let { scanner ->
        runCatching {
            withTimeout(TIMEOUT_SCAN_SECONDS) {
                suspendCancellableCoroutine<ScanResult> { continuation ->
                    val filters = service.flatMap { getFilter(it) }.takeIf { it.isNotEmpty() }
                    val settings = getScanSettings()

                    val callback = object : ScanCallback() {
                        override fun onScanResult(callbackType: Int, result: ScanResult) {
                            WebBluetooth.logger?.debug(
                                "",
                                "device found: ${result.device.name} : ${result.device.address}"
                            )
                            // Stopping before resuming keeps later results from resuming the
                            // continuation a second time, which would throw.
                            scanner.stopScan(this)
                            continuation.resume(result)
                        }
                    }

                    // Timeout cancels the coroutine; the scan is stopped here and any error from
                    // stopScan is dropped.
                    continuation.invokeOnCancellation {
                        runCatching { scanner.stopScan(callback) }
                    }

                    // Started last so the cancellation handler is in place before any result
                    // arrives.
                    scanner.startScan(filters, settings, callback)
                }
            }
        }.getOrNull()
    }

    // Reports every result until the scan timeout elapses
    @SuppressLint("MissingPermission")
    suspend fun scanForBleDevices(
        service: List<String>,
        onScanResult: (ScanResult) -> Unit,
    ) {
        // The continuation is never resumed, so this only ends by timeout or caller cancellation;
        // runCatching swallows the timeout and the function returns Unit.
        BluetoothLeScannerCompat.getScanner().let { scanner ->
            runCatching {
                withTimeout(TIMEOUT_SCAN_SECONDS) {
                    suspendCancellableCoroutine<ScanResult> { continuation ->
                        val filters = service.flatMap { getFilter(it) }.takeIf { it.isNotEmpty() }
                        val settings = getScanSettings()

                        val callback = object : ScanCallback() {
                            override fun onScanResult(callbackType: Int, result: ScanResult) {
                                WebBluetooth.logger?.debug(
                                    "",
                                    "device found: ${result.device.name} : ${result.device.address}"
                                )
                                // Called for every report, so the same device can be passed more
                                // than once.
                                onScanResult(result)
                            }
                        }

                        continuation.invokeOnCancellation {
                            runCatching { scanner.stopScan(callback) }
                        }

                        scanner.startScan(filters, settings, callback)
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun scanForBluetoothDevice(
        context: Context,
        deviceNamesRegex: List<String>,
    ) = run {
        val bluetoothAdapter = (context.getSystemService(BLUETOOTH_SERVICE) as BluetoothManager)
            .adapter
        runCatching {
            withTimeout(TIMEOUT_SCAN_SECONDS) {
                // Resumes with the first matching device, or yields null after 30 seconds.
                suspendCancellableCoroutine<BluetoothDevice> { continuation ->
                    val receiver = RequestDeviceBroadCastReceiver { receiver, device, _ ->
                        WebBluetooth.logger?.debug(this.javaClass.simpleName, "device found: ${device.name} : ${device.address} : isBluetooth ${device.type == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.type == BluetoothDevice.DEVICE_TYPE_DUAL}")

                        val isBluetooth =
                            device.type == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.type == BluetoothDevice.DEVICE_TYPE_DUAL
                        // LE-only devices are skipped even if their name matches; the receiver is
                        // unregistered and discovery cancelled before resuming.
                        if (isBluetooth && isNameCorresponding(device, deviceNamesRegex)) {
                            context.unregisterReceiver(receiver)
                            bluetoothAdapter.cancelDiscovery()
                            continuation.resume(device)
                        }
                    }

                    // Runs only if no match resumed the continuation first, so the receiver is
                    // unregistered once.
                    continuation.invokeOnCancellation {
                        context.unregisterReceiver(receiver)
                        bluetoothAdapter.cancelDiscovery()
                    }

                    // Registered before discovery starts so no ACTION_FOUND broadcast is missed.
                    context.registerReceiver(
                        receiver,
                        IntentFilter(BluetoothDevice.ACTION_FOUND)
                    )

                    bluetoothAdapter.startDiscovery()
                }
            }
        }.getOrNull()
    }
}
