package com.welvetor.remoteblesdkandroid.internal.inspireskyway

/**
 * A response without payload that only tells the message code that made this response.
 */
data class EmptyResponse(val messageCode: ISMessageCode) : ISResponseDetails
