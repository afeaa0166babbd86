/*
 * Loads the doctor lists for the find-a-doctor screen and fills the model's screen state with
 * them. Demo mode skips the network check and goes straight to the fetch. Otherwise a missing
 * network leads to one feedback path picked by the search state read at the start. An available
 * network leads to the same fetch as demo mode. The fetch runs in a coroutine on the model's
 * scope, so invoke returns before the lists arrive. A search text selects a query search; without
 * one, the nearby lists are loaded. In both cases errors go to the model's shared load error
 * handler.
 */
package app.contract

import app.chart.Config
import app.createaccount.ConditionalCallbackLambda
import app.doctor.usecase.DoctorSearchParams
import app.list.InlineErrorEvent
import app.list.ShareContent
import app.state.EmptyState
import app.state.IdleState
import app.state.MessageState
import app.ui.DialogConfigs
import androidx.lifecycle.viewModelScope
import com.galrario.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.findDoctor.FindADoctorViewModel
import kotlinx.coroutines.launch

internal class LoadDoctorsJob(
    private val model: FindADoctorViewModel,
) {

    suspend operator fun invoke() {
        with(model) {
            // Read once, before any branch, so every later check uses the state as it was when the
            // job started.
            val loadingState = screenState.getSearchState()

            // These three click actions are built on every run, but only the offline branch below
            // uses them.
            val onLocationObtained = FindADoctorClickAction(model, actionId = 3)
            val onLocationError = FindADoctorClickAction(model, actionId = 4)
            val hideLoadingAndProgressIndicator = FindADoctorClickAction(model, actionId = 5)

            // The demo branch repeats the online fetch exactly, without any connectivity check.
            if (Config.demoMode) {
                updateLocationState()

                // With no search text, the nearby lists are loaded by last known location with an
                // empty query. With a search text, the query is used and no location is sent.
                if (!screenState.hasSearchText()) {
                    viewModelScope.launch {
                        val state = screenState

                        val location = locationProvider.getLastLocation()

                        val params = DoctorSearchParams(
                            onlineOnly = state.onlineOnly.get() ?: false,
                            location = location,
                            searchQuery = ""
                        )

                        val result = getDoctorsAction.handleEvent(params)

                        when (result) {
                            is Ok -> {
                                val data = result.value

                                // Only the "my doctors" and "nearby" lists are replaced here; the
                                // searched list keeps its old contents.
                                state.listOfMyDoctorsObservable.set(data.listOfMyDoctorsObservable)
                                state.listOfDoctorsNearbyObservable.set(data.listOfDoctorsNearbyObservable)
                                state.loading.set(false)
                                state.doctorsLoaded.set(true)
                                state.hasResults.set(true)
                                state.hideFavouriteControls()
                            }
                            is Err -> FindADoctorViewModel.handleLoadError(model, result.error)
                        }
                    }
                } else {
                    viewModelScope.launch {
                        val state = screenState

                        val params = DoctorSearchParams(
                            onlineOnly = state.onlineOnly.get() ?: false,
                            location = null,
                            searchQuery = state.searchText.get() ?: ""
                        )

                        val result = getDoctorsAction.handleEvent(params)

                        when (result) {
                            is Ok -> {
                                val data = result.value

                                state.listOfSearchedDoctorsObservable.set(data.listOfSearchedDoctorsObservable)
                                state.loading.set(false)
                                state.doctorsLoaded.set(true)
                                state.hasResults.set(true)
                                // The count is read after the searched list has been replaced, so
                                // it is the size of the new results.
                                trackSearch(
                                    count = state.listOfSearchedDoctorsObservable.size,
                                    category = "Doctor",
                                    searchQuery = screenState.searchText.get() ?: ""
                                )
                                state.hideFavouriteControls()
                            }
                            is Err -> FindADoctorViewModel.handleLoadError(model, result.error)
                        }
                    }
                }
                // Returning here keeps demo mode from falling through to the network check.
                return
            }

            if (!isNetworkAvailable()) {
                // The loading indicators are cleared before any offline feedback is shown.
                hideLoadingAndProgressIndicator()
                // Every state except EmptyState logs the no-internet alert. The empty state
                // instead logs a network event and shows an inline error below.
                if (loadingState !is EmptyState) {
                    val errorMessage = "Alert - No internet connection. Please connect to the internet and try again"
                    trackAlert(errorMessage, "find_doctor")
                }
                if (loadingState == EmptyState.instance) {
                    trackEvent(
                        category = "Network",
                        action = "Error",
                        name = "No internet",
                        null,
                    )
                    // The shared item is adjusted in place before it is posted
                    val errorItem = DialogConfigs.noInternet
                    // The color is written onto the shared config object, so the same object is
                    // changed for any other code that reads it later.
                    errorItem.colorRes = R.color.load_doctors_job_res_id
                    // LiveData postValue may be called from any thread and is delivered later on
                    // the main thread. The inline error carries the location-error click action.
                    eventLiveData.postValue(
                        InlineErrorEvent(
                            errorItem,
                            onLocationError
                        )
                    )
                } else if (loadingState == IdleState.instance) {

                    // Unlike postValue above, LiveData setValue delivers at once and must be
                    // called on the main thread.
                    eventLiveData.setValue(ShareContent(resourceProvider.getString(R.string.load_doctor_details_value)))
                } else if (loadingState is MessageState) {
                    // The positive button runs the location-obtained click action, while the
                    // negative button gets a wrapper with no callback.
                    showErrorDialog(
                        titleRes = 0,
                        messageRes = 0,
                        positiveAction = ConditionalCallbackLambda(kind = 3, callback = onLocationObtained),
                        negativeButtonRes = 0,
                        negativeAction = ConditionalCallbackLambda(kind = 4, callback = null),
                        cancelable = true,
                        screenName = "find_doctor"
                    )
                }
            } else {
                // Same fetch as the demo branch: the location state is updated first, then the
                // search text picks the nearby or query search.
                updateLocationState()

                if (!screenState.hasSearchText()) {
                    viewModelScope.launch {
                        val state = screenState

                        val location = locationProvider.getLastLocation()

                        val params = DoctorSearchParams(
                            onlineOnly = state.onlineOnly.get() ?: false,
                            location = location,
                            searchQuery = ""
                        )

                        val result = getDoctorsAction.handleEvent(params)

                        when (result) {
                            is Ok -> {
                                val data = result.value

                                // The nearby fetch fills two lists and leaves the searched list as
                                // it was.
                                state.listOfMyDoctorsObservable.set(data.listOfMyDoctorsObservable)
                                state.listOfDoctorsNearbyObservable.set(data.listOfDoctorsNearbyObservable)
                                state.loading.set(false)
                                state.doctorsLoaded.set(true)
                                state.hasResults.set(true)
                                state.hideFavouriteControls()
                            }
                            is Err -> FindADoctorViewModel.handleLoadError(model, result.error)
                        }
                    }
                } else {
                    viewModelScope.launch {
                        val state = screenState

                        val params = DoctorSearchParams(
                            onlineOnly = state.onlineOnly.get() ?: false,
                            location = null,
                            searchQuery = state.searchText.get() ?: ""
                        )

                        val result = getDoctorsAction.handleEvent(params)

                        when (result) {
                            is Ok -> {
                                val data = result.value

                                // The query fetch fills only the searched list, then reports its
                                // new size with the query text.
                                state.listOfSearchedDoctorsObservable.set(data.listOfSearchedDoctorsObservable)
                                state.loading.set(false)
                                state.doctorsLoaded.set(true)
                                state.hasResults.set(true)
                                trackSearch(
                                    count = state.listOfSearchedDoctorsObservable.size,
                                    category = "Doctor",
                                    searchQuery = screenState.searchText.get() ?: ""
                                )
                                state.hideFavouriteControls()
                            }
                            is Err -> FindADoctorViewModel.handleLoadError(model, result.error)
                        }
                    }
                }
            }
        }
    }
}
