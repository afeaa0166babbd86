/*
 * Connects to a BLE device's GATT server from a coroutine, turning the callback-based connect into
 * a suspending call. openGatt installs a connection-state listener on a CoroutineGatt and starts
 * the LE connection with that object as the callback. It then suspends on the main thread until
 * the listener resumes it with a connected gatt or a GattException, or until the timeout cancels
 * it. openGattWithRetry repeats this a bounded number of times.
 */
package com.cyroren.library.webble.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.cyroren.library.webble.WebBluetooth
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Returns the CoroutineGatt only after its gatt field is set by a successful connect; failure,
 * timeout and cancellation all surface as exceptions.
 */
suspend fun BluetoothDevice.openGatt(context: Context): CoroutineGatt {
    return CoroutineGatt().let { coroutineGatt ->
        withContext(Dispatchers.Main) {
            withTimeout(TIMEOUT_BLE_CONNECT_MS) {
                suspendCancellableCoroutine { continuation ->
                    coroutineGatt.onConnectionStateChangeListener = { gatt, status, newState ->
                        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                            gatt.disconnect()
                            gatt.close()
                            coroutineGatt.onConnectionStateChangeListener = null
                            // A disconnected state ends the attempt and closes the client so its
                            // handle is released.
                            continuation.resumeWithException(GattException("Gatt connection failed : state disconnected"))
                        }
                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            // Clearing the listener means later state changes no longer reach this
                            // finished continuation.
                            coroutineGatt.onConnectionStateChangeListener = null
                            if (status != BluetoothGatt.GATT_SUCCESS) {
                                gatt.disconnect()
                                gatt.close()
                                continuation.resumeWithException(GattException("Gatt connection failed with status $status"))
                            } else {
                                coroutineGatt.gatt = gatt
                                continuation.resume(Unit)
                            }
                        }
                    }
                    val openedGatt = startOpenGatt(context, coroutineGatt)
                    // Runs when the 60 s timeout fires or the caller cancels, releasing the
                    // half-open connection; openedGatt can be null if connectGatt returned null.
                    continuation.invokeOnCancellation {
                        coroutineGatt.onConnectionStateChangeListener = null
                        openedGatt?.disconnect()
                        openedGatt?.close()
                    }
                }
            }
        }
        coroutineGatt
    }
}

@Throws(GattException::class)
suspend fun BluetoothDevice.openGattWithRetry(context: Context): CoroutineGatt {
    // Iterations 0, 1 and 2: a success returns at once, and each failure, including a timeout, is
    // logged before the next attempt.
    repeat(RETRY_TIMES) { iteration ->
        try {
            return openGatt(context)
        } catch (t: Throwable) {
            WebBluetooth.logger?.error(javaClass.name, "gatt connection failed (iteration : $iteration)", t)
        }
    }
    // Reached only after all three attempts have failed.
    throw GattException("Gatt connection failed $RETRY_TIMES times...")
}

private fun BluetoothDevice.startOpenGatt(context: Context, gattCallback: BluetoothGattCallback): BluetoothGatt? {
    // Passing false for autoConnect requests a direct connection, and TRANSPORT_LE forces the LE
    // transport.
    return connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
}

private const val TIMEOUT_BLE_CONNECT_MS = 60_000L

private const val TIMEOUT_BLE_ACTION_MS = 30_000L

private const val RETRY_TIMES = 3
