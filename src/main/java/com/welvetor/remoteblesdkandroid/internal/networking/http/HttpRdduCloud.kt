/*
 * Runs a 2580 data upload through the cloud as a chain of phases. startDataUpload first opens the
 * SDK-cloud P2P session on the TunnelCloud. Once that is up, a coroutine pings for pending
 * operations, exchanges the Skyway protocol version, requests the upload, sends the remote's IB
 * protocol version and opens the tunnel. Tunnel frames then alternate: cloud payloads go to the
 * delegate through onTunnelTransferFromCloud, and the remote's replies come back through
 * sendTunnelTransferFromRemote and are relayed as TUNNEL_EXECUTE requests. After the cloud answers
 * TUNNEL_COMPLETE, the final status is queried, reported to the delegate, and the session is
 * idled; rdduPhase and tunnelCloud.phase gate each step.
 */
package com.welvetor.remoteblesdkandroid.internal.networking.http

import com.welvetor.remoteblesdkandroid.DataAssociationComplete
import com.welvetor.remoteblesdkandroid.MissingAssociation
import com.welvetor.remoteblesdkandroid.OperationError
import com.welvetor.remoteblesdkandroid.wrap
import com.welvetor.remoteblesdkandroid.internal.extensions.Endianness
import com.welvetor.remoteblesdkandroid.internal.extensions.base64
import com.welvetor.remoteblesdkandroid.internal.extensions.toUInt32ByteArray
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBProtocolVersion
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseGeneric
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.IBResponseStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspirebridge.TunnelTransferResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.GeneralDataUploadFailure
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDataUploadStatusResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISDeviceIdentifier
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISMessageCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISPeer
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISRequestCreator
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISResponsePayload
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISStatusCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISTunnelRequest
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISTunnelRequestOpCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISTunnelResponse
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISTunnelResponseOpCode
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.InvalidDataUploadStatus
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.IpgLinkedToAnotherPatient
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.MissingPatientDataAssociation
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.NoDataUploadPerformed
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.SuccessfulDataUpload
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.TherapyOffRequired
import com.welvetor.remoteblesdkandroid.internal.networking.core.InspireApi
import com.welvetor.remoteblesdkandroid.internal.tunnel.RdduCloud
import com.welvetor.remoteblesdkandroid.internal.tunnel.RdduCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloud
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudDelegate
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudFailure
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudResult
import com.welvetor.remoteblesdkandroid.internal.tunnel.TunnelCloudSuccess
import com.welvetor.remoteblesdkandroid.internal.util.Preferences
import com.welvetor.remoteblesdkandroid.internal.util.WeakDelegate

import kotlinx.coroutines.launch

import timber.log.Timber
import com.welvetor.remoteblesdkandroid.internal.inspireskyway.ISOperationPendingState

/**
 * Implements RdduCloud over HTTP and also acts as the TunnelCloud's delegate, so P2P session
 * callbacks land here; peer is passed to every ISRequestCreator call made by this class.
 */
internal class HttpRdduCloud(
    private val peer: ISPeer,
    private val preferences: Preferences
) : RdduCloud, TunnelCloudDelegate {
    /**
     * Obtained from TunnelCloud's RDDU factory; its phase is read and written here alongside
     * rdduPhase, and the two are advanced together at each stage.
     */
    private val tunnelCloud = TunnelCloud.getInstanceForRddu()
    private val requestCreator = ISRequestCreator()
    /**
     * Held through WeakDelegate; every notification uses a safe call, so events are dropped while
     * no delegate is set.
     */
    override var rdduCloudDelegate: RdduCloudDelegate? by WeakDelegate()

    /**
     * Moves IDLE, DATA_UPLOAD_STARTING, DATA_UPLOAD_IN_PROGRESS, QUERY_DATA_UPLOAD_STATUS; it is
     * only written through setRdduPhase, so every transition is logged.
     */
    private var rdduPhase = RdduCloudPhase.IDLE
    /**
     * Saved by startDataUpload so onSdkCloudP2PSessionEstablished can resume the upload after the
     * handshake; resetState clears it, so a session-established callback arriving after a reset
     * fails with REMOTE_ERROR.
     */
    private var remoteIBProtocolVersion: IBProtocolVersion? = null

    /**
     * The abort result is only logged: the finally block resets both phases and reports
     * onDataUploadAborted whether the request returned OK, returned another status, or threw while
     * being built or sent.
     */
    private suspend fun abort2580DataUpload() {
        Timber.w("Sending an Abort 2580 Data Upload request to the cloud")
        try {
            val body = requestCreator.abort2580DataUpload(peer).getOrThrow()
            val payload = tunnelCloud.sendInspireSkywayRequest(
                messageCode = ISMessageCode.ABORT_2580_DATA_UPLOAD,
                request = body
            )

            if (payload.statusCode == ISStatusCode.OK) {
                Timber.w("Successfully aborted 2580 data upload")
            } else {
                Timber.e("Failed to abort 2580 data upload: ${payload.statusCode}")
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to send/receive Abort 2580 Data Upload message with the cloud")
        } finally {
            resetState()
            rdduCloudDelegate?.onDataUploadAborted()
        }
    }

    /**
     * Tells the cloud the BLE link dropped, on the networking scope. If the cloud replies by
     * requesting the most recent upload status, that status is fetched so any clinician logs the
     * cloud salvaged are reported with the failure. Both the success and failure results end as a
     * BLE_DISCONNECTED failure to the delegate.
     */
    private fun handleRemoteConnectionLost() {
        InspireApi.networkingScope.launch {
            when (val result = tunnelCloud.sendConnectionLostMessage()) {
                is TunnelCloudSuccess -> {
                    val payload = result.result
                    // The cloud asks for the status with OPERATION_REQUESTED plus
                    // QUERY_MOST_RECENT_2580_DATA_UPLOAD_STATUS; any other successful reply is
                    // reported straight away as a disconnect.
                    if (payload.isRequestingDataUploadStatusQuery()) {
                        // Building and sending each catch their own exception, so a failure at
                        // either step still notifies the delegate instead of ending the coroutine
                        // without a callback.
                        val body = try {
                            requestCreator.queryMostRecent2580DataUploadStatus(peer).getOrThrow()
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to construct IS message for RDDU status query")
                            indicateDataUploadFailure(OperationError.BLE_DISCONNECTED)
                            return@launch
                        }

                        val statusPayload = try {
                            tunnelCloud.sendInspireSkywayRequest(
                                messageCode = ISMessageCode.QUERY_MOST_RECENT_2580_DATA_UPLOAD_STATUS,
                                request = body
                            )
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to send/receive RDDU status query IS message")
                            indicateDataUploadFailure(OperationError.BLE_DISCONNECTED)
                            return@launch
                        }

                        val statusDetails = statusPayload.messageSpecificDetails
                        // Both checks are needed: a non-OK status or details of another type fall
                        // through to the plain disconnect failure.
                        if (statusPayload.statusCode == ISStatusCode.OK && statusDetails is ISDataUploadStatusResponse) {
                            val status = statusDetails.status
                            // Only the four status types carrying log details yield a sequence
                            // number here; NoDataUploadPerformed and the other statuses give null,
                            // and the delegate then receives no sequence number.
                            val mostRecentClinicianLogSequenceNumber = when (status) {
                                is GeneralDataUploadFailure -> status.mostRecentClinicianLogSequenceNumber
                                is MissingPatientDataAssociation -> status.mostRecentClinicianLogSequenceNumber
                                is SuccessfulDataUpload -> status.mostRecentClinicianLogSequenceNumber
                                is IpgLinkedToAnotherPatient -> status.mostRecentClinicianLogSequenceNumber
                                else -> null
                            }

                            // Same mapping as above for the IPG serial, which is only logged.
                            val generatorSerialNumber = when (val currentStatus = statusDetails.status) {
                                is GeneralDataUploadFailure -> currentStatus.generatorSerialNumber
                                is MissingPatientDataAssociation -> currentStatus.generatorSerialNumber
                                is SuccessfulDataUpload -> currentStatus.generatorSerialNumber
                                is IpgLinkedToAnotherPatient -> currentStatus.generatorSerialNumber
                                else -> null
                            }

                            Timber.w("Data upload status: ${statusDetails.status}")
                            mostRecentClinicianLogSequenceNumber?.let {
                                Timber.w("Cloud salvaged some clinician logs, sequence number: $it")
                            }
                            generatorSerialNumber?.let {
                                Timber.w("IPG serial number was $it")
                            }

                            // The status only supplies the salvaged sequence number; the reported
                            // error is BLE_DISCONNECTED for every status type,
                            // SuccessfulDataUpload included.
                            resetState()
                            rdduCloudDelegate?.onDataUploadFailed(
                                OperationError.BLE_DISCONNECTED.wrap(),
                                mostRecentClinicianSequenceNumber = mostRecentClinicianLogSequenceNumber
                            )
                        } else {
                            Timber.e("Failed to parse data upload status from the cloud")
                            indicateDataUploadFailure(OperationError.BLE_DISCONNECTED)
                        }
                    } else {
                        indicateDataUploadFailure(OperationError.BLE_DISCONNECTED)
                    }
                }
                is TunnelCloudFailure -> {
                    indicateDataUploadFailure(OperationError.BLE_DISCONNECTED)
                }
                else -> { /* Do nothing */ }
            }
        }
    }

    private fun handleRemoteError() {
        indicateDataUploadFailure(OperationError.REMOTE_ERROR)
    }

    /**
     * Resets before notifying, so a delegate that reacts by starting a new upload finds the RDDU
     * phase and the tunnel state already cleared.
     */
    private fun indicateDataUploadFailure(reason: OperationError) {
        resetState()
        rdduCloudDelegate?.onDataUploadFailed(reason.wrap())
    }

    /**
     * Checks a frame from the remote before relaying it. A frame arriving outside TUNNEL_BUSY, or
     * carrying a message code other than TUNNEL_TRANSFER, is dropped with no state change. A
     * non-OK status or an unparsable payload ends the upload as REMOTE_ERROR.
     */
    private fun processRemoteResponse(remoteResponse: IBResponseGeneric) {
        val payload = remoteResponse.payloadDetails
        val messageCode = remoteResponse.header.messageCode

        // Guard clause #1
        if (tunnelCloud.phase != TunnelCloudPhase.TUNNEL_BUSY) {
            Timber.e("Unsupported use case ${tunnelCloud.phase}, phase must be TUNNEL_BUSY")
            return
        }

        // Guard clause #2
        if (messageCode != IBMessageCode.TUNNEL_TRANSFER) {
            Timber.e("processRemoteResponse called for $messageCode")
            Timber.e("Expecting TUNNEL_TRANSFER messages")
            return
        }

        // Guard clause #3
        if (remoteResponse.status.status != IBResponseStatusCode.OK) {
            Timber.e("Received non-OK status code ${remoteResponse.status.status}")
            handleRemoteError()
            return
        }

        // Guard clause #4
        if (payload !is TunnelTransferResponse) {
            Timber.e("Unable to parse TUNNEL_TRANSFER payload as TunnelTransferResponse")
            handleRemoteError()
            return
        }

        // Relaying suspends on the network call, so it is launched and this method returns to the
        // caller at once.
        InspireApi.networkingScope.launch {
            sendRemoteTunnelResponseToCloud(payload)
        }
    }

    /**
     * Runs after the cloud reports TUNNEL_COMPLETE. It fetches the final upload status, maps it to
     * one delegate call and then idles the cloud session. Only a failed request or an unparsable
     * reply goes through indicateDataUploadFailure; the mapped outcomes leave tunnel cleanup to
     * sendSessionIdleToCloud.
     */
    private suspend fun queryDataUploadStatus() {
        // Guard clause #1
        if (rdduPhase != RdduCloudPhase.QUERY_DATA_UPLOAD_STATUS) {
            Timber.e("Unsupported use case $rdduPhase, phase must be QUERY_DATA_UPLOAD_STATUS")
            return
        }

        Timber.w("Requesting for the cloud to send status of 2580 data upload")

        // Get status of data upload
        val isResponse = try {
            val body = requestCreator.queryMostRecent2580DataUploadStatus(peer).getOrThrow()
            tunnelCloud.sendInspireSkywayRequest(
                messageCode = ISMessageCode.QUERY_MOST_RECENT_2580_DATA_UPLOAD_STATUS,
                request = body
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to request status of 2580 data upload from the cloud")
            indicateDataUploadFailure(OperationError.SERVER_ERROR)
            return
        }

        val statusDetails = isResponse.messageSpecificDetails
        if (isResponse.statusCode == ISStatusCode.OK && statusDetails is ISDataUploadStatusResponse) {
            Timber.w("Data upload status: ${statusDetails.status}")
            val status = statusDetails.status
            // Each status maps to one delegate call. SuccessfulDataUpload and
            // MissingPatientDataAssociation go to onDataUploadComplete, and the rest go to
            // onDataUploadFailed. TherapyOffRequired and IpgLinkedToAnotherPatient are turned into
            // the public error types of the same names.
            when {
                status is SuccessfulDataUpload -> {
                    rdduCloudDelegate?.onDataUploadComplete(
                        DataAssociationComplete(ipgSerialNumber = status.generatorSerialNumber),
                        mostRecentClinicianSequenceNumber = status.mostRecentClinicianLogSequenceNumber
                    )
                }

                status is GeneralDataUploadFailure -> {
                    rdduCloudDelegate?.onDataUploadFailed(
                        error = OperationError.UNKNOWN.wrap(),
                        mostRecentClinicianSequenceNumber = status.mostRecentClinicianLogSequenceNumber
                    )
                }

                // These two statuses carry no log details, so no sequence number is passed.
                status == InvalidDataUploadStatus || status == NoDataUploadPerformed -> {
                    rdduCloudDelegate?.onDataUploadFailed(error = OperationError.UNKNOWN.wrap())
                }

                status is MissingPatientDataAssociation -> {
                    // Identifier is the bytes of generatorGlobalDeviceType followed by the serial
                    // as a little-endian UInt32, then base64; for example, serial 0x01020304
                    // contributes the bytes 04 03 02 01.
                    val associationData =
                        status.generatorGlobalDeviceType.toByteArray() + status.generatorSerialNumber.toUInt32ByteArray(
                            Endianness.LITTLE
                        )
                    rdduCloudDelegate?.onDataUploadComplete(
                        MissingAssociation(
                            ipgSerialNumber = status.generatorSerialNumber,
                            ipgIdentifierBase64 = associationData.base64()
                        ),
                        mostRecentClinicianSequenceNumber = status.mostRecentClinicianLogSequenceNumber
                    )
                }

                status == TherapyOffRequired -> {
                    rdduCloudDelegate?.onDataUploadFailed(
                        error = com.welvetor.remoteblesdkandroid.TherapyOffRequired
                    )
                }

                status is IpgLinkedToAnotherPatient -> {
                    rdduCloudDelegate?.onDataUploadFailed(
                        error = com.welvetor.remoteblesdkandroid.IpgLinkedToAnotherPatient(
                            ipgSerialNumber = status.generatorSerialNumber
                        ),
                        mostRecentClinicianSequenceNumber = status.mostRecentClinicianLogSequenceNumber
                    )
                }
            }

            // Send SESSION_IDLE --> cloud
            tunnelCloud.sendSessionIdleToCloud()
        } else {
            Timber.e("Failed to parse data upload status from the cloud")
            indicateDataUploadFailure(OperationError.SERVER_ERROR)
        }
    }

    /**
     * Asks the cloud to begin the upload. It returns the whole response so startDataUpload can
     * check which message the cloud requests next. Exceptions and non-OK statuses become
     * SERVER_ERROR results without changing any state.
     */
    private suspend fun requestDataUploadFromCloud(): TunnelCloudResult<ISResponsePayload> {
        // Guard clause #1
        if (rdduPhase != RdduCloudPhase.DATA_UPLOAD_STARTING) {
            Timber.e("Unsupported use case $rdduPhase, phase must be DATA_UPLOAD_STARTING")
            return TunnelCloudFailure(error = OperationError.OPERATION_NOT_ALLOWED)
        }

        Timber.w("Requesting for the cloud to start a 2580 data upload")

        val isResponse = try {
            val body = requestCreator.request2580DataUpload(peer).getOrThrow()
            tunnelCloud.sendInspireSkywayRequest(ISMessageCode.REQUEST_2580_DATA_UPLOAD, body)
        } catch (e: Exception) {
            Timber.e(e, "Failed to request 2580 data upload from the cloud")
            return TunnelCloudFailure(error = OperationError.SERVER_ERROR)
        }

        if (isResponse.statusCode != ISStatusCode.OK) {
            Timber.e("Received ${isResponse.statusCode} from cloud")
            return TunnelCloudFailure(error = OperationError.SERVER_ERROR)
        }

        Timber.w("Successfully requested for the cloud to initiate a 2580 data upload")
        return TunnelCloudSuccess(result = isResponse)
    }

    /**
     * Clears this object's phase and saved version and then the tunnel's own state, so the next
     * startDataUpload begins from a fresh P2P handshake.
     */
    private fun resetState() {
        Timber.w("Resetting HttpRdduCloud state")
        setRdduPhase(RdduCloudPhase.IDLE)
        remoteIBProtocolVersion = null
        tunnelCloud.resetState()
    }

    /**
     * Wraps the remote's inner payload in a TUNNEL_EXECUTE request from PATIENT_REMOTE_2580 to
     * ANY_CLOUD_ENTITY. The cloud's reply picks the next step. A cloud-to-remote TUNNEL_EXECUTE
     * continues the loop through the delegate. TUNNEL_COMPLETE with a status-query request moves
     * on to the status query. Any other op code ends the upload with OPERATION_NOT_ALLOWED.
     */
    private suspend fun sendRemoteTunnelResponseToCloud(remoteResponse: TunnelTransferResponse) {
        // Guard clause #1
        if (tunnelCloud.phase != TunnelCloudPhase.TUNNEL_BUSY) {
            Timber.e("Unsupported use case ${tunnelCloud.phase}, phase must be TUNNEL_BUSY")
            return
        }

        val isResponse = try {
            val tunnelRequest = ISTunnelRequest(
                opCode = ISTunnelRequestOpCode.TUNNEL_EXECUTE,
                source = ISDeviceIdentifier.PATIENT_REMOTE_2580,
                destination = ISDeviceIdentifier.ANY_CLOUD_ENTITY,
                innerPayload = remoteResponse.innerPayload
            )
            val body = requestCreator.tunnelTransfer(tunnelRequest, peer = peer).getOrThrow()
            tunnelCloud.sendInspireSkywayRequest(
                messageCode = ISMessageCode.TUNNEL_TRANSFER,
                request = body
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to send tunnel execute request to the cloud")
            indicateDataUploadFailure(OperationError.SERVER_ERROR)
            return
        }

        val isResponseDetails = isResponse.messageSpecificDetails
        // A non-OK status and details of another type are both treated as an unparsable reply.
        if (!(isResponse.statusCode == ISStatusCode.OK && isResponseDetails is ISTunnelResponse)) {
            Timber.e("Failed to parse response for TUNNEL_TRANSFER")
            indicateDataUploadFailure(OperationError.SERVER_ERROR)
            return
        }

        // Both the op code and the direction must match before the payload is handed to the
        // delegate for the remote.
        if (isResponseDetails.opCode == ISTunnelResponseOpCode.TUNNEL_EXECUTE && isResponseDetails.isFromCloudToRemote()) {
            rdduCloudDelegate?.onTunnelTransferFromCloud(TunnelTransferResponse(isResponseDetails.innerPayload))
        } else {
            if (isResponseDetails.opCode == ISTunnelResponseOpCode.TUNNEL_COMPLETE && isResponse.isRequestingDataUploadStatusQuery()
            ) {
                Timber.w("Received TUNNEL_COMPLETE from the cloud for 2580 data upload")
                // Leaving TUNNEL_BUSY makes processRemoteResponse and
                // sendRemoteTunnelResponseToCloud drop any further frames from the remote.
                tunnelCloud.phase = TunnelCloudPhase.TUNNEL_ENDING
                setRdduPhase(RdduCloudPhase.QUERY_DATA_UPLOAD_STATUS)
                queryDataUploadStatus()
            } else {
                Timber.e("Unhandled op code ${isResponseDetails.opCode}")
                indicateDataUploadFailure(OperationError.OPERATION_NOT_ALLOWED)
            }
        }
    }

    /**
     * Opens the tunnel with an empty START_TUNNEL request whose source and destination are
     * INVALID. The cloud must reply with a cloud-to-remote TUNNEL_EXECUTE, whose payload becomes
     * the first frame handed to the delegate. Any other reply ends the upload with SERVER_ERROR.
     */
    private suspend fun sendStartTunnelRequest() {
        // Guard clause #1
        if (rdduPhase != RdduCloudPhase.DATA_UPLOAD_IN_PROGRESS) {
            Timber.e("Unsupported use case $rdduPhase, phase must be DATA_UPLOAD_IN_PROGRESS")
            return
        }

        Timber.w("Sending an empty tunnel transfer request with op code of START_TUNNEL")

        // Send empty tunnel transfer with START_TUNNEL to 2580
        val isResponse = try {
            val tunnelRequest = ISTunnelRequest(
                opCode = ISTunnelRequestOpCode.START_TUNNEL,
                source = ISDeviceIdentifier.INVALID,
                destination = ISDeviceIdentifier.INVALID,
                innerPayload = byteArrayOf()
            )
            val body = requestCreator.tunnelTransfer(tunnelRequest, peer = peer).getOrThrow()
            tunnelCloud.sendInspireSkywayRequest(ISMessageCode.TUNNEL_TRANSFER, body)
        } catch (e: Exception) {
            Timber.e(e, "Failed to request tunnel start from the cloud")
            indicateDataUploadFailure(OperationError.SERVER_ERROR)
            return
        }

        val isResponseDetails = isResponse.messageSpecificDetails
        if (isResponse.statusCode == ISStatusCode.OK && isResponseDetails is ISTunnelResponse) {
            if (isResponseDetails.opCode == ISTunnelResponseOpCode.TUNNEL_EXECUTE && isResponseDetails.isFromCloudToRemote()
            ) {
                rdduCloudDelegate?.onTunnelTransferFromCloud(TunnelTransferResponse(isResponseDetails.innerPayload))
                return
            }
        }
        // Reached both for a non-OK or unparsed reply and for a parsed reply with the wrong op
        // code or direction.
        Timber.e("Failed to parse response for TUNNEL_TRANSFER")
        indicateDataUploadFailure(OperationError.SERVER_ERROR)
    }

    private fun setRdduPhase(value: RdduCloudPhase) {
        rdduPhase = value
        Timber.i("HttpRdduCloud phase: $value")
    }

    /**
     * In IDLE the delegate is told the upload was aborted at once, and nothing is sent. In the
     * three active phases the cloud abort runs asynchronously, and the delegate hears back when it
     * finishes.
     */
    override fun abortDataUpload() {
        when (rdduPhase) {
            RdduCloudPhase.IDLE -> {
                Timber.e("abortDataUpload called when phase is IDLE")
                rdduCloudDelegate?.onDataUploadAborted()
            }

            RdduCloudPhase.DATA_UPLOAD_STARTING,
            RdduCloudPhase.DATA_UPLOAD_IN_PROGRESS,
            RdduCloudPhase.QUERY_DATA_UPLOAD_STATUS -> {
                InspireApi.networkingScope.launch {
                    abort2580DataUpload()
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * The response depends on how far the upload got. In IDLE a disconnect is reported at once.
     * The start and transfer phases go through the cloud's connection-lost exchange. During the
     * status query the loss is only logged, since that exchange uses only the cloud.
     */
    override fun indicateRemoteConnectionLost() {
        when (rdduPhase) {
            RdduCloudPhase.IDLE -> {
                Timber.e("indicateRemoteConnectionLost called when phase is IDLE")
                rdduCloudDelegate?.onDataUploadFailed(error = OperationError.BLE_DISCONNECTED.wrap())
            }

            RdduCloudPhase.DATA_UPLOAD_STARTING, RdduCloudPhase.DATA_UPLOAD_IN_PROGRESS -> handleRemoteConnectionLost()

            RdduCloudPhase.QUERY_DATA_UPLOAD_STATUS -> {
                val phase = tunnelCloud.phase
                Timber.w(
                    """
                        Ignoring indicateRemoteConnectionLost:
                        RDDU phase is : $rdduPhase 
                        TunnelCloud phase is :$phase
                    """.trimIndent()
                )
            }

            else -> { /* Do nothing */
            }
        }
    }

    /**
     * Called by the tunnel once P2P succeeds; it re-enters startDataUpload with the saved version,
     * which now takes the active-session path instead of starting another handshake.
     */
    override fun onSdkCloudP2PSessionEstablished() {
        Timber.w("SDK-Cloud P2P session established")

        val remoteIBProtocolVersion = this.remoteIBProtocolVersion
        if (remoteIBProtocolVersion != null) {
            startDataUpload(remoteIBProtocolVersion = remoteIBProtocolVersion)
        } else {
            Timber.e("No IB protocol version available")
            indicateDataUploadFailure(OperationError.REMOTE_ERROR)
        }
    }

    override fun onSdkCloudP2PSessionEstablishmentFailed(error: OperationError) {
        Timber.e("SDK-Cloud P2P failed for RDDU due to error - $error")
        indicateDataUploadFailure(error)
    }

    override fun onSdkCloudP2PSessionTerminated() {
        Timber.w("SDK P2P session terminated with cloud")
    }

    /**
     * Entry point for frames from the remote; all checking and relaying happens in
     * processRemoteResponse.
     */
    override fun sendTunnelTransferFromRemote(remoteResponse: IBResponseGeneric) {
        processRemoteResponse(remoteResponse)
    }

    /**
     * Entered twice per upload. Without an active P2P session it only starts the handshake and
     * returns, relying on onSdkCloudP2PSessionEstablished to call back in. With a session it
     * enters DATA_UPLOAD_STARTING and TUNNEL_PREP and runs the setup. Each step's phase guard
     * fixes the order: ping, Skyway version, upload request, IB version, then IN_PROGRESS/BUSY and
     * START_TUNNEL.
     */
    override fun startDataUpload(remoteIBProtocolVersion: IBProtocolVersion) {
        // Registered before the handshake is requested, so the P2P callbacks reach this object.
        tunnelCloud.delegate = this
        this.remoteIBProtocolVersion = remoteIBProtocolVersion
        tunnelCloud.remoteIBProtocolVersion = remoteIBProtocolVersion

        // Should trigger onSdkCloudP2PSessionEstablished()
        if (!tunnelCloud.isSdkCloudP2PActive) {
            tunnelCloud.establishSdkCloudP2PSession()
            return
        }

        Timber.w("Starting data upload with remote IB version of $remoteIBProtocolVersion")
        setRdduPhase(RdduCloudPhase.DATA_UPLOAD_STARTING)
        // TUNNEL_PREP is the phase HttpTunnelCloud's ping, protocol-version and IB-version calls
        // require; in any other phase they return OPERATION_NOT_ALLOWED.
        tunnelCloud.phase = TunnelCloudPhase.TUNNEL_PREP

        InspireApi.networkingScope.launch {
            // Send CONFIRM_NO_OPERATION_PENDING
            when (val responseResult = tunnelCloud.pingCheckForPendingOperation()) {
                is TunnelCloudFailure -> {
                    indicateDataUploadFailure(responseResult.error)
                    return@launch
                }

                is TunnelCloudSuccess -> {
                    // True means the cloud already has an operation in progress, so this upload is
                    // refused with SERVER_ERROR.
                    val hasOperationPending = responseResult.result
                    if (hasOperationPending) {
                        Timber.e("Another operation is pending on the cloud")
                        indicateDataUploadFailure(OperationError.SERVER_ERROR)
                        return@launch
                    } else {
                        Timber.w("Confirmed that no other operation is pending on the cloud")
                    }
                }
            }

            // Exchange Inspire Skyway protocol version with cloud
            when (val responseResult = tunnelCloud.getInspireSkywayProtocolVersion()) {
                is TunnelCloudFailure -> {
                    indicateDataUploadFailure(responseResult.error)
                    return@launch
                }

                is TunnelCloudSuccess -> {
                    Timber.w("Successfully exchanged Inspire Skyway protocol version with the cloud")
                }
            }

            // Request data upload from cloud
            when (val responseResult = requestDataUploadFromCloud()) {
                is TunnelCloudFailure -> {
                    indicateDataUploadFailure(responseResult.error)
                    return@launch
                }

                is TunnelCloudSuccess -> {
                    val payload = responseResult.result
                    // The cloud must reply with a pending request for the 2580's IB protocol
                    // version; any other next message breaks the sequence and ends the upload.
                    if (payload.hasPendingOperation() && payload.requestedMessageCode == ISMessageCode.SEND_2580_INSPIRE_BRIDGE_PROTOCOL_VERSION) {
                        Timber.w("Cloud has requested for the 2580's IB protocol version")
                    } else {
                        Timber.e("Missing SEND_2580_IB_PROTOCOL_VERSION as the next requested message code")
                        indicateDataUploadFailure(OperationError.OPERATION_NOT_ALLOWED)
                        return@launch
                    }
                }
            }

            // Send Inspire Bridge protocol version of 2580 to cloud
            when (val responseResult = tunnelCloud.send2580IBProtocolVersion()) {
                is TunnelCloudFailure -> {
                    indicateDataUploadFailure(responseResult.error)
                    return@launch
                }

                is TunnelCloudSuccess -> {
                    val payload = responseResult.result
                    // After the version is sent, the cloud must request TUNNEL_TRANSFER next, or
                    // the upload ends with OPERATION_NOT_ALLOWED.
                    if (payload.hasPendingOperation() && payload.requestedMessageCode == ISMessageCode.TUNNEL_TRANSFER) {
                        Timber.w("Cloud has requested for a tunnel transfer IS message")
                    } else {
                        Timber.e("Missing TUNNEL_TRANSFER as the next requested message code")
                        indicateDataUploadFailure(OperationError.OPERATION_NOT_ALLOWED)
                        return@launch
                    }
                }
            }

            // Set before START_TUNNEL, because sendStartTunnelRequest requires
            // DATA_UPLOAD_IN_PROGRESS and relayed frames later require TUNNEL_BUSY.
            setRdduPhase(RdduCloudPhase.DATA_UPLOAD_IN_PROGRESS)
            tunnelCloud.phase = TunnelCloudPhase.TUNNEL_BUSY

            sendStartTunnelRequest()
        }
    }
}

// True when the cloud has requested an operation.
private fun ISResponsePayload.hasPendingOperation(): Boolean =
    operationPendingState == ISOperationPendingState.OPERATION_REQUESTED

// True when the response travels from any cloud entity to the 2580 patient remote.
private fun ISTunnelResponse.isFromCloudToRemote(): Boolean =
    source == ISDeviceIdentifier.ANY_CLOUD_ENTITY &&
        destination == ISDeviceIdentifier.PATIENT_REMOTE_2580

// Recognises the cloud's request for the most recent 2580 data-upload status: a pending
// operation plus the matching message code.
private fun ISResponsePayload.isRequestingDataUploadStatusQuery(): Boolean =
    hasPendingOperation() &&
        requestedMessageCode == ISMessageCode.QUERY_MOST_RECENT_2580_DATA_UPLOAD_STATUS
