package app.device.status

import androidx.annotation.StringRes
import app.io.serial.SerializableContract

/**
 * A device's status row: the label resource and the status it stands for.
 */
data class DeviceStatusUiItem(@StringRes val statusLabel: Int, val status: SerializableContract)
