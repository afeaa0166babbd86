/*
 * Adds a decoded status and code-specific payload details to a message.
 */
package com.welvetor.remoteblesdkandroid.internal.inspirebridge

interface IBResponse : IBMessage {
    val status: IBResponseStatus
    val payloadDetails: IBResponseDetails
}
