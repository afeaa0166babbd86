/*
 * Suspends until Android reports the device as bonded or unbonded. It throws
 * BondingFailedException on a negative outcome, and withTimeout throws a cancellation exception
 * after 60 seconds.
 */
package com.cyroren.library.webble.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

private const val TIMEOUT_BONDING_MS = 60_000L

suspend fun BluetoothDevice.bond(context: Context) {
    val hasBonded = withTimeout(TIMEOUT_BONDING_MS) {
        suspendCancellableCoroutine<Boolean> { continuation ->
            val receiver = BondingBroadcastReceiver(this@bond) { receiver, success ->
                context.unregisterReceiver(receiver)
                continuation.resume(success)
            }
            // Cancellation, including the timeout, unregisters the receiver so it does not stay
            // registered after the wait ends.
            continuation.invokeOnCancellation {
                context.unregisterReceiver(receiver)
            }
            context.registerReceiver(
                receiver,
                IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            )
            // When createBond returns false, no broadcast is awaited; the receiver is removed, and
            // false leads to the exception below.
            if (!createBond()) {
                context.unregisterReceiver(receiver)
                continuation.resume(false)
            }
        }
    }

    if (!hasBonded) {
        throw BondingFailedException()
    }
}
