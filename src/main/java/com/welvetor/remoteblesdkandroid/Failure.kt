package com.welvetor.remoteblesdkandroid

/**
 * Represents a generic failure with a reason
 */
public data class Failure (val reason: OperationError): OperationStatus
