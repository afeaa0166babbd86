/*
 * Holds the country-of-residence selection state and starts loading it on the disk IO executor
 * through CountryOfResidenceTask.
 */
package com.galrario.features.countryOfResidence

import app.profile2.CountryEntity
import app.config2.CountryOfResidenceTask
import app.serviceagreement4.ServiceAgreementRepository
import app.signup.validation.SignUpConfigurationFetcher
import com.galrario.features.base.BaseViewModel

class CountryOfResidenceViewModel(
    val fetchFieldValidationConfigurationAction: SignUpConfigurationFetcher,
    val serviceAgreementRepository: ServiceAgreementRepository
) : BaseViewModel() {

    var selectedCountry: Pair<String?, String?>? = null
    val countries: ArrayList<String> = ArrayList()
    var countryOptions: List<CountryEntity> = listOf()

    override fun loadData() {
         clearEvents()
         // Pending events are cleared before the task is queued, and the task receives this view
         // model and the number 1.
         executors().diskIO.execute(CountryOfResidenceTask(this, 1))
    }
}
