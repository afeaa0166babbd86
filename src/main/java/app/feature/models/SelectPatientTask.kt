/*
 * Does the blocking network work of the patient-selection screen on whatever thread runs it,
 * chosen by an integer mode. Mode 0 assigns the view model's serial to the selected patient; any
 * other mode fetches the practice's patients that have no IPG and rebuilds the patient list. Both
 * paths turn the outcome into Ok or Err and clear the loading flag on the shared list state. They
 * publish that state to alertLiveData on the main thread, then either navigate with a result code
 * or post a retry prompt that repeats the step through SelectPatientAction mode 0 or 2.
 */
package app.feature.models

import android.os.Looper
import app.base.ShowResultRunnable
import app.documentation.SortingComparator
import app.list.SuccessResult
import app.navigation.SetResultCodeNavigation
import app.network.errors.HttpError
import app.network.errors.InternalServerError
import app.network.errors.ProfileSectionTwo
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.R
import com.galrario.data.remote.models.clinician.PatientBasicInfoResponse
import com.galrario.data.remote.models.clinician.UpdatePatientRequest
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel
import com.yubico.yubikit.android.ui.CallbackRunnable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class SelectPatientTask (private val viewModel: SelectPatientViewModel, private val mode: Int) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                // assigns the upload to the selected patient
                val updatePatientUseCase = viewModel.updatePatientWithIpgSerialAction
                // At least one row must be selected; with none, first throws before any request,
                // outside the try below, so no Err is produced.
                val itemToSave = viewModel.patientList.first { it.selected }.id
                val serialNumber = viewModel.serialNumber
                // The active practice goes in the request header; the body carries the IPG serial.
                val practiceId = viewModel.practiceId

                // When offline, ProfileSectionTwo is returned without calling the service, which
                // leads to the retry prompt.
                val result: Result<Boolean, Exception> = if (!updatePatientUseCase.deviceSettingsManager.isNetworkAvailable(true)) {
                    Err(ProfileSectionTwo())
                } else {
                    try {
                        // serialNumber.toInt() runs inside the try, so a non-numeric serial
                        // becomes Err(NumberFormatException) and navigates with code 2. execute()
                        // is Retrofit's synchronous call and waits here for the response.
                        val response = updatePatientUseCase.clinicianService.updatePatient(
                            itemToSave, practiceId,
                            UpdatePatientRequest(serialNumber.toInt(), null)
                        ).execute()
                        if (response.isSuccessful) {
                            Ok(true)
                        } else if (response.code() in 500..599) {
                            Err(InternalServerError())
                        } else {
                            Err(HttpError(response.code(), ""))
                        }
                    } catch (e: Exception) {
                        Err(e)
                    }
                }

                // apply changes the shared patientListState in place, and that same object is
                // wrapped, so loading stops on success and failure alike.
                val uiResult = SuccessResult(viewModel.patientListState.apply {
                    showLoading = false
                })
                // LiveData is set directly on the main thread, otherwise through the main executor
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewModel.alertLiveData.value = uiResult
                } else {
                    viewModel.appExecutors.mainThread.execute(ShowResultRunnable(viewModel, uiResult))
                }

                when (result) {
                    is Ok -> viewModel.navigate(SetResultCodeNavigation(1))
                    is Err -> {
                        // Server errors and offline share the retry path; HttpError and any other
                        // caught exception, such as an IOException from execute, navigate with
                        // code 2.
                        when (result.error) {
                            is HttpError -> viewModel.navigate(SetResultCodeNavigation(2))
                            is InternalServerError,
                            is ProfileSectionTwo -> {
                                val retry = SelectPatientAction(viewModel, 0)
                                viewModel.trackAlert("Alert - No internet connection. Please connect to the internet and try again", "select_patient")
                                // The prompt is posted to the main executor; accepting it runs
                                // SelectPatientAction mode 0, which calls savePatients again.
                                viewModel.appExecutors.mainThread.execute(CallbackRunnable(viewModel, retry, 1))
                            }

                            else -> {
                                viewModel.navigate(SetResultCodeNavigation(2))
                            }
                        }
                    }
                }
            }
            else -> {
                // load patients
                val loadPatientsUseCase = viewModel.loadPatientsWithoutIpgAction
                val serialNumber: String = viewModel.serialNumber

                val patientsResult: Result<List<PatientBasicInfoResponse>, Exception> = if (!loadPatientsUseCase.deviceSettingsManager.isNetworkAvailable(true)) {
                    Err(ProfileSectionTwo())
                } else {
                    try {
                        val response = loadPatientsUseCase.clinicianService.getPatientsExcludingIpg(viewModel.practiceId, true).execute()
                        if (response.isSuccessful) {
                            // A successful response with no body or no payload yields an empty
                            // list, not an error.
                            Ok(response.body()?.payload ?: emptyList())
                        } else if (response.code() in 500..599) {
                            Err(InternalServerError())
                        } else {
                            Err(HttpError(response.code(), ""))
                        }
                    } catch (e: Exception) {
                        Err(e)
                    }
                }

                when (patientsResult) {
                    is Ok -> {
                        // Ids of 0 or below are dropped, so ids [0, 5, -1] keep only 5. A missing
                        // name part becomes an empty string. The birthday must be an ISO local
                        // date-time such as 1980-04-03T00:00:00, which shows as 03 Apr 1980 in the
                        // default locale. A null or empty birthday gives an empty string, and one
                        // that does not parse throws out of run, since this mapping is outside the
                        // try.
                        viewModel.patientList = patientsResult.value.filter {
                            it.id > 0
                        }.map { p ->
                            SinglePatientUiItem(p.id.toString(),
                                viewModel.stringResolver.getFormattedStringArgs(R.string.patient_ph_name, p.firstName ?: "", p.lastName ?: ""),
                                dateOfBirth = p.birthday?.takeIf { it.isNotEmpty() }
                                        ?.let { LocalDateTime.parse(p.birthday).format(DateTimeFormatter.ofPattern("dd MMM yyyy")) } ?: "",
                                deIdentifiedId = p.deIdentifiedId ?: "",
                                practiceSpecifiedId = p.specifiedId ?: "")
                        }.sortedWith(SortingComparator(8))

                        // Unlike the save path, this stores the new list in the shared state
                        // before publishing it.
                        val uiResult = SuccessResult(viewModel.patientListState.apply {
                            showLoading = false
                            patients = viewModel.patientList
                        })
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            viewModel.alertLiveData.value = uiResult
                        } else {
                            viewModel.appExecutors.mainThread.execute(ShowResultRunnable(viewModel, uiResult))
                        }
                    }
                    is Err -> {
                        // On failure, the patients already in the state are kept and only loading
                        // is cleared.
                        val uiResult = SuccessResult(viewModel.patientListState.apply {
                            showLoading = false
                        })
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            viewModel.alertLiveData.value = uiResult
                        } else {
                            viewModel.appExecutors.mainThread.execute(ShowResultRunnable(viewModel, uiResult))
                        }

                        // Every load failure gets the same retry: offline, a server error, an HTTP
                        // status or a thrown exception. Accepting it runs SelectPatientAction mode
                        // 2, which refreshes the list.
                        val retry = SelectPatientAction(viewModel, 2)
                        viewModel.trackAlert("Alert - No internet connection. Please connect to the internet and try again", "select_patient")
                        viewModel.appExecutors.mainThread.execute(CallbackRunnable(viewModel, retry, 1))
                    }
                }
            }

        }
    }
}
