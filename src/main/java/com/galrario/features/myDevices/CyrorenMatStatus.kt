/*
 * Lists the mat's order, delivery and connection states, each paired with a string resource for
 * its label. Unknown carries 0, and updateDeviceSections hides cards with that status.
 */
package com.galrario.features.myDevices

import androidx.annotation.StringRes
import com.galrario.R
import app.io.serial.SerializableContract

enum class CyrorenMatStatus(@StringRes private val statusLabel: Int) : SerializableContract {
    AvailableForOrder(R.string.available),
    Ordered(R.string.ordered),
    Shipped(R.string.shipped),
    Delivered(R.string.delivered),
    Connected(R.string.connected),
    Disassociated(R.string.disassociated),
    Unknown(0);
    fun getStatusLabel(): Int = statusLabel
}
