package com.welvetor.remoteblesdkandroid.internal.inspireskyway

/**
 * Unlike the other exceptions here, it carries a message describing the parsing error.
 */
internal class ResponseParsingException(errorDetails: String) : Exception(errorDetails)
