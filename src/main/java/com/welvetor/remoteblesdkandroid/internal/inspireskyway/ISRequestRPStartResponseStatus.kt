/*
 * Start-response statuses keyed by raw byte; unmatched bytes fall back to INVALID.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

internal enum class ISRequestRPStartResponseStatus(val raw: Byte) {
  INVALID(0),
  SUCCESS(1),
  REMOTE_PROGRAMMING_NOT_REQUIRED(2),
  INVALID_DEVICE(3),
}
