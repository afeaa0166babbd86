/*
 * Abort reasons; raw is appended as one byte to abort requests.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

internal enum class ISRequestRPAbortReason(
  val raw: Byte
) {
  INVALID(0),
  USER_INITIATED(1),
  BLE_DISCONNECTED(2),
}
