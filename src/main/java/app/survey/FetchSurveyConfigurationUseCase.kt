/*
 * Builds the UI model for one survey type, in four steps. First it refreshes the clinical-trial
 * data, and a failure there ends the call with that error. Next it looks up the configuration id
 * valid for the survey type at the current time, and fetches that configuration from the remote
 * source. Finally it stores the configuration and maps it to a SurveyUiItem.
 */
package app.survey

import app.ble.RemoteHelpers
import app.clinicaltrial.ClinicalTrialSources
import app.clinicaltrial.SurveyQuestionnaireRepository
import app.ui.item.SurveyUiItem
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.getOrElse
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import com.galrario.data.remote.models.clinicalTrial.toUiModel
import java.time.LocalDateTime

class FetchSurveyConfigurationUseCase(
    private val surveyQuestionnaireRepository: SurveyQuestionnaireRepository,
    private val clinicalTrialRepository: ClinicalTrialSources,
    private val updateSurveyConfigurationDataAction: UpdateSurveyConfigurationDataAction,
    private val updateClinicalTrialsAction: UpdateClinicalTrialsAction
) : RemoteHelpers() {

    override suspend fun handleEvent(input: Any?): Result<SurveyUiItem, Exception> {
        val event = input as SurveyType
        // Refresh the data before fetching the survey configuration
        updateClinicalTrialsAction.update().getOrElse { return Err(it) }
        val currentDate = LocalDateTime.now()
        // A missing id becomes an empty string, which is still sent to the remote source.
        val configurationId = clinicalTrialRepository.clinicalTrialLocalSource.getSurveyUrl(
            surveyType = event,
            date = currentDate
        ) ?: ""
        val result =
            surveyQuestionnaireRepository.surveyQuestionnaireRemoteSource.getSurveyConfiguration(configurationId = configurationId)

        // A non-Ok result and an Ok holding null both become a message-less Exception, so the
        // remote error is not passed on.
        return if (result is Ok) {
            val data = result.value
            if (data == null) {
                Err(java.lang.Exception())
            } else {
                // The stored result is not checked, so the model is returned even if storing
                // fails.
                updateSurveyConfigurationDataAction.processAsync(data)
                val model = data.toUiModel()
                // The model's title carries the configuration id, not a display text.
                model.title = configurationId
                Ok(model)
            }
        } else
            Err(java.lang.Exception())
    }
}
