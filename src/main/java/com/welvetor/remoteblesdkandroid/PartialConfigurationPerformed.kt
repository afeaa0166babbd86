package com.welvetor.remoteblesdkandroid

/**
 * Indicates partial configuration data existed that required
 * the device to be reprogrammed on key data items, and this
 * was performed.
 *
 * @property deviceType Typically either REMOTE_2580. We may
 * expose LEGACY_TELEMETRY_IPG and FAST_TELEMETRY_IPG devices
 * in some of the features that are considered partial configuration
 * such as therapy adjustments that are not defined in the quick plan
 * but adjusted by the implanting doctor.
 *
 */
public data class PartialConfigurationPerformed(override val deviceType: InspireDeviceType): RemoteProgrammingOutcome
