package com.welvetor.remoteblesdkandroid

/**
 * It is unnecessary to configure any aspect of the device and
 * therefore it did not succeed (otherwise this would correspond
 * to the FullConfigurationPerformed case). The reason for this
 * is irrelevant to the implementation on the mobile; for example
 * in may be an IPG that is fully updated or it may be a 2580
 * that lacks any software updates that Inspire would want to
 * nudge the user about.
 *
 * @property deviceType Typically either REMOTE_2580 or LEGACY_TELEMETRY_IPG.
 * We may expose FAST_TELEMETRY_IPG devices if the SDK consumer does not need
 * to discriminate between specific product types.
 *
 */
public data class NoConfigurationNecessary(override val deviceType: InspireDeviceType) : RemoteProgrammingOutcome
