package com.welvetor.remoteblesdkandroid.internal.tunnel

/**
 * Represents the result of an operation.
 * @param T the type of the result returned
 */
sealed interface TunnelCloudResult<T>
