/*
 * Contract for turning a response payload and its IBMessageCode into IBResponseDetails.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

internal interface ResponseParser {
    fun parse(responsePayload: ByteArray, messageCode: IBMessageCode): IBResponseDetails
}
