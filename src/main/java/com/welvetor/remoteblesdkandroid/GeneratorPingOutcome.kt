package com.welvetor.remoteblesdkandroid

/**
 * When the outcome of a generator ping operation would be something we
 * would want to infer the outcome of (such as the RSSI or noise floor of
 * the ping request) we have a specific outcome tailored towards the type of
 * command performed. This is chosen over making these optional members on the
 * GenericOperationSuccessPayload specifically because of the way that the typing
 * looks.
 */
public sealed interface GeneratorPingOutcome: OperationStatus {
    /**
     * telemetryRssi
     * The Received Single Strength Intensity in dBm as captured by the remote when
     * receiving a response to its generator ping. Note that `null` will be returned
     * either if the implant did not respond to the generator ping.
     */
    public val telemetryRssi: Int?;
    /**
     * telemetryNoiseFloor
     * The current estimated noise floor in dBm as observed by the remote when it
     * most recently saw telemetry. Note that `null` will be returned either if the
     * remote has not seen any telemetry since its last reboot, no telemetry since
     * its last full reset or typically for older implant/generator combinations.
     */
    public val telemetryNoiseFloor: Int?;
}
