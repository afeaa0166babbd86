/*
 * View model holding a Moshi instance and a device battery store, with no behavior of its own.
 */
package com.galrario.features.sleep.updateAppSettings

import com.galrario.features.base.BaseViewModel
import com.squareup.moshi.Moshi
import device.DeviceBatteryStore

class UpdateAppSettingsViewModel(
    val moshi: Moshi,
    val updateDeviceStatusAction: DeviceBatteryStore,
) : BaseViewModel()
