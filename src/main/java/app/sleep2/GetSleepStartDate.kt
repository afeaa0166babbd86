/*
 * Picks the date from which sleep data starts, based on the user's enabled integration. refresh
 * reads the user and then uses the local session repository's latest sleep date, the mat's first
 * upload date, or both. For Both it returns the earlier of the two. getFirstUploadDate reads the
 * shared SleepSummaryCache first and calls the remote source only when no cached first upload date
 * is available. A successful response is stored back into the cache.
 */
package app.sleep2

import app.ble.RemoteHelpers
import app.di.switching.SleepSummaryCache
import app.di.switching.CyrorenRemoteHolder
import app.inject.UserRepository
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.galrario.data.remote.models.sleep.CyrorenMatUploadDatesResponse
import com.galrario.data.remote.models.user.HealthTrackerType
import java.time.LocalDate
import sleep3.SleepSessionRepository

class GetSleepStartDate(
    private val sleepRepository: SleepSessionRepository,
    private val userRepository: UserRepository,
    private val cyrorenRepository: CyrorenRemoteHolder,
    private val cyrorenSleepData: SleepSummaryCache
) : RemoteHelpers() {

    suspend fun getFirstUploadDate(): LocalDate {
        // The elvis covers the whole chain, so a cached response whose firstDateOfUpload is null
        // also triggers the remote call.
        return cyrorenSleepData.uploadDates?.firstDateOfUpload?.toLocalDate() ?: (cyrorenRepository.remoteSource.getCyrorenMatUploadDatesTask() as Result<CyrorenMatUploadDatesResponse, Exception>).let {
            when(it) {
                is Ok -> {
                    // Store uploadDates object
                    cyrorenSleepData.uploadDates = it.value

                    // A successful response without a first upload date gives today. A failed call
                    // gives the first day of the current month: called on the 17th, it returns the
                    // 1st.
                    it.value.firstDateOfUpload?.toLocalDate() ?: LocalDate.now()
                }
                is Err -> LocalDate.now().withDayOfMonth(1)
            }
        }
    }

    override suspend fun refresh(): Result<LocalDate, Exception> {
        val user = userRepository.getUserOrFetch().get()
        // A failed lookup or a null user counts as None, so refresh then returns today.
        val healthType = user?.enabledIntegrations ?: HealthTrackerType.None

        return when(healthType) {
            HealthTrackerType.None -> {
                Ok(LocalDate.now())
            }
            HealthTrackerType.InspireRemote2580 -> {
                Ok(sleepRepository.getLatestSleepDate())
            }
            HealthTrackerType.CyrorenMat -> {
                Ok(getFirstUploadDate())
            }
            HealthTrackerType.Both -> {
                val therapyDate = sleepRepository.getLatestSleepDate()
                val matDate = getFirstUploadDate()

                // Equal dates pick matDate. For example, a therapy date on the 3rd and a mat date
                // on the 5th give the 3rd.
                val date = if(therapyDate.isBefore(matDate)) {
                    therapyDate
                } else {
                    matDate
                }

                Ok(date)
            }
        }
    }
}
