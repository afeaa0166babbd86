/*
 * Resolves a CyrorenMatStatusData either from a JSON copy kept in MiscPrefs or from remote calls,
 * depending on the DataSourceType in the incoming LoadRequest. A remote refresh picks one of two
 * paths using the locally stored user and the calling screen. The association path gathers the
 * association, recovery code and last upload date. The integration path first checks the user's
 * available integrations and then the latest order. Each refresh overwrites the cached JSON, or
 * clears it on failure, so later Local reads see the newest outcome.
 */
package app.sleep2

import app.account.coroutine.DataSourceType
import app.ble.RemoteHelpers
import app.di.switching.CyrorenRemoteHolder
import app.inject.UserRepository
import app.network.errors.HttpError
import app.prefs.MiscPrefs
import app.util.DateTimeUtils
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getOrElse
import com.galrario.data.remote.models.sleep.CyrorenMatAssociationStatusResponse
import com.galrario.data.remote.models.sleep.CyrorenMatStatusData
import com.galrario.data.remote.models.sleep.CyrorenMatUploadDatesResponse
import com.galrario.data.remote.models.sleep.CyrorenRecoveryCodeResponse
import com.galrario.data.remote.models.sleep.LatestSelsaViaResponse
import com.galrario.data.remote.models.sleep.mapToDeviceStatus
import com.galrario.data.remote.models.user.HealthTrackerType
import com.galrario.features.myDevices.CyrorenMatStatus
import com.squareup.moshi.Moshi
import java.net.HttpURLConnection.HTTP_NO_CONTENT

class CyrorenMatStatusUseCase(
    private val cyrorenRepository: CyrorenRemoteHolder,
    private val userRepository: UserRepository,
    private val moshi: Moshi,
    private val miscPrefs: MiscPrefs
) : RemoteHelpers() {

    /**
     * Local only reads the cache and gives an empty status when nothing is stored. ApiIfMissing
     * reads the cache but refreshes when it is empty. Api always refreshes and rewrites the cache.
     * The cast throws if input is not a LoadRequest.
     */
    override suspend fun handleEvent(input: Any?): Result<CyrorenMatStatusData, Exception> {
        val event = input as LoadRequest
        return when (event.loadDataFrom) {
            DataSourceType.Local -> loadCachedStatus(skipFetchWhenEmpty = false, calledFrom = event.calledFrom)
            DataSourceType.ApiIfMissing -> loadCachedStatus(skipFetchWhenEmpty = true, calledFrom = event.calledFrom)
            DataSourceType.Api -> refreshStatus(calledFrom = event.calledFrom)
        }
    }

    private suspend fun fetchMatStatus(): Result<CyrorenMatStatusData, Exception> {
        val orderStatus = cyrorenRepository.remoteSource.getLatestSelsaViaTask() as Result<LatestSelsaViaResponse, Exception>
        return when (orderStatus) {
            is Ok -> {
                // A missing order status maps to Unknown, while the whole order response is still
                // kept in orderData.
                val status = orderStatus.value.status?.mapToDeviceStatus() ?: CyrorenMatStatus.Unknown
                Ok(CyrorenMatStatusData(matStatus = status, orderData = orderStatus.value))
            }
            is Err -> {
                val error = orderStatus.error
                // no content means no order has been placed yet
                if (error is HttpError && error.statusCode == HTTP_NO_CONTENT) {
                    Ok(CyrorenMatStatusData(matStatus = CyrorenMatStatus.AvailableForOrder))
                } else {
                    Err(error)
                }
            }
        }
    }

    private suspend fun fetchIfIntegrated(): Result<CyrorenMatStatusData, Exception> {
        // A failed integrations lookup returns its error at once, so no order request is made.
        val availableIntegration = userRepository.userRemoteSource.getAvailableIntegrationsTask.execute()
            .getOrElse { return Err(it) }
        // Integrations other than CyrorenMat or Both give an empty status with no order lookup.
        return if (availableIntegration.integrations !in listOf(HealthTrackerType.CyrorenMat, HealthTrackerType.Both)) {
            Ok(CyrorenMatStatusData())
        } else {
            fetchMatStatus()
        }
    }

    private suspend fun fetchMatAssociation(): Result<CyrorenMatStatusData, Exception> {
        // Association, recovery code and upload dates are fetched one after another. The first
        // failure is returned, and the later calls and the user refresh are skipped.
        val association = (cyrorenRepository.remoteSource.getCyrorenMatAssociationStatusTask() as Result<CyrorenMatAssociationStatusResponse, Exception>).getOrElse { return Err(it) }
        val status = buildStatus(association).getOrElse { return Err(it) }
        // refreshes the stored user; a failure here does not fail the status
        userRepository.fetchAndSaveUser().get()
        return Ok(status)
    }

    private suspend fun buildStatus(associationStatus: CyrorenMatAssociationStatusResponse): Result<CyrorenMatStatusData, Exception> {
        val recoveryCodeResponse = (cyrorenRepository.remoteSource.getCyrorenRecoveryCodeTask() as Result<CyrorenRecoveryCodeResponse, Exception>).getOrElse { return Err(it) }
        val uploadDates = (cyrorenRepository.remoteSource.getCyrorenMatUploadDatesTask() as Result<CyrorenMatUploadDatesResponse, Exception>).getOrElse { return Err(it) }

        // isAssociated is a nullable Boolean with three outcomes: true gives Connected, false
        // gives Disassociated, and a missing value gives Unknown.
        val status = when (associationStatus.isAssociated) {
            true -> CyrorenMatStatus.Connected
            false -> CyrorenMatStatus.Disassociated
            null -> CyrorenMatStatus.Unknown
        }
        return Ok(
            CyrorenMatStatusData(
                matStatus = status,
                associationData = associationStatus,
                recoveryCode = recoveryCodeResponse.recoveryCode.orEmpty(),
                lastMatSync = uploadDates.lastDateOfUpload?.let { DateTimeUtils.formatDisplayDateTime(it) }.orEmpty()
            )
        )
    }

    private suspend fun refreshStatus(calledFrom: ScreenOrigin): Result<CyrorenMatStatusData, Exception> {
        val userResult = userRepository.loadLocalUserResult()
        // get() yields null when loading the local user failed. That makes withingEnabled false,
        // so the call takes the integration path unless it comes back from the web view.
        with(userResult.get()) {
            val withingEnabled =
                this != null && this.enabledIntegrations in listOf(HealthTrackerType.CyrorenMat, HealthTrackerType.Both)

            // Returning from the Cyroren web view goes straight to the association check, even if
            // the locally stored user does not yet list Cyroren as enabled.
            val result = if (withingEnabled || calledFrom == ScreenOrigin.AfterCyrorenWebView) {
                fetchMatAssociation()
            } else {
                fetchIfIntegrated()
            }

            // A successful result is stored as JSON. An Err stores an empty string, which
            // loadCachedStatus treats as no cache, so a failed refresh leaves no older status
            // behind.
            result.get()?.let {
                miscPrefs.cyrorenMatStatusData = moshi.adapter(CyrorenMatStatusData::class.java).toJson(it)
            } ?: kotlin.run {
                miscPrefs.cyrorenMatStatusData = ""
            }

            return result
        }
    }

    private suspend fun loadCachedStatus(skipFetchWhenEmpty: Boolean, calledFrom: ScreenOrigin): Result<CyrorenMatStatusData, Exception> {
        return if (miscPrefs.cyrorenMatStatusData.isNotEmpty()) {
            // If the stored JSON parses to null, an empty CyrorenMatStatusData is returned rather
            // than an error.
            Ok(moshi.adapter(CyrorenMatStatusData::class.java).fromJson(miscPrefs.cyrorenMatStatusData) ?: CyrorenMatStatusData())
        } else if (skipFetchWhenEmpty) {
            // The cache is empty and the caller asked for ApiIfMissing, so one refresh fills it.
            // If that refresh fails, its Err is returned and the cache stays empty.
            refreshStatus(calledFrom = calledFrom)
        } else {
            // Local with no cache gives an empty status without any network call.
            Ok(CyrorenMatStatusData())
        }
    }
}
