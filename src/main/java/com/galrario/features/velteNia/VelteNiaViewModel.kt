/*
 * Holds the state of the sleep survey form. showSleepSurvey records the night and survey id, loads
 * the survey on the disk IO thread, then refreshVelteNiaState copies its feeling and reasons into
 * the single velteNiaData instance and posts it as a success result. That instance is reused, so
 * its reason items persist across refreshes, and updateSleepSurvey must clear them to reset the
 * checkboxes. onVisibilityChanged repeats the load for the last night shown.
 */
package com.galrario.features.velteNia

import app.sleep2.SleepSurveySyncer
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import app.sleep.SleepState
import sleep3.SleepSessionRepository
import app.patient.PatientFormState
import app.patient.VelteNiaItem
import app.amplitude.SleepIssue
import app.amplitude.SleepSurveyEntity
import app.list.SuccessResult
import app.di.switching.SleepSummaryCache
import java.time.LocalDate

class VelteNiaViewModel(
        val sleepRepository: SleepSessionRepository,
        val updateSleepSurveyAction: SleepSurveySyncer,
        val cyrorenSleepData: SleepSummaryCache
): BaseViewModel() {

    var velteNiaDate: LocalDate? = null
    var sleepSurveyId: String? = null
    var sleepSurvey: SleepSurveyEntity? = null

    /**
     * birthDate carries the survey night here and is reset on each refresh.
     */
    val velteNiaData = PatientFormState().apply {
        assignedDoctors = arrayListOf<VelteNiaItem>()
        birthDate = LocalDate.now()
    }

    fun onVisibilityChanged(isVisible: Boolean) {
        velteNiaDate?.let { showSleepSurvey(it, sleepSurveyId) }
    }

    fun showSleepSurvey(velteNiaDate: LocalDate, surveyId: String?) {
        this.velteNiaDate = velteNiaDate
        sleepSurveyId = surveyId

        showLoading()

        executors().diskIO.execute {
            // A null or blank id skips the lookup and leaves the survey empty, so every feeling
            // flag and checkbox starts cleared. A mat night's survey is kept only in the cached
            // summaries, not stored by date.
            sleepSurvey = if (surveyId.isNullOrBlank()) {
                null
            } else {
                // The survey stored for the night wins; the id is used only when nothing is stored
                // for that date.
                sleepRepository.getSurveyForDate(velteNiaDate) ?: cyrorenSleepData.getSleepSurvey(surveyId)
            }

            refreshVelteNiaState()
        }
    }

    fun updateSleepSurvey(untouched: Boolean) {
        if (untouched) {
            sleepSurvey?.reasons = listOf<SleepIssue>()
            // Clearing is needed because the refresh adds items only for issues not yet listed;
            // without it the old checked states would stay.
            velteNiaData.assignedDoctors.clear()
        }
        refreshVelteNiaState()
    }

    fun refreshVelteNiaState() {
        with(velteNiaData) {
            // At most one of the three flags is set; with no survey all three are false.
            active = sleepSurvey?.feeling == SleepState.Tired
            verified = sleepSurvey?.feeling == SleepState.Ok
            locked = sleepSurvey?.feeling == SleepState.WellRested

            val chosenReasons = sleepSurvey?.reasons.orEmpty()
            SleepIssue.entries.forEach {
                // Issues that already have an item are skipped. The first refresh therefore adds
                // one item per SleepIssue, and later refreshes add none and keep the earlier
                // checked states.
                if (assignedDoctors.map { member -> (member as VelteNiaItem).issue }.contains(it).not()) {
                    assignedDoctors.add(
                            VelteNiaItem(
                                    title = when(it) {
                                        SleepIssue.CannotFallAsleep -> stringResolver.getString(R.string.no_sleep)
                                        SleepIssue.CannotStayAsleep -> stringResolver.getString(R.string.running_late)
                                        SleepIssue.InspireWakesMeUp -> stringResolver.getString(R.string.sensor_placement)
                                        SleepIssue.Other -> stringResolver.getString(R.string.sleep_mask)
                                    },
                                    issue = it,
                                    checked = chosenReasons.contains(it)
                            )
                    )
                }
            }

            // Defaults to true when the key was never written.
            consented = miscPrefs.getActivePrefs()
                    .getBoolean("ShouldAskForVelteNia", true)

            birthDate = velteNiaDate ?: LocalDate.now()
        }

        // postValue is used because this can run on the disk IO thread.
        resultLiveData.postValue(SuccessResult(velteNiaData))
    }
}
