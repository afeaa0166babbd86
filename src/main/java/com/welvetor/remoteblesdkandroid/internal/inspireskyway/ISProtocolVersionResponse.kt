/*
 * Holds the major, minor and patch numbers of a reported protocol version.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

data class ISProtocolVersionResponse(
    val majorID: Long,
    val minorID: Long,
    val patchID: Long
) : ISResponseDetails
