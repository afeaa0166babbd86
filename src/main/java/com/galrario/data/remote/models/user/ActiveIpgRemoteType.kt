/*
 * Pairs each remote connection kind with a fixed integer code exposed through IntValue.
 */
package com.galrario.data.remote.models.user

import app.json.enums.IntValue

enum class ActiveIpgRemoteType(override val value: Int) : IntValue {
  Usb(0),
  Bluetooth(1),
}
