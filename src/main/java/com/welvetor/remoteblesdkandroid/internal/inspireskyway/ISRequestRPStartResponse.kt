/*
 * Wraps the raw byte of a remote-programming start response. status is found by matching that byte
 * against the enum's raw values, so an unknown byte such as 9 is logged and becomes INVALID.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

import timber.log.Timber

internal data class ISRequestRPStartResponse internal constructor(private val rawByte: Byte) :
    ISResponseDetails {
  val status: ISRequestRPStartResponseStatus =
      ISRequestRPStartResponseStatus.entries
          .firstOrNull { it.raw == rawByte }
          .also {
            if (it == null) Timber.e("Failed to parse RP Start Response $rawByte")
          }
          ?: ISRequestRPStartResponseStatus.INVALID
}
