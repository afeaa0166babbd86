/*
 * Turns a survey-type request into a survey UI item by handing the input to the configuration use
 * case's processAsync and casting its result back to the expected Result type.
 */
package app.survey

import app.ble.RemoteHelpers
import app.ui.item.SurveyUiItem
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.clinicalTrial.SurveyType

class FetchSurveyConfigurationAction(
    private val fetchSurveyConfigurationUseCase: FetchSurveyConfigurationUseCase
) : RemoteHelpers() {

    override suspend fun handleEvent(input: Any?): Result<SurveyUiItem, Exception> {
        // A non-SurveyType input fails this cast with a ClassCastException.
        val event = input as SurveyType
        @Suppress("UNCHECKED_CAST")
        return fetchSurveyConfigurationUseCase.processAsync(event) as Result<SurveyUiItem, Exception>
    }
}
