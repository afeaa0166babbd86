/*
 * Copies a survey configuration from the remote source into local storage and answers queries over
 * stored survey results. fetchSurveyConfiguration first removes every stored step of the fetched
 * configuration, along with the step's asset, article, entry keys, exit keys and exit-key assets.
 * It then saves the new steps with their assets, entry keys, exit keys and articles. Each record
 * is made by passing a one-item list to a mapper and taking its first element. Stored results are
 * read by survey type or all at once, and their answer JSON is parsed with Moshi.
 */
package app.clinicaltrial

import app.answers.ResultItem
import app.article2.ArticleContentLocalSource
import app.article2.ArticleSyncRepository
import app.db.SleepPauseDao
import app.db.SurveyExitKeyDao
import app.db.SurveyResultDao
import app.db.SurveyStepDao
import app.remote.InspireApi2
import app.remote.InspireRemoteSource
import app.survey.mapping.SurveyEntryKeyMapper
import app.survey.mapping.SurveyExitInput
import app.survey.mapping.SurveyExitMapper
import app.survey.mapping.SurveyStepConfigurationData
import app.survey.mapping.SurveyStepMapper
import app.survey2.SurveyEntryKeyRecord
import app.survey2.SurveyExitKeyRecord
import app.survey2.SurveyResultsRecord
import app.survey2.SurveyStepRecord
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.clinicalTrial.SurveyType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import java.util.UUID
import timber.log.Timber

class SurveyRepository(
    private val serviceOperator: InspireRemoteSource,
    private val assetRepository: ArticleContentLocalSource,
    private val articlesRepository: ArticleSyncRepository,

    private val surveyStepResponseToDbMapper: SurveyStepMapper,
    private val surveyExitKeyResponseToDbMapper: SurveyExitMapper,
    private val surveyEntryKeyResponseToDbMapper: SurveyEntryKeyMapper,

    private val surveyStepDao: SurveyStepDao,
    private val surveyExitKeyDao: SurveyExitKeyDao,
    private val surveyEntryKeyDao: SleepPauseDao,
    private val surveyResultsDao: SurveyResultDao,
    private val moshi: Moshi,
    clinicalTrialRepository: ClinicalTrialRepository,
    private val inspireService: InspireApi2
) {

    /**
     * When the fetch is not Ok, the error message is logged and local storage is left untouched.
     * Old steps are deleted before the new ones are inserted, so steps the configuration no longer
     * contains do not stay stored locally.
     */
    fun fetchSurveyConfiguration(configurationId: String) {
        val result = serviceOperator.fetchSurveyConfiguration(configurationId)
        if (result is Ok) {
            val surveyConfiguration = result.value
            // delete the locally stored steps of this configuration with their assets, articles and keys
            (surveyStepDao.getStepsByConfigurationId(surveyConfiguration.id) as List<SurveyStepRecord>).forEach {
                it.assetId?.let { assetRepository.assetDao.deleteById(it) }
                it.articleId?.let { articlesRepository.deleteArticle(it) }
                surveyEntryKeyDao.deleteByKey(it.id)
                // The exit key is read before deleteByStepId below because its asset id is needed
                // to remove the asset. An empty asset id is skipped.
                surveyExitKeyDao.findByStepId(it.id)?.let {
                    it.assetId?.let {
                        if (it.isNotEmpty())
                            assetRepository.assetDao.deleteById(it)
                    }
                }
                surveyExitKeyDao.deleteByStepId(it.id)
                surveyStepDao.deleteById(it.id)
            }

            // A null or empty step list leaves the configuration with no local steps, because the
            // old steps have already been deleted.
            surveyConfiguration.surveySteps?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        it.asset?.let {
                            assetRepository.saveAsset(it)
                        }
                        // save EntryKeys
                        it.entryKeys?.let {

                            // entryKeys is a list of groups. Each group gets one fresh UUID shared
                            // by all of its keys. For example, groups [[a, b], [c]] store a and b
                            // under one UUID and c under a different one.
                            it.forEach { entryKeys ->
                                val uuid = UUID.randomUUID().toString()
                                entryKeys.forEach { entryKey ->
                                    surveyEntryKeyDao.insert(surveyEntryKeyResponseToDbMapper.mapAll(listOf(uuid to entryKey)).first() as SurveyEntryKeyRecord)
                                }
                            }
                        }
                        // save ExitKeys
                        it.exitKeys?.let { exitKeys ->
                            if (exitKeys.isNotEmpty()) {
                                // A step that has exit keys must carry an id. A null id throws
                                // here, after the earlier steps of this run have already been
                                // stored.
                                val stepId = it.id!!
                                exitKeys.forEach { exitKey ->
                                    exitKey.asset?.let {
                                        assetRepository.saveAsset(it)
                                    }
                                    // Each exit key is mapped on its own, paired with the
                                    // configuration's survey type and the owning step's id.
                                    surveyExitKeyDao.insert(surveyExitKeyResponseToDbMapper.mapAll(listOf(
                                        SurveyExitInput(
                                        surveyType = surveyConfiguration.type,
                                        parentIdResponsePair = stepId to exitKey
                                    )
                                    )).first() as SurveyExitKeyRecord)
                                }
                            }
                        }
                        // save articles
                        it.article?.let {
                            if (it.id != null) {
                                // An article already stored under the same id is kept and not
                                // overwritten. An article without an id is never saved.
                                if (articlesRepository.articlesDao.findById(it.id) == null) {
                                    articlesRepository.saveArticles(listOf(it))
                                    Timber.d("Saved questionnaire article with id:${it.id}")
                                }
                            }
                        }

                        // save survey steps
                        surveyStepDao.insertStep(surveyStepResponseToDbMapper.mapAll(
                            listOf(SurveyStepConfigurationData(surveyConfiguration.type, surveyConfiguration.id) to it)
                        ).first() as SurveyStepRecord)
                    }

                }
            }

            Ok(surveyConfiguration)
        } else {
            Timber.d("Failed to fetch Survey Configuration! ${(result as Err).error.message}")
            Err(Exception())
        }

    }

    /**
     * @return true if there is a survey result in range
     */
    fun hasResultInRange(
        startDate: LocalDateTime,
        endDate: LocalDateTime,
        surveyType: SurveyType
    ): Boolean {
        // The results of the given type are scanned in order, and the method returns at the first
        // match. Both bounds are exclusive: with start 10:00 and end 12:00, a result at 10:00 or
        // 12:00 does not count, but one at 10:01 does. An empty list gives false.
        val surveyResultInDb = surveyResultsDao.getSurveyResultsByType(surveyType) as List<SurveyResultsRecord>
        if (surveyResultInDb.isNotEmpty()) {
            surveyResultInDb.forEach {
                // the boundaries are exclusive
                if (it.createdAt.isAfter(startDate) && it.createdAt.isBefore(endDate))
                    return true
            }
        }
        return false
    }

    /** Every stored survey result, of any survey type. */
    fun getSurveyResults(): List<SurveyResultsRecord> =
        surveyResultsDao.getAllSurveyResults() as List<SurveyResultsRecord>

    /** Reads a stored answers string back into its answer items; null when the text holds none. */
    fun deserializeAnswers(serializedAnswers: String): List<ResultItem>? =
        moshi.adapter<List<ResultItem>>(Types.newParameterizedType(List::class.java, ResultItem::class.java))
            .fromJson(serializedAnswers)

    /** Deletes the stored results of one survey configuration. */
    fun deleteSurveyResults(configurationId: String) {
        surveyResultsDao.deleteById(configurationId)
    }

}
