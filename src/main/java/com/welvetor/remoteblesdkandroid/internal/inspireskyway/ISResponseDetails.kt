package com.welvetor.remoteblesdkandroid.internal.inspireskyway

/**
 * Additional parsed details carried by a response message.
 */
sealed interface ISResponseDetails
