/*
 * Sealed result of remote programming, where each outcome reports the device type it targeted.
 */
package com.welvetor.remoteblesdkandroid

public sealed interface RemoteProgrammingOutcome {
    public val deviceType: InspireDeviceType
}
