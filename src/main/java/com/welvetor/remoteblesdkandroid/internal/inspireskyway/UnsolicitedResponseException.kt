/*
 * Exception naming the unsolicited message ID and code in its message; neither value is kept as a
 * property.
 */
package com.welvetor.remoteblesdkandroid.internal.inspireskyway

internal class UnsolicitedResponseException(unsolicitedMessageID: Long, unsolicitedResponseMessageCode: ISMessageCode) : Exception("Received unsolicited response. ID: $unsolicitedMessageID, message code: $unsolicitedResponseMessageCode")
