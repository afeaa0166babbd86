/*
 * Loads the user's practices from the repository on refresh and turns each into a UI item with id,
 * name and extended name, sorted by the comparator. An empty list is reported as a
 * NoClinicianPracticesFoundException error rather than an empty Ok, so an Ok result always has at
 * least one item.
 */
package app.clinician3

import app.ble.RemoteHelpers
import app.clinician.connection.ClinicianPracticeUiItem
import app.clinician2.PracticesRepository
import app.documentation.SortingComparator
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.clinician.NoClinicianPracticesFoundException

class ClinicPracticesFetcher(
    private val clinicsRepository: PracticesRepository,
) : RemoteHelpers() {
    override suspend fun refresh(): Result<List<ClinicianPracticeUiItem>, Exception> {

        // Repository errors pass through unchanged.
        return when (val practiceResponse = clinicsRepository.fetchPractices()) {
            is Ok -> {
                val userPractices = practiceResponse.value
                if (userPractices.isEmpty()) {
                    Err(NoClinicianPracticesFoundException())
                } else {
                    Ok(userPractices.map {
                        ClinicianPracticeUiItem(
                            id = it.id,
                            name = it.name,
                            extendedName = it.extendedName,
                        )
                    }.sortedWith(SortingComparator(19)))
                }
            }
            is Err -> Err(practiceResponse.error)
        }
    }
}
