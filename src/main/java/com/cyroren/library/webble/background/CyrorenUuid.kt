/*
 * Holds the UUID strings for the V2_2 protocol: one advertised service identifier, plus a GATT
 * service and three characteristics that share one suffix.
 */
package com.cyroren.library.webble.background

internal object CyrorenUuid {

    object V2_2 {
        const val SERVICE_ADVERTISING_UUID = "0000FD77-0000-1000-8000-00805F9B34FB"
        const val SERVICE_UUID = "00000000-0000-5749-5448-494E47530000"
        const val CHARACTERISTIC_TLS_CONNECTION = "00000005-0000-5749-5448-494E47530000"
        const val CHARACTERISTIC_FLAGS = "00000008-0000-5749-5448-494E47530000"
        const val CHARACTERISTIC_SEMAPHORE = "00000007-0000-5749-5448-494E47530000"
    }
}
