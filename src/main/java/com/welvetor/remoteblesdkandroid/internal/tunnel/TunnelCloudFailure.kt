package com.welvetor.remoteblesdkandroid.internal.tunnel

import com.welvetor.remoteblesdkandroid.OperationError

/**
 * Represents an operation error.
 * @param error the error that occurred
 */
internal data class TunnelCloudFailure<T>(val error: OperationError): TunnelCloudResult<T>
