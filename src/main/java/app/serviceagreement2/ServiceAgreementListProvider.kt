/*
 * Decides which service agreement types the user must accept, based on region and on what is
 * already stored. A countryOfResidence of exactly "US" selects the US lists, and any other value
 * selects the EU lists. getMissingServiceAgreements combines these lists with the repository's
 * stored records and its reacceptance check.
 */
package app.serviceagreement2

import app.prefs.MiscPrefs
import app.serviceagreement4.ServiceAgreementRepository
import com.galrario.data.remote.models.serviceAgreements.ServiceAgreementType

class ServiceAgreementListProvider(
    private val serviceAgreementRepository: ServiceAgreementRepository,
    private val miscPrefs: MiscPrefs
) {
    /**
     * doRefresh true gives the region's full list, and false gives only its required list. The
     * result is a new ArrayList, so callers may change it without touching the shared lists.
     */
    fun getServiceAgreementList(doRefresh: Boolean): ArrayList<ServiceAgreementType> {
        val serviceAgreementList = ArrayList<ServiceAgreementType>()
        val country = miscPrefs.countryOfResidence
        serviceAgreementList.addAll(
            if (country == "US") {
                if (doRefresh) {
                    ServiceAgreementType.serviceAgreementListUS
                } else {
                    ServiceAgreementType.requiredServiceAgreementListUS
                }
            } else {
                if (doRefresh) {
                    ServiceAgreementType.serviceAgreementListEU
                } else {
                    ServiceAgreementType.requiredServiceAgreementListEU
                }
            }
        )
        return serviceAgreementList
    }

    fun getMissingServiceAgreements(): ArrayList<ServiceAgreementType> {
        val missingServiceAgreements = ArrayList<ServiceAgreementType>()
        val serviceAgreements = serviceAgreementRepository.getUserSarRecords()
        // With nothing stored, every agreement of the region is missing, not just the required
        // ones.
        if (serviceAgreements.isEmpty()) {
            missingServiceAgreements.addAll(getServiceAgreementList(doRefresh = true))
        } else {
            val serviceAgreementTypes = ArrayList<ServiceAgreementType>().apply {
                addAll(getServiceAgreementList(doRefresh = false))
            }
            serviceAgreementTypes.forEach { type ->
                if (serviceAgreements.map { it.type }.firstOrNull { it == type } == null) {
                    missingServiceAgreements.add(type)
                }
            }
            // Stored types that need reacceptance are appended after the missing required ones,
            // without duplicates. For example, required [A, B] and stored [A], with A needing
            // reacceptance, give [B, A].
            serviceAgreements.map { it.type }.forEach { type ->
                if (serviceAgreementRepository.isReacceptanceRequired(type) && !missingServiceAgreements.contains(
                        type
                    )
                ) {
                    missingServiceAgreements.add(type)
                }
            }
        }
        return missingServiceAgreements
    }
}
