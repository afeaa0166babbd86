package com.welvetor.remoteblesdkandroid.internal.tunnel

/**
 * Represents a successful operation result.
 * @property result The result returned
 */
internal data class TunnelCloudSuccess<T>(val result: T): TunnelCloudResult<T>
