/*
 * Maps each remote connection type to the device status it reports.
 */
package com.galrario.data.remote.models.user

import com.galrario.features.myDevices.InspireRemoteStatus

fun ActiveIpgRemoteType.mapToDeviceStatus(): InspireRemoteStatus {
  // With no else branch, a new remote type must be mapped here before this compiles.
  return when (this) {
    ActiveIpgRemoteType.Usb -> InspireRemoteStatus.Model2500or3032
    ActiveIpgRemoteType.Bluetooth -> InspireRemoteStatus.Model2580
  }
}
