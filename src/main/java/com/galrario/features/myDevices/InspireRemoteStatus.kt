/*
 * Lists the remote's card states, each paired with a string resource for its label. Unknown
 * carries 0, and updateDeviceSections drops cards with that status.
 */
package com.galrario.features.myDevices

import androidx.annotation.StringRes
import com.galrario.R
import app.io.serial.SerializableContract

enum class InspireRemoteStatus(@StringRes private val remoteTypeLabel: Int) : SerializableContract {
    ConnectRemote(R.string.connect_remote),
    Model2580(R.string.two_five_eight_zero),
    Model2500or3032(R.string.two_five_zero_zero_or_three_zero_three_zero),
    Unknown(0);

    fun getRemoteTypeLabel(): Int = remoteTypeLabel
}
