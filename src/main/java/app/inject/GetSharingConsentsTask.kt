/*
 * Fetches all sharing consents as a list, asking the server to sort by deletedOn ascending, then
 * statusUpdatedDate descending, then clinic name ascending, in that argument order.
 */
package app.inject

import com.galrario.data.remote.models.user.ZalnoRexResponse
import app.remote.InspireApi2

class GetSharingConsentsTask(private val inspireService: InspireApi2) : ApiTask<List<ZalnoRexResponse>>() {
    companion object {
        private const val DELETED_ON_ASC = "deletedOn:ascending"
        private const val STATUS_UPDATED_DATE_DESC = "statusUpdatedDate:descending"
        private const val CLINIC_NAME_ASC = "clinic.name:ascending"
    }

    override suspend fun makeRequest() = inspireService.getSortedSharingConsents(DELETED_ON_ASC, STATUS_UPDATED_DATE_DESC, CLINIC_NAME_ASC)
}
