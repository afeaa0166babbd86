/*
 * Holds the find-a-doctor screen state in one FindADoctorUiItem, screenState, which the activity
 * and the list controller both read. Every load goes through loadDoctors. It first refreshes the
 * loading, location and care-team flags and then launches LoadDoctorsJob in viewModelScope.
 * handleLoadError turns a failed load into a retry dialog, an inline error, a location error or a
 * generic error, and then clears loading. Favourite add and remove use FavoriteDoctorJob in demo
 * mode and FavoriteToggleJob otherwise, and FavoriteToggleJob runs only while the network is
 * available. onMessage sets search text and clearSearch empties it; both then reload.
 */
package com.galrario.features.findDoctor

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.chart.FeatureFlags
import app.contract.EnableLocationDialogCancelledAction
import app.contract.FavoriteDoctorJob
import app.contract.FavoriteToggleJob
import app.contract.FindADoctorClickAction
import app.contract.FindADoctorDataUiItem
import app.contract.FindADoctorUiItem
import app.contract.LoadDoctorsJob
import app.contract.ServiceContract
import app.doctoraction.ContactAction
import app.doctor.usecase.FindDoctorsUseCase
import app.doctor.usecase.ToggleDoctorFavoriteUseCase
import app.factory.AppUtils
import app.list.MessageDialogUiModel
import app.list.RunningOutcome
import app.list.ShareContent
import app.navigation.NavigationAction
import app.navigation.StartActivityNavigation
import app.network.errors.InternalServerError
import app.permissions.PermissionType
import app.createaccount.ConditionalCallbackLambda
import demo.zalnorex.ToggleDoctorFavoriteTask
import app.state.EmptyState
import app.state.IdleState
import app.state.MessageState
import app.ui.DialogConfigs
import app.list.InlineErrorEvent
import com.galrario.R
import com.galrario.data.remote.models.doctor.InitialScreenException
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Find A Doctor View Model
 *
 * */

class FindADoctorViewModel(val getDoctorsAction: FindDoctorsUseCase,
                            val handleDoctorChangeActionRefactored: ToggleDoctorFavoriteUseCase,
                            val favoriteDemoDoctorAction: ToggleDoctorFavoriteTask) : BaseViewModel(),
                            ServiceContract, LifecycleObserver {

    /**
     * This one instance is shared with the view, so updates are made by setting its fields rather
     * than by replacing it.
     */
    val screenState = FindADoctorUiItem()

    init {
        // Publishes screenState at construction, before any doctor data is loaded.
        showSuccess(screenState)
    }

    override fun onViewModelCreated() {
        // Without location permission no load starts here. A permission request for location is
        // emitted instead.
        if (permissionsHelper.hasLocationPermission()) {
            loadDoctors()
        } else {
            navigate(NavigationAction(listOf(PermissionType.Location)))
        }
    }

    override fun onScreenResumed() {
        super.onScreenResumed()

        // In demo mode the list reloads on every resume. Otherwise it reloads only at creation,
        // after a matching activity result, or on search changes.
        if (FeatureFlags.demoMode) {
            loadDoctors()
        }

        // This is checked on every resume, so the dialog comes back each time the screen returns
        // while GPS is off.
        if (!locationProvider.isGpsEnabled()) {
            showLocationDisabledAlert()
        }
    }

    fun onContactAction(doctorData: FindADoctorDataUiItem, doctorAction: ContactAction) {
        when (doctorAction) {
            ContactAction.Add -> {
                when {
                    // In demo mode the favourite job runs with no network check at all.
                    FeatureFlags.demoMode -> {
                        viewModelScope.launch {
                            FavoriteDoctorJob(this@FindADoctorViewModel, doctorData, doctorAction).invoke()
                        }
                    }

                    else -> {
                        val messageState: Any = IdleState.instance

                        // While offline, FavoriteToggleJob is not launched. An alert is raised and
                        // the method returns early.
                        if (!isNetworkAvailable()) {

                            if (messageState !is EmptyState) {
                                trackAlert("Alert - No internet connection. Please connect to the internet and try again", "find_doctor")
                            }

                            if (messageState == EmptyState.instance) {

                                logEvent("Network", "Error", "No internet", null)

                                alerts.postValue(InlineErrorEvent(DialogConfigs.noInternet.apply {
                                    iconRes = R.drawable.ic_no_wifi_connection
                                }, null))
                            }
                            else if (messageState == IdleState.instance) {
                                alerts.setValue(ShareContent(resourceProvider().getString(R.string.share_no_network)))
                            }
                            else if (messageState is MessageState) {
                                showRetryDialog(
                                        onRetry = ConditionalCallbackLambda(3, null),
                                        onCancel = ConditionalCallbackLambda(4, null),
                                        cancelable = true,
                                        screenName = "find_doctor"
                                )
                            }

                            return
                        }
                        // Online, the toggle runs in viewModelScope, so it is cancelled if the
                        // view model is cleared.
                        viewModelScope.launch {
                            FavoriteToggleJob(this@FindADoctorViewModel, doctorData).invoke()
                        }
                    }
                }
            }
            ContactAction.Remove -> {

                // Remove follows the same path as Add: the demo job, or a network check before the
                // toggle job.
                if (FeatureFlags.demoMode) {
                    viewModelScope.launch {
                        FavoriteDoctorJob(this@FindADoctorViewModel, doctorData, doctorAction).invoke()
                    }
                } else {
                    val messageState: Any = IdleState.instance

                    if (!isNetworkAvailable()) {

                        if (messageState !is EmptyState) {
                            trackAlert("Alert - No internet connection. Please connect to the internet and try again", "find_doctor")
                        }

                        if (messageState == EmptyState.instance) {

                            logEvent("Network", "Error", "No internet", null)

                            alerts.postValue(InlineErrorEvent(DialogConfigs.noInternet.apply {
                                iconRes = R.drawable.ic_no_wifi_connection
                            }, null))
                        }
                        else if (messageState == IdleState.instance) {
                            alerts.setValue(ShareContent(resourceProvider().getString(R.string.share_no_network)))
                        }
                        else if (messageState is MessageState) {
                            showRetryDialog(
                                    onRetry = ConditionalCallbackLambda(3, null),
                                    onCancel = ConditionalCallbackLambda(4, null),
                                    cancelable = true,
                                    screenName = "find_doctor"
                            )
                        }

                        return
                    }
                    viewModelScope.launch {
                        FavoriteToggleJob(this@FindADoctorViewModel, doctorData).invoke()
                    }
                }
            }

            // View details needs no network check here. It logs the press and navigates with both
            // the doctor id and the clinic id.
            ContactAction.ViewDetails -> {
                val uniqueDoctorId = doctorData.id

                logEvent("Interaction", "Button Press", "View doctor details", null)

                navigate(StartActivityNavigation(uniqueDoctorId, doctorData.clinicId))
            }

            else -> {
            }
        }
    }

    /**
     * The dialog's cancel button triggers EnableLocationDialogCancelledAction, and its positive
     * button triggers FindADoctorClickAction with code 0.
     */
    fun showLocationDisabledAlert() {
        trackAlert("Alert - Turn on Location Services in Settings", "find_doctor")

        val dialog = MessageDialogUiModel(
                resourceProvider().getString(R.string.location_required),
                resourceProvider().getString(R.string.location_required_body),
                resourceProvider().getString(R.string.cancel),
                EnableLocationDialogCancelledAction(this@FindADoctorViewModel),
                resourceProvider().getString(R.string.find_doctor_connect_location_dialog_positive_button_text),
                FindADoctorClickAction(this@FindADoctorViewModel, 0)
        )

        alerts.setValue(dialog)
    }

    /**
     * A failed load: while a search is shown (a MessageState) the retry dialog opens, otherwise the
     * inline network error replaces the list.
     */
    fun showOperationError(operation: Any, closeCallback: () -> Unit, retryCallback: () -> Unit, screen: String) {
        // The alert is tracked under the given screen name in both branches.
        trackAlert("Alert - Something went wrong. Please try again later", screen)
        if (operation is MessageState) {
            showErrorDialog(
                positiveAction = retryCallback,
                negativeButtonRes = R.string.label_cancel,
                negativeAction = closeCallback,
                screenName = screen
            )
        } else {
            // The close callback is attached to the inline error in place of the retry and cancel
            // pair.
            alerts.postValue(InlineErrorEvent(DialogConfigs.networkError, closeCallback))
        }
    }

    /** The care team entry needs an account, so only signed-in users have it. */
    fun hasCareTeamAccess(): Boolean = isLoggedIn()

    fun loadDoctors() {

        // The flags are set before the job is launched, so loading is already true and the
        // care-team flag is current when loading starts.
        updateLocationState()

        viewModelScope.launch { LoadDoctorsJob(this@FindADoctorViewModel).invoke() }
    }

    fun clearSearch() {
        // Clears the search before reloading so that the empty text brings back the standard
        // layout, not the search layout.
        with(screenState) {
            searchActive.set(false)
            hideFavouriteControls()
            searchText.set("")
        }

        loadDoctors()

        logEvent("Interaction", "Button Press", "X button on search bar", null)

        // Posts RunningOutcome after the reload has been launched.
        alerts.setValue(RunningOutcome.INSTANCE)
    }

    fun updateLocationState() {
        // Demo mode always shows the care team entry; otherwise it depends on the user being
        // logged in.
        val careTeamAvailable = if (FeatureFlags.demoMode) true else hasCareTeamAccess()
        val locationEnabled = locationProvider.isGpsEnabled()

        with(screenState) {
            loading.set(true)
            // locationResolved becomes true on every load, whether or not GPS is on; the GPS state
            // itself goes into isGpsEnabled.
            locationResolved.set(true)
            isGpsEnabled.set(locationEnabled)
            showMyCareTeam.set(careTeamAvailable)
        }
    }

    companion object {
        /**
         * Maps a load exception onto screenState. The outcome depends on the exception type, but
         * loading is always cleared at the end.
         */
        fun handleLoadError(model: FindADoctorViewModel, exception: Exception) {
            val uiItem = model.screenState

            with(uiItem) {
                hideFavouriteControls()

                when (exception) {
                    is InternalServerError -> {
                        // A server error is shown as a dialog or inline, depending on the current
                        // search state. Click codes 1 and 2 become the close and retry actions.
                        model.showOperationError(
                                operation = getSearchState(),
                                closeCallback = FindADoctorClickAction(model, 1),
                                retryCallback = FindADoctorClickAction(model, 2),
                                screen = "find_doctor"
                        )
                    }

                    is InitialScreenException -> {
                        // The dialog appears only when permission is granted but GPS is off.
                        // Without permission, only the location error flag is set.
                        showLocationError.set(true)

                        if (model.permissionsHelper.hasLocationPermission() && !model.locationProvider.isGpsEnabled()) {
                            model.showLocationDisabledAlert()
                        }
                    }
                    else -> {
                        // Any other exception sets the generic error title and message from
                        // resources.
                        showError.set(true)
                        errorTitle.set(model.resourceProvider().getString(R.string.loading_error_title_text))
                        errorMessage.set(model.resourceProvider().getString(R.string.loading_error_message_text))
                    }
                }

                // Cleared after every exception type, so the loading state never outlives a
                // failure.
                loading.set(false)

                // Outside a MessageState search state, all three lists are emptied and the
                // no-results flag is reset. In a MessageState the previous lists stay visible
                // behind the dialog.
                if (getSearchState() !is MessageState) {
                    showNoResults.set(false)
                    listOfSearchedDoctorsObservable.set(emptyList())
                    listOfMyDoctorsObservable.set(emptyList())
                    listOfDoctorsNearbyObservable.set(emptyList())
                }
            }
        }
    }

    override fun onMessage(result: String) {
        // Only texts of 1 to 320 characters are accepted. For example, "cardio" (6) is set and
        // triggers a reload, while "" or a 321-character string is ignored with no reload.
        if (result.length in 1..320) {
            alerts.postValue(RunningOutcome.INSTANCE)

            with(screenState){
                searchText.set(result)
            }

            loadDoctors()
        }
    }
}
