/*
 * Runs the doctor details screen from one DoctorDetailsState object. That object is built at
 * construction, published from init, and then changed in place. loadDoctorDetails records the ids,
 * sets the connection flags and hands off to LoadDoctorDetails; onRetry and the demo-mode onStart
 * both go through it. The favourite toggle and the main action button branch on demo mode, network
 * availability and the loaded zalnoRex record. They either emit a dialog or message through
 * eventLiveData, or navigate.
 */
package com.galrario.features.doctorDetails

import android.os.Looper
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.base.ShowResultRunnable
import app.chart.FeatureFlags
import app.createaccount.ConditionalCallbackLambda
import app.doctor.DetailItem
import app.doctor.DoctorDetailsClickHandler
import app.doctor.DoctorDetailsState
import app.doctor.LoadDoctorDetails
import app.doctor.RefreshDoctorDetails
import app.doctor.ToggleFavorite
import app.doctor.usecase.LoadDoctorDetailsUseCase
import app.doctor.usecase.ToggleDoctorFavoriteUseCase
import com.galrario.R
import network.NetworkFailure
import network.NetworkMessage
import network.NoInternet
import app.list.InlineErrorEvent
import app.list.EmptyOutcome
import app.list.MessageDialogUiModel
import app.state.MessageState
import app.list.SuccessResult
import app.navigation.NavigationAction2
import app.ui.DialogConfigs
import com.galrario.data.remote.models.doctor.DoctorDetailsResponse
import com.galrario.data.remote.models.doctor.getFullDoctorName
import com.galrario.features.base.BaseViewModel
import demo.zalnorex.CancelZalnoRexTask
import demo.zalnorex.DemoCancelZalnoRex
import demo.zalnorex.ToggleDoctorFavoriteTask
import kotlinx.coroutines.launch
import sharing.consent.SubmitConsentUseCase

/**
 * This class never calls the six constructor dependencies itself. They are public vals, so
 * anything given this view model can reach them, such as the LoadDoctorDetails, ToggleFavorite and
 * DoctorDetailsClickHandler objects built below.
 */
class DoctorDetailsViewModel(
    val handleDoctorChangeActionRefactored: ToggleDoctorFavoriteUseCase,
    val shareSleepDataAction: SubmitConsentUseCase,
    val loadDoctorDetailsUiItemDataAction: LoadDoctorDetailsUseCase,
    val shareDemoDataWithDoctorAction: CancelZalnoRexTask,
    val demoCancelZalnoRexAction: DemoCancelZalnoRex,
    val favoriteDemoDoctorAction: ToggleDoctorFavoriteTask
) : BaseViewModel() {

    /**
     * Placeholder state: two empty strings, six false flags, blank DetailItems and an empty
     * DoctorDetailsResponse. The shown methods never replace it; they only change its fields and
     * flags.
     */
    var uiState = DoctorDetailsState(
        "",
        "",
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        ObservableBoolean(false),
        DetailItem(),
        DetailItem(),
        DetailItem(),
        DetailItem(),
        DetailItem(),
        DoctorDetailsResponse(),
        null
    )

    /**
     * Both ids are set at the start of every loadDoctorDetails call, before any loading work. A
     * retry after a failed load therefore still has the requested ids even if
     * doctorDetailsResponse was never filled in.
     */
    private var requestedDoctorId: String? = null
    private var requestedClinicId: String? = null

    init {
        // publish the initial state, on the main thread
        val result = SuccessResult(uiState)
        // LiveData.value may only be set on the main thread. Off it, the same result goes through
        // the main-thread executor wrapped in ShowResultRunnable.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultLiveData.value = result
        } else {
            executors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    override fun onStart() {
        super.onStart()
        // In demo mode the details are reloaded from the demo data for the doctor last loaded.
        if (FeatureFlags.demoMode) {
            // viewModelScope runs on the main dispatcher, so the setValue calls inside
            // loadDoctorDetails stay on the main thread. The job is also cancelled with the view
            // model.
            viewModelScope.launch {
                loadDoctorDetails(uiState.doctorDetailsResponse.id, uiState.doctorDetailsResponse.clinicResponse.id)
            }
        }
    }

    override fun onRetry() {
        super.onRetry()
        // Retries with the ids last requested, falling back to the loaded response's ids.
        loadDoctorDetails(
            requestedDoctorId ?: uiState.doctorDetailsResponse.id,
            requestedClinicId ?: uiState.doctorDetailsResponse.clinicResponse.id
        )
    }

    /**
     * Tracks the press and the alert, then emits a two-button dialog. The dialog names the doctor
     * via getFullDoctorName(false) and the clinic; a null clinic name becomes an empty string.
     * What the buttons do is decided in DoctorDetailsClickHandler, keyed by the codes 2 and 3.
     */
    fun showShareConsentDialog() {
        trackEvent("Interaction", "Button Press", "Connect and share", null)
        val stringResLookup = stringResolver
        trackAlert("Alert - Share sleep data information", "doctor_details")
        eventLiveData.setValue(MessageDialogUiModel(
            title = stringResLookup.getString(R.string.doctor_details_view_model_title_2),
            message = stringResLookup.getFormattedStringArgs(
                R.string.doctor_details_view_model_2,
                uiState.doctorDetailsResponse.getFullDoctorName(false),
                uiState.doctorDetailsResponse.clinicResponse.name ?: ""
            ),
            confirmText = stringResLookup.getString(R.string.doctor_details_view_model_confirm_label),
            onConfirm = DoctorDetailsClickHandler(this, 2),
            dismissText = stringResLookup.getString(R.string.delayed_dialog_coroutine_negative_text),
            onDismiss = DoctorDetailsClickHandler(this, 3)
        ))
    }

    /**
     * Must run on the main thread because it uses setValue. EmptyOutcome replaces any event still
     * held by eventLiveData before the load starts. LoadDoctorDetails(...).invoke() is called
     * directly on the caller's thread.
     */
    fun loadDoctorDetails(doctorId: String, clinicId: String) {
        requestedDoctorId = doctorId
        requestedClinicId = clinicId
        val state = uiState
        state.connectingInProgress.set(true)
        state.connectedFlag.set(false)
        eventLiveData.setValue(EmptyOutcome.INSTANCE)
        LoadDoctorDetails(this, doctorId, clinicId).invoke()
    }

    /**
     * In demo mode nothing is tracked and only RefreshDoctorDetails runs, in viewModelScope.
     * Otherwise favourite picks the tracked label: true logs "Unsave doctor" and false logs "Save
     * doctor".
     */
    fun toggleSaveDoctor(favourite: Boolean) {
        if (FeatureFlags.demoMode) {
            viewModelScope.launch { RefreshDoctorDetails(this@DoctorDetailsViewModel).invoke() }
        } else {
            trackEvent("Interaction", "Button Press", if (favourite) "Unsave doctor" else "Save doctor", null)
            // Fixed to NetworkMessage, so only the NetworkMessage branch below can run and the
            // alert is always tracked.
            val connectionError: Any = NetworkMessage
            when {
                FeatureFlags.demoMode -> {
                    uiState.updateFavouriteVisibility(true, favourite)
                    viewModelScope.launch { ToggleFavorite(this@DoctorDetailsViewModel, favourite).invoke() }
                }
                // With a network, the favourite visibility in uiState changes before the
                // ToggleFavorite coroutine is launched. The binding therefore sees the change
                // without waiting for that work.
                isNetworkAvailable() -> {
                    uiState.updateFavouriteVisibility(true, favourite)
                    viewModelScope.launch { ToggleFavorite(this@DoctorDetailsViewModel, favourite).invoke() }
                }
                else -> {
                    // The no-internet alert is tracked for every error except NoInternet.
                    if (connectionError !is NoInternet) {
                        trackAlert("Alert - No internet connection. Please connect to the internet and try again", "doctor_details")
                    }
                    // Every branch of the inner when below emits on this same eventLiveData.
                    val events = eventLiveData
                    when (connectionError) {
                        NoInternet -> {
                            trackEvent("Network", "Error", "No internet", null)
                            val alert = DialogConfigs.noInternet
                            alert.colorRes = R.color.load_doctors_job_res_id
                            events.postValue(InlineErrorEvent(alert, null))
                        }
                        NetworkMessage -> events.setValue(MessageState(true, R.string.load_doctor_details_value))
                        is NetworkFailure -> showRetryDialog(
                            onRetry = ConditionalCallbackLambda(3, null),
                            onCancel = ConditionalCallbackLambda(4, null),
                            cancelable = true,
                            screenName = "doctor_details"
                        )
                    }
                }
            }
        }
    }

    /**
     * Offline, it emits a no-connection dialog whose confirm button wraps the retry handler in
     * ConditionalCallbackLambda(1, ...). Online, it branches on uiState.zalnoRex. Null, or a
     * record that is neither pending nor completed, opens the share-consent dialog. A pending
     * record offers to cancel the request, and a completed record navigates.
     */
    fun onDoctorActionClick() {
        val events = eventLiveData
        if (!isNetworkAvailable()) {
            // Code 5 is the retry action handed to the confirm button.
            val retry = DoctorDetailsClickHandler(this, 5)
            val stringResLookup = stringResolver
            trackAlert("Alert - No internet connection. Please connect to the internet and try again", "doctor_details")
            events.setValue(MessageDialogUiModel(
                title = stringResLookup.getString(R.string.permission_step_internet_connection_message),
                message = stringResLookup.getString(R.string.doctor_details_view_model_message),
                confirmText = stringResLookup.getString(R.string.load_practices_task_positive_text),
                onConfirm = ConditionalCallbackLambda(1, retry),
                dismissText = stringResLookup.getString(R.string.delayed_dialog_coroutine_negative_text),
                onDismiss = DoctorDetailsClickHandler(this, 8)
            ))
        } else {
            val zalnoRex = uiState.zalnoRex
            // isPending is tested before isCompleted, so a record that reports both is treated as
            // pending.
            when {
                zalnoRex == null -> showShareConsentDialog()
                zalnoRex.isPending() -> {
                    trackEvent("Interaction", "Button Press", "Cancel request", null)
                    val stringResLookup = stringResolver
                    trackAlert("Alert - Cancel request to share sleep data", "doctor_details")
                    // Unlike the consent dialog's getFullDoctorName(false), this one calls
                    // getFullDoctorName() with its default argument. The confirm and dismiss
                    // buttons are DoctorDetailsClickHandler codes 0 and 1.
                    events.setValue(MessageDialogUiModel(
                        title = stringResLookup.getString(R.string.doctor_details_view_model_title),
                        message = stringResLookup.getFormattedStringArgs(
                            R.string.doctor_details_view_model,
                            uiState.doctorDetailsResponse.getFullDoctorName(),
                            uiState.doctorDetailsResponse.clinicResponse.name ?: ""
                        ),
                        confirmText = stringResLookup.getString(R.string.doctor_details_view_model_confirm_label_2),
                        onConfirm = DoctorDetailsClickHandler(this, 0),
                        dismissText = stringResLookup.getString(R.string.doctor_details_view_model_cancel),
                        onDismiss = DoctorDetailsClickHandler(this, 1)
                    ))
                }
                // In demo mode only the two named demo clinics navigate, each to a fixed route.
                // Any other clinic name, including null, does nothing, and no event is tracked.
                zalnoRex.isCompleted() -> if (FeatureFlags.demoMode) {
                    val clinicName = uiState.doctorDetailsResponse.clinicResponse.name
                    when {
                        clinicName == "Advanced ENT Demo" -> navigate(NavigationAction2("advanced_ent_demo", 1))
                        clinicName == "Sleep Specialists Demo" -> navigate(NavigationAction2("sleep_specialists_demo", 1))
                    }
                } else {
                    trackEvent("Interaction", "Button Press", "View care team details", null)
                    // Outside demo mode the clinic id itself becomes the NavigationAction2 target,
                    // with the same second argument 1 the demo routes use.
                    val clinicId = uiState.doctorDetailsResponse.clinicResponse.id
                    navigate(NavigationAction2(clinicId, 1))
                }
                else -> showShareConsentDialog()
            }
        }
    }
}
