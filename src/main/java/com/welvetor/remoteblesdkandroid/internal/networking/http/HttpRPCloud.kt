/*
 * Runs one remote programming session against the cloud over HTTP. performRemoteProgramming opens
 * an SDK-to-cloud P2P session through tunnelCloud, asks whether programming is required, requests
 * a start and sends the remote's IB protocol version. It then loops, relaying Multiprotocol Tunnel
 * messages between the cloud and the remote, and finally queries the resulting status. Cloud
 * exchanges go through requestCreator and tunnelCloud.sendInspireSkywayRequest, while messages for
 * the remote go to rpCloudDelegate and their replies become the next tunnel request. The steps
 * must run in this order because each one checks tunnelCloud.phase, which advances from
 * TUNNEL_PREP to TUNNEL_BUSY to TUNNEL_ENDING. rpPhase, currentScope, deviceType and
 * p2pContinuation hold the state of one run, and resetState clears them when the run ends.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.http

import android.annotation.SuppressLint

import com.welvetor.remoteblesdkandroid.InspireDeviceType
import com.welvetor.remoteblesdkandroid.NoConfigurationNecessary
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.PartialConfigurationPerformed
import com.welvetor.remoteblesdkandroid.RemoteProgrammingFailure
import com.welvetor.remoteblesdkandroid.RemoteProgrammingOutcome
import com.welvetor.remoteblesdkandroid.RemoteProgrammingSuccess
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.FTEMIOption
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.FTInnerTunnelTransportConfig
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.FastTelemetryTunnelResponse
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.MessageCreator
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.TunnelTransferResponse
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.TunnelTransportStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.BleDisconnectedException
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISCheckRPRequiredResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDeviceIdentifier
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMultiprotocolTunnelRequest
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMultiprotocolTunnelRequestOpCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMultiprotocolTunnelResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMultiprotocolTunnelResponseOpCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISOperationPendingState
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISPeer
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISQueryRPStatusResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISRemoteProgrammingStatus
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISRequestCreator
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISRequestRPAbortReason
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISRequestRPStartResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISRequestRPStartResponseStatus
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.RPSkywayRequestCreator
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.tunnel.RPCloud
import com.welvetor.remoteblesdkandroid.internal.tunnel.RPCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloud
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudFailure
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudResult
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudSuccess
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import timber.log.Timber

/**
 * Implementation of [RPCloud] talking to Skyway over HTTP.
 */
internal class HttpRPCloud(
    private val peer: ISPeer,
    private val tunnelCloud: TunnelCloud = TunnelCloud.getInstanceForRP(),
    private val requestCreator: RPSkywayRequestCreator = ISRequestCreator(),
    private val tunnelExecutionTimeout: Long = 30000
) : RPCloud, TunnelCloudDelegate {
    /**
     * Backed by WeakDelegate and may be null at any time. The tunnel execution methods turn a null
     * delegate into a TUNNEL_FAILURE request with UNKNOWN instead of throwing.
     */
    override var rpCloudDelegate: RPCloudDelegate? by WeakDelegate()

    /**
     * Only holds a meaningful value once performRemoteProgramming has assigned it.
     * requestRemoteProgrammingStart and abortRemoteProgramming read this field rather than taking
     * a parameter, so it must be set before either runs.
     */
    private var deviceType: InspireDeviceType = InspireDeviceType.LEGACY_TELEMETRY_IPG

    /**
     * Moves from IDLE to STARTING when a run begins and to STATUS_QUERY on TUNNEL_COMPLETE.
     * resetState puts it back to IDLE. Any value other than IDLE makes isBusy true, which blocks a
     * second run.
     */
    private var rpPhase: RPCloudPhase = RPCloudPhase.IDLE
        set(value) {
            // The custom setter only adds a log line, so every phase change shows up in the log.
            field = value
            Timber.i("HttpRPCloud phase: $value")
        }

    /**
     * Non-null only while establishP2PSession is suspended. The two P2P callbacks below resume it
     * to deliver the session outcome.
     */
    private var p2pContinuation: CancellableContinuation<in TunnelCloudResult<Unit>>? = null

    /**
     * True from the moment performRemoteProgramming sets STARTING until resetState runs in its
     * finally block. A concurrent second call is therefore rejected.
     */
    override val isBusy: Boolean
        get() = rpPhase != RPCloudPhase.IDLE

    /**
     * Called by tunnelCloud because performRemoteProgramming registers this object as its
     * delegate. Resuming wakes establishP2PSession with a success. If no establishment is pending,
     * the safe call does nothing.
     */
    override fun onSdkCloudP2PSessionEstablished() {
        Timber.i("SDK-Cloud P2P session established successfully for RP")
        p2pContinuation?.resume(TunnelCloudSuccess(Unit))
    }

    /**
     * Delivers the failure to the suspended establishP2PSession. performRemoteProgramming then
     * reports AUTHENTICATION_ERROR, whatever error is passed here.
     */
    override fun onSdkCloudP2PSessionEstablishmentFailed(error: OperationError) {
        Timber.e("SDK-Cloud P2P failed for RP due to $error")
        p2pContinuation?.resume(TunnelCloudFailure(error))
    }

    /**
     * Only logs. It neither resumes a continuation nor changes any phase, so a run in progress
     * learns of the termination only through its next failing request.
     */
    override fun onSdkCloudP2PSessionTerminated() {
        Timber.w("SDK-Cloud P2P session terminated")
    }

    /**
     * Set to the withContext scope of the active run so checkInterruptions can test it for
     * cancellation. Null means no run is active, and checkInterruptions then throws
     * IllegalStateException.
     */
    private var currentScope: CoroutineScope? = null

    /** Suspends until the delegate callbacks report the outcome of the SDK-Cloud P2P session. */
    private suspend fun establishP2PSession(): TunnelCloudResult<Unit> = suspendCancellableCoroutine<TunnelCloudResult<Unit>> {
        // Stored before asking tunnelCloud to connect, so a callback that fires at any point after
        // the request finds the continuation ready to resume.
        p2pContinuation = it
        // Starts the session handshake. The result arrives only through
        // onSdkCloudP2PSessionEstablished or onSdkCloudP2PSessionEstablishmentFailed.
        tunnelCloud.establishSdkCloudP2PSession()
    }.also {
        // Runs after a normal resume and clears the reference, so a later callback has nothing to
        // resume.
        p2pContinuation = null
    }

    /** Sends a Request RP Abort to the cloud; errors are only logged. */
    internal suspend fun abortRemoteProgramming(reason: ISRequestRPAbortReason) {
        // Both building the request (getOrThrow on its Result) and sending it happen inside the
        // try. Any exception from either, including a CancellationException, is logged and
        // swallowed, and the function just returns.
        val response = try {
            val request = requestCreator.requestRemoteProgrammingAbort(deviceType, reason, peer).getOrThrow()
            tunnelCloud.sendInspireSkywayRequest(ISMessageCode.REQUEST_REMOTE_PROGRAMMING_ABORT, request)
        } catch (e: Exception) {
            Timber.e(e, "Failed to create or send Request RP Abort message")
            return
        }
        // The response is only logged. Callers report their own failure outcome regardless of what
        // the cloud answers to the abort.
        Timber.i("Received $response from cloud in response to Request RP Abort")
    }

    /**
     * Throws if the current RP scope has been cancelled or is unavailable, then lets
     * [rpCloudDelegate] check the BLE connection.
     */
    private fun checkInterruptions() {
        // Runs before every major step and every tunnel loop iteration, giving cancellation a
        // chance to stop the run between network exchanges.
        Timber.d("Checking for RP interruptions on ${currentScope?.coroutineContext}")
        // ensureActive returns Unit, so the elvis branch fires only when currentScope is null. A
        // cancelled scope instead throws CancellationException, which performRemoteProgramming
        // maps to OPERATION_ABORTED.
        currentScope?.ensureActive() ?: throw IllegalStateException("CoroutineScope unavailable")
        // Lets the delegate decide whether the BLE link is still usable. If the delegate is null,
        // this check is skipped.
        rpCloudDelegate?.checkBleConnection()
    }

    /**
     * Returns whether the cloud says programming is needed. A false result makes
     * performRemoteProgramming stop with REMOTE_PROGRAMMING_NOT_REQUIRED.
     */
    private suspend fun checkRemoteProgrammingRequired(deviceType: InspireDeviceType): TunnelCloudResult<Boolean> {
        // Valid only after the P2P session is up, when performRemoteProgramming has set
        // TUNNEL_PREP.
        if (tunnelCloud.phase != TunnelCloudPhase.TUNNEL_PREP) {
            Timber.e("Unsupported use case ${tunnelCloud.phase}, must be TUNNEL_PREP")
            return TunnelCloudFailure(OperationError.OPERATION_NOT_ALLOWED)
        }
        Timber.i("Checking if RP is required for $deviceType")

        return try {
            val request = requestCreator.checkRemoteProgrammingRequired(deviceType, peer).getOrThrow()
            val response = tunnelCloud.sendInspireSkywayRequest(ISMessageCode.CHECK_REMOTE_PROGRAMMING_REQUIRED, request)

            // A safe cast, so an unexpected payload type becomes null. Both a non-OK status and a
            // missing payload then map to SERVER_ERROR.
            val payload = response.messageSpecificDetails as? ISCheckRPRequiredResponse
            if (response.statusCode == ISStatusCode.OK && payload != null) {
                TunnelCloudSuccess(payload.isRPRequired)
            } else {
                Timber.e("Failed to parse ISCheckRPRequiredResponse (status: ${response.statusCode})")
                TunnelCloudFailure(OperationError.SERVER_ERROR)
            }
        } catch (e: Exception) {
            // Cancellation and timeout exceptions (TimeoutCancellationException is a
            // CancellationException) are rethrown so performRemoteProgramming can classify them.
            // Every other exception becomes SERVER_ERROR.
            if (e is CancellationException) throw e
            Timber.e(e, "Failed to check if RP is required for $deviceType")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }
    }

    /**
     * Builds the Inspire Bridge messages that are sent to the remote through rpCloudDelegate.
     */
    private val ibMessageCreator: MessageCreator = MessageCreator.getInstance()

    /**
     * Handles one TUNNEL_EXECUTE step whose destination is ANY_IPG_FAST_TELEMETRY. It wraps the
     * cloud's inner payload in a Fast Telemetry Tunnel message, sends it through rpCloudDelegate,
     * validates the reply and builds the next request for the cloud. Failures never throw from
     * here. They return a TUNNEL_FAILURE request from reportAsMultiprotocolTunnelError, which
     * executeTunnelLoop sends to the cloud like any other request.
     */
    @SuppressLint("BinaryOperationInTimber")
    internal suspend fun executeFastTelemetryTunnel(cloudResponse: ISMultiprotocolTunnelResponse): ISMultiprotocolTunnelRequest {
        val ftTunnelRequest = with(cloudResponse) {
            // The tunnel configuration and source/destination identifiers are copied unchanged
            // from the cloud response. The length is taken from the payload itself: for example, a
            // 48-byte innerPayload yields fastTelemetryMessageLength 48. The timeout of 10000 and
            // IGNORE_EMI are fixed for every call.
            ibMessageCreator.fastTelemetryTunnel(
                timeout = 10000,
                emiOption = FTEMIOption.IGNORE_EMI,
                innerTunnelTransportConfig = innerTunnelTransportConfiguration,
                innerTunnelSourceDeviceIdentifier = innerTunnelSourceDeviceIdentifier,
                innerTunnelDestinationDeviceIdentifier = innerTunnelDestinationDeviceIdentifier,
                fastTelemetryMessageLength = innerPayload.size,
                fastTelemetryMessage = innerPayload
            )
        }

        // Suspends for the delegate's round trip to the remote. The whole call sits inside
        // executeTunnelLoop's withTimeout, so a slow reply ends as TimeoutCancellationException.
        val tunnelResult = rpCloudDelegate?.sendRPFastTelemetryTunnelFromCloud(ftTunnelRequest)
        if (tunnelResult == null) {
            Timber.e("RPCloudDelegate is null")
            return reportAsMultiprotocolTunnelError(error = OperationError.UNKNOWN, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }

        if (tunnelResult is TunnelCloudFailure) {
            Timber.e("Error tunneling info to/from 2580 — ${tunnelResult.error}")
            return reportAsMultiprotocolTunnelError(error = tunnelResult.error, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }

        val ibResponse = (tunnelResult as TunnelCloudSuccess).result
        val responseCode = ibResponse.header.messageCode

        // This phase check happens only after the delegate round trip has finished. TUNNEL_BUSY is
        // set once the IB protocol version has been accepted.
        if (tunnelCloud.phase != TunnelCloudPhase.TUNNEL_BUSY) {
            Timber.e("Unsupported use case ${tunnelCloud.phase}, must be TUNNEL_BUSY")
            return reportAsMultiprotocolTunnelError(error = OperationError.OPERATION_NOT_ALLOWED, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }
        // The reply must be the same message type that was sent. Any other code is reported to the
        // cloud as REMOTE_ERROR.
        if (responseCode != IBMessageCode.FAST_TELEMETRY_TUNNEL) {
            Timber.e("Unexpectedly received $responseCode.")
            Timber.e("Expecting FAST_TELEMETRY_TUNNEL messages.")
            return reportAsMultiprotocolTunnelError(error = OperationError.REMOTE_ERROR, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }
        if (ibResponse.status.status != IBResponseStatusCode.OK) {
            Timber.e("Received non-OK status code from remote: ${ibResponse.status.status}")
            return reportAsMultiprotocolTunnelError(error = OperationError.REMOTE_ERROR, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }

        Timber.i("FT Tunnel response from 2580: ${tunnelResult.result}")

        // Only a reply that parses as FastTelemetryTunnelResponse and is addressed to
        // ANY_CLOUD_ENTITY is forwarded. Its transport status, identifiers and message are copied
        // into a TUNNEL_EXECUTE request. A parse failure and a wrong destination both become
        // REMOTE_ERROR reports.
        return (ibResponse.payloadDetails as? FastTelemetryTunnelResponse)?.let { ftResponse ->
            if (ftResponse.innerTunnelDestinationDeviceIdentifier == ISDeviceIdentifier.ANY_CLOUD_ENTITY) {
                ISMultiprotocolTunnelRequest(
                    opCode = ISMultiprotocolTunnelRequestOpCode.TUNNEL_EXECUTE,
                    tunnelTransportStatusCode = ftResponse.tunnelTransportStatusCode,
                    tunnelTransportStatusDeviceIdentifier = ftResponse.tunnelTransportStatusDeviceIdentifier,
                    innerTunnelTransportConfiguration = ftResponse.innerTunnelTransportConfiguration,
                    innerTunnelSourceDeviceIdentifier = ftResponse.innerTunnelSourceDeviceIdentifier,
                    innerTunnelDestinationDeviceIdentifier = ftResponse.innerTunnelDestinationDeviceIdentifier,
                    innerPayload = ftResponse.fastTelemetryMessage
                )
            } else {
                Timber.e("Unexpected inner tunnel destination in FT Tunnel response from 2580")
                Timber.e("Received destination: ${ftResponse.innerTunnelDestinationDeviceIdentifier}")
                Timber.e("Expected destination: ANY_CLOUD_ENTITY")
                reportAsMultiprotocolTunnelError(
                    error = OperationError.REMOTE_ERROR,
                    errorSource = ISDeviceIdentifier.MOBILE_SDK
                )
            }
        } ?: run {
            Timber.e("Unable to parse FT Tunnel payload from remote")
            reportAsMultiprotocolTunnelError(error = OperationError.REMOTE_ERROR, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }
    }

    /**
     * Relays messages until the cloud ends the tunnel. Each iteration sends the current request,
     * and the cloud's response decides the next request or the outcome. The first request is the
     * fixed startTunnelRequest.
     */
    private suspend fun executeTunnelLoop(): TunnelCloudResult<Unit> {
        Timber.i("Beginning the RP tunneling loop with a Multiprotocol Tunnel START_TUNNEL request")
        var tunnelRequest: ISMultiprotocolTunnelRequest = ISMultiprotocolTunnelRequest.startTunnelRequest
        while (true) {
            // Lets cancellation or a BLE check stop the loop before every round trip, not just
            // between major steps.
            checkInterruptions()
            // Validation of the pending state and requested message code happens inside
            // sendMultiprotocolTunnelRequest. Any failure there ends the loop immediately with
            // that error.
            val tunnelResult = sendMultiprotocolTunnelRequest(tunnelRequest)
            if (tunnelResult !is TunnelCloudSuccess) {
                Timber.e("RP failed with ${(tunnelResult as TunnelCloudFailure).error}")
                return TunnelCloudFailure(tunnelResult.error)
            }

            val tunnelResponse = tunnelResult.result
            when (tunnelResponse.opCode) {
                // A TUNNEL_FAILURE or INVALID op code from the cloud ends the run. It is not
                // answered with another request.
                ISMultiprotocolTunnelResponseOpCode.TUNNEL_FAILURE,
                ISMultiprotocolTunnelResponseOpCode.INVALID -> {
                    Timber.e("Received unexpected op code from the cloud - ${tunnelResponse.opCode}")
                    return TunnelCloudFailure(OperationError.SERVER_ERROR)
                }
                ISMultiprotocolTunnelResponseOpCode.TUNNEL_EXECUTE -> {
                    // The destination picks the path. For PATIENT_REMOTE_2580 the payload is
                    // treated as a Tunnel Transfer, for ANY_IPG_FAST_TELEMETRY as Fast Telemetry,
                    // and any other destination aborts with SERVER_ERROR.
                    when (tunnelResponse.innerTunnelDestinationDeviceIdentifier) {
                        ISDeviceIdentifier.PATIENT_REMOTE_2580 -> {
                            // withTimeout takes milliseconds, so with the default of 30000 each
                            // single remote exchange, including the delegate's BLE round trip,
                            // gets 30 seconds. On expiry the TimeoutCancellationException leaves
                            // the loop uncaught and is handled in performRemoteProgramming.
                            val tunnelTransferExecutionOutcome = withTimeout(tunnelExecutionTimeout) {
                                executeTunnelTransfer(tunnelResult.result)
                            }
                            // Becomes the next request even when it is a TUNNEL_FAILURE report, so
                            // the cloud is told about a remote-side error and its response decides
                            // what happens next.
                            tunnelRequest = tunnelTransferExecutionOutcome
                        }
                        ISDeviceIdentifier.ANY_IPG_FAST_TELEMETRY -> {
                            val ftTunnelExecutionOutcome = withTimeout(tunnelExecutionTimeout) {
                                executeFastTelemetryTunnel(tunnelResult.result)
                            }
                            tunnelRequest = ftTunnelExecutionOutcome
                        }
                        else -> {
                            Timber.e("Unsupported destination device ${tunnelResponse.innerTunnelDestinationDeviceIdentifier}")
                            return TunnelCloudFailure(OperationError.SERVER_ERROR)
                        }
                    }

                    // The branch yields Unit. The assignments to tunnelRequest above carry the
                    // result into the next iteration.
                    Unit
                }
                ISMultiprotocolTunnelResponseOpCode.TUNNEL_COMPLETE -> {
                    Timber.i("Received TUNNEL_COMPLETE from the cloud for Remote Programming")
                    // Moves both state machines forward together. queryRemoteProgrammingStatus
                    // refuses to run unless tunnelCloud is in TUNNEL_ENDING.
                    rpPhase = RPCloudPhase.STATUS_QUERY
                    tunnelCloud.phase = TunnelCloudPhase.TUNNEL_ENDING
                    return TunnelCloudSuccess(Unit)
                }
            }
        }
    }

    /**
     * Handles one TUNNEL_EXECUTE step bound for PATIENT_REMOTE_2580. The cloud's inner payload is
     * wrapped as a TunnelTransferResponse, converted to a symmetric message and sent through
     * rpCloudDelegate. Like the fast telemetry path, every failure returns a TUNNEL_FAILURE
     * request instead of throwing.
     */
    internal suspend fun executeTunnelTransfer(cloudResponse: ISMultiprotocolTunnelResponse): ISMultiprotocolTunnelRequest {
        val tunnelTransfer = TunnelTransferResponse(cloudResponse.innerPayload)
        val tunnelResult = rpCloudDelegate?.sendRPTunnelTransferFromCloud(tunnelTransfer.toSymmetricMessage())
        if (tunnelResult == null) {
            Timber.e("RPCloudDelegate is null")
            return reportAsMultiprotocolTunnelError(error = OperationError.UNKNOWN, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }

        if (tunnelResult is TunnelCloudFailure) {
            Timber.e("Error tunneling info to/from 2580 — ${tunnelResult.error}")
            return reportAsMultiprotocolTunnelError(error = tunnelResult.error, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }

        val ibResponse = (tunnelResult as TunnelCloudSuccess).result
        val responseCode = ibResponse.header.messageCode

        // This phase check is made only after the remote has already been contacted.
        if (tunnelCloud.phase != TunnelCloudPhase.TUNNEL_BUSY) {
            Timber.e("Unsupported use case ${tunnelCloud.phase}, must be TUNNEL_BUSY")
            return reportAsMultiprotocolTunnelError(error = OperationError.OPERATION_NOT_ALLOWED, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }
        if (responseCode != IBMessageCode.TUNNEL_TRANSFER) {
            Timber.e("Unexpectedly received $responseCode.")
            Timber.e("Expecting TUNNEL_TRANSFER messages.")
            return reportAsMultiprotocolTunnelError(error = OperationError.REMOTE_ERROR, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }
        if (ibResponse.status.status != IBResponseStatusCode.OK) {
            Timber.e("Received non-OK status code from remote: ${ibResponse.status.status}")
            return reportAsMultiprotocolTunnelError(error = OperationError.REMOTE_ERROR, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }

        // The type check only confirms the reply parsed as a Tunnel Transfer. The forwarded bytes
        // are the raw payloadData, not the parsed details.
        return if (ibResponse.payloadDetails is TunnelTransferResponse) {
            // The reply is addressed back to the cloud as coming from the remote. The transport
            // status is always OK_STATUS, and the transport configuration is the placeholder
            // because the transfer path has no configuration of its own.
            ISMultiprotocolTunnelRequest(
                opCode = ISMultiprotocolTunnelRequestOpCode.TUNNEL_EXECUTE,
                tunnelTransportStatusCode = TunnelTransportStatusCode.OK_STATUS,
                tunnelTransportStatusDeviceIdentifier = ISDeviceIdentifier.MOBILE_SDK,
                innerTunnelTransportConfiguration = FTInnerTunnelTransportConfig.placeholder,
                innerTunnelSourceDeviceIdentifier = ISDeviceIdentifier.PATIENT_REMOTE_2580,
                innerTunnelDestinationDeviceIdentifier = ISDeviceIdentifier.ANY_CLOUD_ENTITY,
                innerPayload = ibResponse.payloadData
            )
        } else {
            Timber.e("Unable to parse tunnel transfer payload")
            reportAsMultiprotocolTunnelError(error = OperationError.REMOTE_ERROR, errorSource = ISDeviceIdentifier.MOBILE_SDK)
        }
    }

    /**
     * Valid only in TUNNEL_ENDING, which executeTunnelLoop sets on TUNNEL_COMPLETE. The status
     * returned here decides the final outcome of performRemoteProgramming.
     */
    private suspend fun queryRemoteProgrammingStatus(deviceType: InspireDeviceType): TunnelCloudResult<ISRemoteProgrammingStatus> {
        if (tunnelCloud.phase != TunnelCloudPhase.TUNNEL_ENDING) {
            Timber.e("Unsupported use case ${tunnelCloud.phase}, must be TUNNEL_ENDING")
            return TunnelCloudFailure(OperationError.OPERATION_NOT_ALLOWED)
        }

        Timber.i("Querying the Most Recent Remote Programming Status for $deviceType")
        return try {
            val request = requestCreator.queryMostRecentRemoteProgrammingStatus(deviceType, peer).getOrThrow()
            val response = tunnelCloud.sendInspireSkywayRequest(ISMessageCode.QUERY_MOST_RECENT_REMOTE_PROGRAMMING_STATUS, request)

            val responseStatusCode = response.statusCode
            // A non-OK status is rejected before the payload is examined, so a status error and a
            // parse error both surface as SERVER_ERROR.
            if (responseStatusCode != ISStatusCode.OK) {
                Timber.e("Received non-OK status $responseStatusCode from cloud for Query Most Recent RP Status")
                return TunnelCloudFailure(OperationError.SERVER_ERROR)
            }

            (response.messageSpecificDetails as? ISQueryRPStatusResponse)?.let { payload ->
                return TunnelCloudSuccess(payload.status)
            }
            Timber.e("Failed to parse Query Most Recent RP Status response from the cloud")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        } catch (e: Exception) {
            // Same rule as the other cloud calls: cancellation passes through and anything else
            // becomes SERVER_ERROR.
            if (e is CancellationException) throw e
            Timber.e(e, "Failed to query Remote Programming Status for $deviceType from the cloud")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }
    }

    /**
     * Wraps the error in a TUNNEL_FAILURE Multiprotocol Tunnel request to be sent back to the cloud.
     */
    private fun reportAsMultiprotocolTunnelError(
        error: OperationError,
        errorSource: ISDeviceIdentifier,
        innerTunnelTransportConfiguration: FTInnerTunnelTransportConfig = FTInnerTunnelTransportConfig.placeholder
    ): ISMultiprotocolTunnelRequest =
        when (error) {
            // Each listed error produces the same TUNNEL_FAILURE request with ERR_UNSPECIFIED, an
            // INVALID source, ANY_CLOUD_ENTITY as destination and an empty payload. Only
            // errorSource and the transport configuration vary. Because this when is an
            // expression, a new OperationError value must be added here for the code to compile.
            OperationError.REMOTE_NOT_CONNECTED,
            OperationError.REMOTE_LOW_BATTERY,
            OperationError.SERIAL_NUMBER_UNAVAILABLE,
            OperationError.AUTHENTICATION_ERROR,
            OperationError.NOT_PAIRING,
            OperationError.SYNC_ALREADY_IN_PROGRESS,
            OperationError.NO_ACCESS_TOKEN,
            OperationError.NO_INTERNET_CONNECTION,
            OperationError.SECURITY_KEY_NOT_PROVISIONED,
            OperationError.NO_SYNC_IN_PROGRESS,
            OperationError.BLE_DISCONNECTED,
            OperationError.DFU_RECONNECT_TIMEOUT,
            OperationError.SERVER_ERROR,
            OperationError.REMOTE_ERROR,
            OperationError.PING_ERROR,
            OperationError.OPERATION_NOT_ALLOWED,
            OperationError.REMOTE_PROGRAMMING_IN_PROGRESS,
            OperationError.REMOTE_PROGRAMMING_NOT_REQUIRED,
            OperationError.OPERATION_ABORTED,
            OperationError.OPERATION_TIMEOUT,
            OperationError.UNKNOWN -> ISMultiprotocolTunnelRequest(
                ISMultiprotocolTunnelRequestOpCode.TUNNEL_FAILURE,
                TunnelTransportStatusCode.ERR_UNSPECIFIED,
                errorSource,
                innerTunnelTransportConfiguration,
                ISDeviceIdentifier.INVALID,
                ISDeviceIdentifier.ANY_CLOUD_ENTITY,
                byteArrayOf()
            )
        }

    /**
     * Asks the cloud to begin programming. A success means the cloud replied OK with a parsable
     * start payload. The payload's own status is passed back for performRemoteProgramming to map,
     * so statuses other than SUCCESS still arrive as TunnelCloudSuccess.
     */
    @SuppressLint("BinaryOperationInTimber")
    private suspend fun requestRemoteProgrammingStart(): TunnelCloudResult<ISRequestRPStartResponseStatus> {
        if (tunnelCloud.phase != TunnelCloudPhase.TUNNEL_PREP) {
            Timber.e("Unsupported use case ${tunnelCloud.phase}, must be TUNNEL_PREP")
            return TunnelCloudFailure(OperationError.OPERATION_NOT_ALLOWED)
        }

        Timber.i("Sending IS Request Remote Programming Start to the cloud")
        return try {
            val request = requestCreator.requestRemoteProgrammingStart(deviceType, peer).getOrThrow()
            val response = tunnelCloud.sendInspireSkywayRequest(ISMessageCode.REQUEST_REMOTE_PROGRAMMING_START, request)
            val payload = response.messageSpecificDetails as? ISRequestRPStartResponse
            val status = response.statusCode
            // Payload presence is checked before the status code. A missing payload reports a
            // parse failure even when the status is not OK.
            if (payload == null) {
                Timber.e("Failed to parse the IS Request Remote Programming Start response from the cloud")
                TunnelCloudFailure(OperationError.SERVER_ERROR)
            } else if (status != ISStatusCode.OK) {
                Timber.e("Received non-OK status $status from cloud for Request RP Start")
                TunnelCloudFailure(OperationError.SERVER_ERROR)
            } else {
                // Only a SUCCESS status must also show the cloud waiting for the remote's IB
                // protocol version, because sendRemoteIBProtocolVersion is the next step. A
                // mismatch returns SERVER_ERROR from the whole function.
                if (payload.status == ISRequestRPStartResponseStatus.SUCCESS) {
                    with (response) {
                        if (operationPendingState != ISOperationPendingState.OPERATION_REQUESTED ||
                            requestedMessageCode != ISMessageCode.SEND_2580_INSPIRE_BRIDGE_PROTOCOL_VERSION
                        ) {
                            Timber.w("Cloud operation pending: $operationPendingState")
                            Timber.w("Cloud requested $requestedMessageCode")
                            Timber.e("Expected operation pending to be true and requested message code to be Send 2580 IB Protocol Version for successful status")
                            return TunnelCloudFailure(OperationError.SERVER_ERROR)
                        }
                    }
                    Timber.i("Cloud is requesting for the remote's IB protocol version")
                }

                Timber.i("Request Remote Programming Start status: ${payload.status}")
                TunnelCloudSuccess(payload.status)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown. Every other exception, including a failure to build the
            // request, becomes SERVER_ERROR.
            if (e is CancellationException) throw e
            Timber.e(e, "Failed to start Remote Programming from the cloud ")
            return TunnelCloudFailure(OperationError.SERVER_ERROR)
        }
    }

    /**
     * Called from the finally block of each run that passed the busy check. It clears isBusy and
     * currentScope and resets tunnelCloud so the next run starts clean.
     */
    private fun resetState() {
        Timber.w("Resetting HttpRPCloud state")
        rpPhase = RPCloudPhase.IDLE
        tunnelCloud.resetState()
        currentScope = null
    }

    /**
     * Runs remote programming on [Dispatchers.IO]:
     *
     *   1. Establish an SDK ↔ Cloud P2P session
     *   2. Check if RP is required for [deviceType]
     *   3. Request an RP start from the cloud
     *   4. Send the remote's IB protocol version to the cloud
     *   5. Run the tunneling loop between the cloud and the remote
     *   6. Query the most recent RP status
     *
     * @return A [RemoteProgrammingOutcome] describing the result.
     */
    override suspend fun performRemoteProgramming(
        deviceType: InspireDeviceType,
        remoteIBProtocolVersion: IBProtocolVersion
    ): RemoteProgrammingOutcome = withContext(Dispatchers.IO) {
        // This return happens before the try, so the finally block does not run. A rejected second
        // call leaves the active run's state untouched.
        if (isBusy) {
            Timber.e("Cannot start RP: HttpRPCloud is already busy with another RP attempt")
            return@withContext RemoteProgrammingFailure(deviceType, OperationError.OPERATION_NOT_ALLOWED)
        }

        // Per-run state is set before any step runs. The delegate assignment must come before
        // establishP2PSession, or the P2P callbacks would not reach this object.
        this@HttpRPCloud.deviceType = deviceType
        rpPhase = RPCloudPhase.STARTING
        tunnelCloud.delegate = this@HttpRPCloud
        tunnelCloud.remoteIBProtocolVersion = remoteIBProtocolVersion
        // Captures the withContext scope. Cancelling the caller cancels this scope, and
        // checkInterruptions detects that.
        currentScope = this

        try {
            try {
                checkInterruptions()
                when (val result = establishP2PSession()) {
                    is TunnelCloudFailure -> {
                        Timber.e("P2P failed due to ${result.error} — aborting RP")
                        // The specific P2P error is logged but replaced with AUTHENTICATION_ERROR
                        // in the outcome.
                        return@withContext RemoteProgrammingFailure(deviceType, OperationError.AUTHENTICATION_ERROR)
                    }
                    is TunnelCloudSuccess -> Timber.w("P2P succeeded — starting RP")
                }

                // Unlocks the three preparation steps, each of which requires TUNNEL_PREP.
                tunnelCloud.phase = TunnelCloudPhase.TUNNEL_PREP

                checkInterruptions()
                when (val result = checkRemoteProgrammingRequired(deviceType)) {
                    is TunnelCloudFailure -> {
                        Timber.e("Check RP Required failed with ${result.error}")
                        return@withContext RemoteProgrammingFailure(deviceType, result.error)
                    }
                    is TunnelCloudSuccess -> {
                        Timber.w("Check RP Required outcome — required: ${result.result}")
                        // Terminate early if RP is not required
                        if (!result.result) {
                            return@withContext RemoteProgrammingFailure(deviceType, OperationError.REMOTE_PROGRAMMING_NOT_REQUIRED)
                        } else {
                            Timber.i("Proceeding to Request Remote Programming Start")
                        }
                    }
                }

                checkInterruptions()
                when (val result = requestRemoteProgrammingStart()) {
                    is TunnelCloudFailure -> {
                        Timber.e("Request Remote Programming Start failed with an error - ${result.error}")
                        return@withContext RemoteProgrammingFailure(deviceType, result.error)
                    }
                    is TunnelCloudSuccess -> {
                        // INVALID, REMOTE_PROGRAMMING_NOT_REQUIRED and INVALID_DEVICE stop the
                        // run. SUCCESS continues, and any other status value also falls through to
                        // the next step.
                        when(result.result) {
                            ISRequestRPStartResponseStatus.INVALID -> {
                                Timber.e("Unable to Request RP Start from the cloud — status was invalid")
                                return@withContext RemoteProgrammingFailure(deviceType, OperationError.SERVER_ERROR)
                            }
                            ISRequestRPStartResponseStatus.REMOTE_PROGRAMMING_NOT_REQUIRED -> {
                                Timber.w("Cloud reported that RP is not required for $deviceType")
                                return@withContext RemoteProgrammingFailure(deviceType, OperationError.REMOTE_PROGRAMMING_NOT_REQUIRED)
                            }
                            ISRequestRPStartResponseStatus.INVALID_DEVICE -> {
                                Timber.e("Cloud reported that $deviceType is invalid for RP")
                                return@withContext RemoteProgrammingFailure(deviceType, OperationError.OPERATION_NOT_ALLOWED)
                            }
                            ISRequestRPStartResponseStatus.SUCCESS -> Timber.i("Cloud indicated that RP can be started for $deviceType")
                            else -> {}
                        }
                    }
                }

                checkInterruptions()
                // Success means the cloud now requests a Multiprotocol Tunnel. Switching to
                // TUNNEL_BUSY here is what lets the tunnel execution methods pass their phase
                // checks.
                when(val result = sendRemoteIBProtocolVersion()) {
                    is TunnelCloudSuccess -> {
                        tunnelCloud.phase = TunnelCloudPhase.TUNNEL_BUSY
                    }
                    is TunnelCloudFailure -> {
                        Timber.e("Send Remote IB Protocol Version failed with an error - ${result.error}")
                        return@withContext RemoteProgrammingFailure(deviceType, result.error)
                    }
                }

                checkInterruptions()
                when (val result = executeTunnelLoop()) {
                    is TunnelCloudSuccess -> Timber.i("Successfully completed the RP tunnel loop")
                    is TunnelCloudFailure -> {
                        Timber.e("Tunnel loop execution failed with an error — ${result.error}")
                        return@withContext RemoteProgrammingFailure(deviceType, result.error)
                    }
                }

                checkInterruptions()
                val remoteProgrammingStatus = when (val result = queryRemoteProgrammingStatus(deviceType)) {
                    is TunnelCloudSuccess -> result.result
                    is TunnelCloudFailure -> {
                        Timber.e("Query Most Recent RP Status failed with ${result.error}")
                        return@withContext RemoteProgrammingFailure(deviceType, result.error)
                    }
                }

                // FAILURE and INVALID both become UNKNOWN. The other three statuses each map to
                // their own outcome type.
                when (remoteProgrammingStatus) {
                    ISRemoteProgrammingStatus.FAILURE,
                    ISRemoteProgrammingStatus.INVALID -> {
                        Timber.i("Remote Programming status for $deviceType: $remoteProgrammingStatus")
                        return@withContext RemoteProgrammingFailure(deviceType, OperationError.UNKNOWN)
                    }
                    ISRemoteProgrammingStatus.SUCCESS -> {
                        Timber.i("Remote Programming status for $deviceType: $remoteProgrammingStatus")
                        return@withContext RemoteProgrammingSuccess(deviceType)
                    }
                    ISRemoteProgrammingStatus.NO_CONFIGURATION_NECESSARY -> {
                        Timber.i("Remote Programming status for $deviceType: $remoteProgrammingStatus")
                        return@withContext NoConfigurationNecessary(deviceType)
                    }
                    ISRemoteProgrammingStatus.PARTIAL_CONFIGURATION_PERFORMED -> {
                        Timber.i("Remote Programming status for $deviceType: $remoteProgrammingStatus")
                        return@withContext PartialConfigurationPerformed(deviceType)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Remote programming failed for $deviceType")

                // TimeoutCancellationException is a subclass of CancellationException, so its
                // branch must come before the general cancellation branch or timeouts would be
                // reported as OPERATION_ABORTED.
                when(e) {
                    is TimeoutCancellationException -> {
                        // A timed-out tunnel step is reported to the cloud as a BLE disconnection.
                        Timber.e("RP request timed out, treating as a BLE disconnection event")
                        Timber.w("Sending Request RP Abort to the cloud")
                        // Runs in the still-active scope, so the abort request is awaited before
                        // the failure is returned.
                        abortRemoteProgramming(reason = ISRequestRPAbortReason.BLE_DISCONNECTED)
                        return@withContext RemoteProgrammingFailure(deviceType, OperationError.OPERATION_TIMEOUT)
                    }
                    is CancellationException -> {
                        Timber.e("RP was canceled by the client app")
                        Timber.w("Sending Request RP Abort to the cloud")
                        // The current coroutine is being cancelled, so the abort is sent from the networking scope instead.
                        InspireApi.networkingScope.launch {
                            this@HttpRPCloud.abortRemoteProgramming(reason = ISRequestRPAbortReason.BLE_DISCONNECTED)
                        }
                        return@withContext RemoteProgrammingFailure(deviceType, OperationError.OPERATION_ABORTED)
                    }
                    is BleDisconnectedException -> {
                        Timber.e("RP was interrupted by a BLE disconnection")
                        Timber.w("Sending Request RP Abort to the cloud")
                        abortRemoteProgramming(reason = ISRequestRPAbortReason.BLE_DISCONNECTED)
                        return@withContext RemoteProgrammingFailure(deviceType, OperationError.BLE_DISCONNECTED)
                    }
                }

                // Reached by any other exception, such as the IllegalStateException from
                // checkInterruptions when currentScope is null. No abort is sent in this case.
                Timber.e("Unknown error $e")
                return@withContext RemoteProgrammingFailure(deviceType, OperationError.UNKNOWN)
            }
        } finally {
            // Runs on every return and exception after the busy check, so isBusy becomes false
            // again however the run ends.
            resetState()
        }
    }

    /**
     * Sends one Multiprotocol Tunnel request and accepts the response only if it is OK, parses as
     * ISMultiprotocolTunnelResponse, and matches what the op code implies the cloud expects next.
     * TUNNEL_EXECUTE must request another Multiprotocol Tunnel, and TUNNEL_COMPLETE must request
     * the status query. TUNNEL_FAILURE and INVALID pass through unchecked, and executeTunnelLoop
     * ends the run on them.
     */
    @SuppressLint("BinaryOperationInTimber")
    private suspend fun sendMultiprotocolTunnelRequest(requestPayload: ISMultiprotocolTunnelRequest): TunnelCloudResult<ISMultiprotocolTunnelResponse> {
        return try {
            val request = requestCreator.multiprotocolTunnel(requestPayload, peer).getOrThrow()
            val response = tunnelCloud.sendInspireSkywayRequest(ISMessageCode.MULTIPROTOCOL_TUNNEL, request)
            val responseStatus = response.statusCode
            if (responseStatus != ISStatusCode.OK) {
                Timber.e("Received non-OK status code from cloud: $responseStatus")
                return TunnelCloudFailure(OperationError.SERVER_ERROR)
            }

            val payload = response.messageSpecificDetails
            if (payload !is ISMultiprotocolTunnelResponse) {
                Timber.e("Failed to parse Multiprotocol Tunnel response from the cloud")
                return TunnelCloudFailure(OperationError.SERVER_ERROR)
            }

            // Keeps the loop in step with the cloud. After TUNNEL_EXECUTE the cloud must be
            // waiting for another Multiprotocol Tunnel message, which is what the loop sends next.
            if (payload.opCode == ISMultiprotocolTunnelResponseOpCode.TUNNEL_EXECUTE && (
                response.operationPendingState != ISOperationPendingState.OPERATION_REQUESTED ||
                response.requestedMessageCode != ISMessageCode.MULTIPROTOCOL_TUNNEL
            )) {
                Timber.w("Cloud operation pending ${response.operationPendingState}")
                Timber.w("Cloud requested message code ${response.requestedMessageCode}")
                Timber.e("Expected operation pending to be true and requested message code to be Multiprotocol Tunnel")
                return TunnelCloudFailure(OperationError.SERVER_ERROR)
            }

            // After TUNNEL_COMPLETE the next call is queryRemoteProgrammingStatus, so the cloud
            // must be asking for that message.
            if (payload.opCode == ISMultiprotocolTunnelResponseOpCode.TUNNEL_COMPLETE && (
                response.operationPendingState != ISOperationPendingState.OPERATION_REQUESTED ||
                response.requestedMessageCode != ISMessageCode.QUERY_MOST_RECENT_REMOTE_PROGRAMMING_STATUS
            )) {
                Timber.w("Cloud operation pending ${response.operationPendingState}")
                Timber.w("Cloud requested message code ${response.requestedMessageCode}")
                Timber.e("Expected operation to be pending and requested message code to be Query RP Status for tunnel complete")
                return TunnelCloudFailure(OperationError.SERVER_ERROR)
            }

            Timber.i("Received $payload")
            TunnelCloudSuccess(payload)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.e(e, "Failed to send/receive Multiprotocol Tunnel during RP")
            // Every other exception in this round trip, including request creation, is mapped to
            // SERVER_ERROR; cancellation is rethrown to the caller.
            TunnelCloudFailure(OperationError.SERVER_ERROR)
        }
    }

    /**
     * Sends the remote's IB protocol version, which performRemoteProgramming handed to tunnelCloud
     * at the start of the run. Any error from tunnelCloud is collapsed to SERVER_ERROR.
     */
    @SuppressLint("BinaryOperationInTimber")
    private suspend fun sendRemoteIBProtocolVersion(): TunnelCloudResult<Unit> {
        if (tunnelCloud.phase != TunnelCloudPhase.TUNNEL_PREP) {
            Timber.e("Unsupported use case ${tunnelCloud.phase}, must be TUNNEL_PREP")
            return TunnelCloudFailure(OperationError.OPERATION_NOT_ALLOWED)
        }

        Timber.i("Sending IS Send 2580 IB Protocol Version to the cloud")
        return when (val result = tunnelCloud.send2580IBProtocolVersion()) {
            is TunnelCloudFailure -> {
                Timber.e("Failed to send remote IB protocol version to the cloud with error - ${result.error}")
                return TunnelCloudFailure(OperationError.SERVER_ERROR)
            }
            is TunnelCloudSuccess -> {
                Timber.i("Successfully sent the remote's IB protocol version to the cloud")
                with (result.result) {
                    // Success requires the cloud to hand control to the SDK by requesting a
                    // Multiprotocol Tunnel, which executeTunnelLoop then starts. Anything else is
                    // treated as a server error.
                    if (operationPendingState == ISOperationPendingState.OPERATION_REQUESTED &&
                        requestedMessageCode == ISMessageCode.MULTIPROTOCOL_TUNNEL
                    ) {
                        Timber.i("Cloud is requesting for an inversion of control")
                        TunnelCloudSuccess(Unit)
                    } else {
                        Timber.w("Cloud operation pending $operationPendingState")
                        Timber.w("Cloud requested $requestedMessageCode")
                        Timber.w("Expected operation pending to be true and requested message code to be Multiprotocol Tunnel")
                        TunnelCloudFailure(OperationError.SERVER_ERROR)
                    }
                }
            }
        }
    }
}
