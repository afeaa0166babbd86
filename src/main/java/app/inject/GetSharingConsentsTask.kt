package app.inject

import app.chart.Config
import app.remote.InspireApi2

class GetSharingConsentsTask(private val inspireService: InspireApi2): Config.FeatureFlags() {
    companion object {
        /**
         * Sort keys are passed in this order: deleted-on ascending, then status-updated date
         * descending, then clinic name ascending.
         */
        private const val DELETED_ON_ASC = "deletedOn:ascending"
        private const val STATUS_UPDATED_DATE_DESC = "statusUpdatedDate:descending"
        private const val CLINIC_NAME_ASC = "clinic.name:ascending"
    }

    override suspend fun makeRequest() = inspireService.getSortedSharingConsents(DELETED_ON_ASC, STATUS_UPDATED_DATE_DESC, CLINIC_NAME_ASC)
}
