/*
 * Loads the patients that can be linked to a device, filters them as the user searches, and saves
 * the selection. refreshPatients fills patientListState, either from the cached patientList or by
 * running SelectPatientTask with code 1. onMessage filters the cached list into
 * patientListState.patients. savePatients checks that at least one patient is selected, then runs
 * the task with code 0, or in demo mode navigates with result code 1.
 */
package com.galrario.features.clinician.uploads.selectPatient

import app.clinician3.BleSessionState
import app.clinician3.ClinicianSettingsHolder
import app.clinician3.ClinicianSettingsProvider
import app.chart.FeatureFlags.Companion.demoMode
import app.feature.models.SelectPatientTask
import app.feature.models.SelectPatientUiItem
import app.feature.models.SelectionModelBuilder
import app.feature.models.SinglePatientUiItem
import app.navigation.SetResultCodeNavigation
import com.galrario.features.base.BaseViewModel
import java.util.Locale

class SelectPatientViewModel(
    val loadPatientsWithoutIpgAction: ClinicianSettingsHolder,
    val clinicianSessionHandler: BleSessionState,
    val updatePatientWithIpgSerialAction: ClinicianSettingsProvider
) : BaseViewModel(), SelectionModelBuilder {
    val patientListState = SelectPatientUiItem()
    var serialNumber = ""
    /** The active practice, from the "practice_id" argument; the patient calls are made for it. */
    var practiceId = ""
    var patientList: List<SinglePatientUiItem> = emptyList()
    var searchQuery: String = ""

    fun refreshPatients(searchQuery: String?, serialNumber: String?) {
        // A null serial number ignores the call completely, so neither the query nor the list is
        // updated.
        if (serialNumber != null) {
            this.searchQuery = searchQuery ?: ""
            this.serialNumber = serialNumber
            if (patientList.isNotEmpty()) {
                with(patientListState) {
                    // The serial shown is read from remoteBleController, not taken from the
                    // serialNumber argument.
                    this.serialNumber =
                        remoteBleController.getDeviceSerialNumber()
                    patients = patientList
                    showLoading = false
                    showNoPatientSelected = false
                }
            } else {
                patientListState.showLoading = true
                patientListState.serialNumber =
                    remoteBleController.getDeviceSerialNumber()
                // Only an empty cache triggers a load, so a refresh after patients are loaded
                // reuses them without a new fetch.
                appExecutors().diskIO.execute(SelectPatientTask(this, 1))
            }
        }
    }

    fun savePatients() {
        trackEvent("Interaction", "Button Press", "Save", null)
        val patientList = patientList
        with(patientListState) {
            // With no selected patient the screen shows a warning and stops, and nothing is saved.
            if (patientList.isEmpty() || patientList.none {
                    it.selected
                }) {
                showNoPatientSelected = true
                postValue()
                return
            }
            showNoPatientSelected = false
            showLoading = true
            postValue()
            if (demoMode) {
                navigate(SetResultCodeNavigation(1))
            } else {
                appExecutors().diskIO.execute(
                    SelectPatientTask(
                        this@SelectPatientViewModel,
                        0
                    )
                )
            }
        }
    }

    override fun onMessage(result: String) {
        // Getting the same non-blank query again does nothing, which avoids a second filter and a
        // second trackSearch call.
        if (result.isNotBlank() && result == patientListState.searchQuery) return
        patientListState.patients =
            if (result.isBlank()) this@SelectPatientViewModel.patientList
            else this@SelectPatientViewModel.patientList.filter { patientList ->
                listOf(
                    patientList.dateOfBirth,
                    patientList.deIdentifiedId,
                    patientList.practiceSpecifiedId,
                    patientList.name
                ).any {
                    it.lowercase(Locale.ROOT).contains(result.lowercase(Locale.ROOT))
                }
            }
        patientListState.searchQuery = result
        patientListState.showNoPatientSelected = false
        patientListState.postValue()
        // Records how many patients the query matched after filtering.
        trackSearch(patientListState.patients.size, "Patients", result)
    }
}
