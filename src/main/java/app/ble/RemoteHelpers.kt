/*
 * Holds a base class for use cases with two overridable entry points, plus loose helpers: survey
 * intents, version parsing, consent-status resources, an article view state and the mapping of SDK
 * operation statuses to sync events. toResult is the main chain. It turns success statuses into a
 * completed event and sends everything else through toErrorState into a failed event.
 */
package app.ble

import android.content.Context
import android.content.Intent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.article.ContentKind
import app.doctor.DoctorDetailsState
import app.feature.viewmodel.ArticleDetailsState
import app.steptwo.StepTwoUiState
import app.zalnorex.usecase.RequestStatus
import article2.ArticleRecord
import com.galrario.R
import com.galrario.data.remote.models.user.ZalnoRexResponse
import com.galrario.features.surveyQuestionnaire.ESSSurveyActivity
import com.galrario.features.surveyQuestionnaire.VCISurveyActivity
import com.welvetor.remoteblesdkandroid.DataAssociationComplete
import com.welvetor.remoteblesdkandroid.Failure
import com.welvetor.remoteblesdkandroid.IpgLinkedToAnotherPatient
import com.welvetor.remoteblesdkandroid.MissingAssociation
import com.welvetor.remoteblesdkandroid.OperationStatus
import com.welvetor.remoteblesdkandroid.Success
import com.welvetor.remoteblesdkandroid.TherapyOffRequired
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import version.Version

abstract class RemoteHelpers {
    // Each use case implements one of the two entry points; the other is not for it.
    open suspend fun handleEvent(input: Any?): Any? = throw UnsupportedOperationException()

    open suspend fun refresh(): Any? = throw UnsupportedOperationException()

    /**
     * Runs handleEvent on the Default dispatcher, so a subclass that overrides only refresh gets
     * UnsupportedOperationException here.
     */
    open suspend fun processAsync(input: Any?): Any? = withContext(Dispatchers.Default) {
        handleEvent(input)
    }

    open suspend fun refreshAsync(): Any? = withContext(Dispatchers.Default) {
        refresh()
    }
}

fun essSurveyIntent(context: Context) =
    Intent(context, ESSSurveyActivity::class.java)

fun vciSurveyIntent(context: Context): Intent =
    Intent(context, VCISurveyActivity::class.java)
/**
 * Non-numeric segments are dropped, not zeroed: "1.2b.3" gives [1, 3], while "2.0" gives [2, 0].
 */
fun parseVersion(versionName: String): Version = Version(
    versionName.split(".").mapNotNull { segment ->
        segment.toIntOrNull()
    }
)

/**
 * Only Pending and Rejected have a title; any other status, or null, yields null.
 */
fun RequestStatus?.statusToTitleRes(): Int? = when (this) {
    RequestStatus.Pending -> R.string.remote_helpers_consented
    RequestStatus.Rejected -> R.string.remote_helpers_rejected
    else -> null
}

val StepTwoUiState.isEnabled: Boolean
    get() = enabled.get() == true

/**
 * The asset and reference lists start empty, and the kind is always Article.
 */
fun ArticleRecord.toViewModel(): ArticleDetailsState = ArticleDetailsState(
    articleId = ObservableField(id),
    sectionId = ObservableField(sectionId),
    title = ObservableField(title),
    thumbnail = ObservableField(icon),
    articleType = ObservableField(ContentKind.Article),
    assetList = ObservableArrayList(),
    references = ObservableArrayList()
)
/**
 * Three association statuses map to fixed error events. A Failure is wrapped in SyncFailureEvent
 * with a ConnectionEvent picked by its reason's ordinal, and any other status gives the idle
 * event.
 */
fun OperationStatus.toErrorState(): RemoteHelpers = when (this) {
    is MissingAssociation -> RemoteErrorEvent.connectingEvent
    is IpgLinkedToAnotherPatient -> RemoteErrorEvent.connectedEvent
    TherapyOffRequired -> RemoteErrorEvent.disconnectedEvent
    // SDK error codes are matched by their declaration order
    is Failure -> when (reason.ordinal) {
        0 -> ConnectionEvent.retryState
        1 -> ConnectionEvent.cancelState
        2 -> ConnectionEvent.connectedState
        3 -> ConnectionEvent.connectingState
        4 -> ConnectionEvent.stopState
        5 -> ConnectionEvent.pairedState
        7 -> ConnectionEvent.resetState
        8 -> ConnectionEvent.readyState
        9 -> ConnectionEvent.disconnectedState
        10 -> ConnectionEvent.pairingState
        11 -> ConnectionEvent.startState
        12 -> ConnectionEvent.timeoutState
        13 -> ConnectionEvent.errorState
        14 -> ConnectionEvent.notPairedState
        else -> ConnectionEvent.doneState
    }.let { reason -> SyncFailureEvent(reason) }
    else -> RemoteErrorEvent.idleEvent
}

/**
 * Stores the response and fills both sections with the title, text, format arguments and icon that
 * match the request status. Pending and Rejected get their own resources, and every other status
 * gets the default set.
 */
fun DoctorDetailsState.bindConsentResponse(response: ZalnoRexResponse) {
    zalnoRex = response
    connectionDetails.run {
        // The title field is nullable; when it is absent, nothing is set.
        title?.set(response.status.statusToTitleRes())
        description.set(
            when (response.status) {
                RequestStatus.Pending -> R.string.load_doctor_details_use_case_pending_2
                RequestStatus.Rejected -> R.string.load_doctor_details_use_case_declined
                else -> R.string.load_doctor_details_use_case_2
            }
        )
        // The doctor or clinic name may be null (no clinic attached); each is passed as an empty format
        // argument then.
        formatParams.set(arrayOf(response.doctorName ?: "", response.clinic?.name ?: ""))
    }
    button.run {
        title?.set(
            when (response.status) {
                RequestStatus.Pending -> R.string.load_doctor_details_use_case_pending
                RequestStatus.Rejected -> R.string.load_doctor_details_use_case_declined_2
                else -> R.string.load_doctor_details_use_case
            }
        )
        imageRes.set(
            when (response.status) {
                RequestStatus.Pending -> R.drawable.ic_load_doctor_details_use_case_pending
                RequestStatus.Rejected -> R.drawable.ic_load_doctor_details_use_case_declined
                else -> R.drawable.ic_load_doctor_details_use_case_icon_background_3
            }
        )
    }
}

/**
 * DataAssociationComplete and Success both count as completion, and the serial number and data
 * flag pass through unchanged either way.
 */
fun OperationStatus.toResult(serialNumber: String, data: Boolean): RemoteEventBase = when (this) {
    is DataAssociationComplete, is Success ->
        SyncCompletedEvent(serialNumber, data)
    else ->
        SyncFailedEvent(toErrorState(), serialNumber, data)
}
