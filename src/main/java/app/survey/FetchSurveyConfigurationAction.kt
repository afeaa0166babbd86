package app.survey

import app.ble.RemoteAction
import app.ui.item.SurveyUiItem
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.clinicalTrial.SurveyType

/**
 * Thin wrapper that delegates to the use case and returns its result unchanged.
 */
class FetchSurveyConfigurationAction(
    private val fetchSurveyConfigurationUseCase: FetchSurveyConfigurationUseCase
) : RemoteAction<SurveyType, Result<SurveyUiItem, Exception>>() {

    override suspend fun handleEvent(event: SurveyType): Result<SurveyUiItem, Exception> {
        return fetchSurveyConfigurationUseCase.processAsync(event)
    }
}
