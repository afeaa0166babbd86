/*
 * Turns a DoctorSearchParams into a FindADoctorUiItem by asking DoctorsRepository for the user's
 * own doctors and for doctors by location or by query, then choosing which lists to fill.
 * handleEvent is the generic entry point: it casts its argument and hands it to search. An error
 * from the area lookup ends the search early, and a 500 status is turned into InternalServerError.
 * Empty outcomes come back as Err values that tell the screen to show its initial state or its
 * no-results state.
 */
package app.doctor.usecase

import android.location.Location
import app.account.coroutine.LoadUserJourneyAction
import app.ble.RemoteHelpers
import app.chart.FeatureFlags
import app.model.UserState
import app.network.errors.HttpError
import app.network.errors.InternalServerError
import app.prefs.MiscPrefs
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.doctor.InitialScreenException
import com.galrario.data.remote.models.doctor.NoResultsFoundException
import com.galrario.data.remote.models.doctor.mapToUiItem
import doctors.DoctorsRepository
import app.contract.FindADoctorUiItem

/**
 * Loads the user's doctors and the doctors near the given location or matching the search query
 */
class FindDoctorsUseCase(
        private val doctorsRepository: DoctorsRepository,
        private val loadUserJourneyAction: LoadUserJourneyAction,
        private val miscPrefs: MiscPrefs
) : RemoteHelpers() {

    override suspend fun handleEvent(params: Any?): Result<FindADoctorUiItem, Exception> {
        // An argument that is not a DoctorSearchParams throws ClassCastException here instead of
        // coming back as Err.
        return search(params as DoctorSearchParams)
    }

    suspend fun search(params: DoctorSearchParams) : Result<FindADoctorUiItem, Exception> {

        val userJourney = loadUserJourneyAction.getUserJourney()
        val deviceLocation: Location? = params.location
        val query = params.searchQuery

        // Demo mode counts as logged in, so my doctors load even without a real session.
        val isLogged = FeatureFlags.demoMode || miscPrefs.userState == UserState.Logged
        // my doctors are only loaded for a logged user without a search query
        val myDoctors = if (query.isNotEmpty() || !isLogged)
            emptyList()
        else {
            // A failed getMyDoctors call is not reported: get() yields null and orEmpty() turns
            // that into an empty list.
            doctorsRepository.getMyDoctors().get().orEmpty().map { it.mapToUiItem(isLogged) }
        }

        // The network is skipped only when there is neither a location nor a non-blank query; a
        // query of spaces alone with no location therefore ends in NoResultsFoundException.
        val doctorsInArea = if (deviceLocation == null && query.isBlank()) {
            emptyList()
        } else {
            // A query takes precedence: coordinates are sent only when the query is empty, and the
            // query is sent only when it is non-empty.
            val doctors = doctorsRepository.getDoctorsInArea(
                    userJourney = userJourney,
                    latitude = if (query.isEmpty()) deviceLocation?.latitude else null,
                    longitude = if (query.isEmpty()) deviceLocation?.longitude else null,
                    searchFlag = params.onlineOnly,
                    query = if (query.isNotEmpty()) query else null
            )
            when (doctors) {
                is Err -> return Err(doctors.error.let {
                    // For example, an HttpError with statusCode 500 becomes a new
                    // InternalServerError, while a 404 HttpError is returned unchanged.
                    if ((it as? HttpError)?.statusCode == 500 || it is InternalServerError) InternalServerError()
                    else it
                })
                is Ok -> doctors.get().orEmpty().map { it.mapToUiItem(isLogged) }
            }
        }

        return when {
            query.isEmpty() && myDoctors.isEmpty() && doctorsInArea.isEmpty() -> {
                Err(InitialScreenException())
            }
            query.isNotEmpty() && doctorsInArea.isEmpty() -> {
                Err(NoResultsFoundException())
            }
            else -> {
                Ok(FindADoctorUiItem().apply {
                    // Each list is filled for one mode only: the nearby list and my doctors
                    // without a query, the searched list with one.
                    listOfDoctorsNearbyObservable.set(if (query.isEmpty()) doctorsInArea else emptyList())
                    listOfMyDoctorsObservable.set(if (query.isNotEmpty()) emptyList() else myDoctors)
                    listOfSearchedDoctorsObservable.set(if (query.isNotEmpty()) doctorsInArea else emptyList())
                })
            }

        }
    }

}
