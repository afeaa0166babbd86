/*
 * Saves the assets and articles embedded in a survey configuration's steps, then returns the same
 * response wrapped in Ok. handleEvent casts its untyped input and hands it to saveSurvey. Any
 * input that is not a SurveyConfigurationResponse, null included, makes the cast throw. Assets are
 * inserted unconditionally, while an article is saved only when it has an id that is not yet
 * stored locally.
 */
package app.survey

import app.article2.ArticleSaver
import app.article2.AssetRepository
import app.ble.RemoteHelpers
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.asset.mapToAssetRecord
import com.galrario.data.remote.models.clinicalTrial.SurveyConfigurationResponse
import javax.inject.Inject

class UpdateSurveyConfigurationDataAction @Inject constructor(val assetRepositoryRefactored: AssetRepository, val articlesRepositoryRefactored: ArticleSaver):
    RemoteHelpers() {

    override suspend fun handleEvent(input: Any?): Ok<SurveyConfigurationResponse> {
        // This is a non-null cast, so the function never returns an Err.
        return (input as SurveyConfigurationResponse).saveSurvey()
    }

    suspend fun SurveyConfigurationResponse.saveSurvey(): Ok<SurveyConfigurationResponse> {
        // If surveySteps is null or empty, no work is done and the code falls through to the Ok
        // return.
        if (!surveySteps.isNullOrEmpty()){
            surveySteps.forEach {surveyStepResponse ->

                if (surveyStepResponse.asset != null){
                    // Each step's asset is mapped to a record and inserted with no existence
                    // check.
                    surveyStepResponse.asset.let { assetRepositoryRefactored.localSource.assetDao.insert(it.mapToAssetRecord()) }
                }
                if (surveyStepResponse.article != null){
                    surveyStepResponse.article.let { articleResponse->

                        // Only articles not yet stored locally are saved
                        if (articleResponse?.id != null && !articlesRepositoryRefactored.articlesRepositoryLocalSource.articlesDao.exists(articleResponse.id)) {
                            articlesRepositoryRefactored.saveArticles(listOf(articleResponse))
                        }
                    }
                }


            }

        }
        // Returns the receiver itself.
        return Ok(this)
    }
}
