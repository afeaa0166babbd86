/*
 * Failed programming outcome pairing the target device type with its OperationError, constructible
 * only within this module.
 */
package com.welvetor.remoteblesdkandroid

public data class RemoteProgrammingFailure internal constructor(
    override val deviceType: InspireDeviceType,
    public val error: OperationError,
) : RemoteProgrammingOutcome {
}
