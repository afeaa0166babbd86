/*
 * Successful programming outcome holding only the target device type, constructible only within
 * this module.
 */
package com.welvetor.remoteblesdkandroid

public data class RemoteProgrammingSuccess internal constructor(
    override val deviceType: InspireDeviceType,
) : RemoteProgrammingOutcome
