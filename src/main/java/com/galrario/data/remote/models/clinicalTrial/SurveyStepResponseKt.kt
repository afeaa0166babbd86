/*
 * Maps survey step responses to UI items and entry-key records. Text fields are Base64-decoded
 * when StringUtils detects Base64, and a null becomes an empty string. Exit keys become choices
 * whose type depends on the answer type and then the survey type.
 */
@file:JvmName("SurveyStepResponseKt")

package com.galrario.data.remote.models.clinicalTrial

import app.answers.ChoiceType
import app.answers.EntryKey
import app.survey2.QuestionType
import app.survey2.SurveyEntryKeyRecord
import app.ui.item.SurveyChoiceUiItem
import app.ui.item.SurveyStepUiItem
import app.util.StringUtils
import com.galrario.data.remote.models.article.toUiModel
import com.galrario.data.remote.models.asset.toUiModel

fun SurveyStepResponse.toUiModel(surveyType: SurveyType):SurveyStepUiItem {
    return SurveyStepUiItem(
        id = this.id,
        title = when{
            // If the check passes but value is null, ?.let skips decoding and the title falls back
            // to an empty string.
            StringUtils.isBase64(this.value) -> this.value?.let { StringUtils.base64Decode(it) } ?: ""
            else -> this.value ?: ""
        },
        description = when{
            StringUtils.isBase64(this.description) -> this.description?.let { StringUtils.base64Decode(it) } ?: ""
            else -> this.description ?: ""
        },
        asset = this.asset,
        entryKeys = this.entryKeys?.map {it.map {it.toUiModel()}
            .toCollection(ArrayList())}
            ?.toCollection(ArrayList()),
        answerType = answerType,
        surveyStepType = surveyStepType,
        article = article?.toUiModel(),
        exitKeys = this.exitKeys?.map { it.toUiModel(answerType, surveyType) }
            ?.toCollection(ArrayList())
    )
}

/**
 * A null questionId becomes an empty string, while answerId and order pass through unchanged.
 */
fun SurveyEntryKeyResponse.toUiModel() = EntryKey(this.questionId ?: "", this.answerId, this.order)

fun SurveyExitKeyResponse.toUiModel(answerType: QuestionType?, surveyType: SurveyType) = SurveyChoiceUiItem(
    id = this.id ?: "",
    text = when{
        StringUtils.isBase64(this.value) -> this.value?.let { StringUtils.base64Decode(it) } ?: ""
        else -> this.value ?: ""
    },
    type = when{
        // Branch order matters because the answer type is checked first. Survey type only decides
        // the choice type when the answer type is neither Multiselect nor RadioOptions; for
        // example, a null answer type gives TextChoice in VirtualCheckIn and TextChoiceHtml
        // otherwise.
        answerType == QuestionType.Multiselect -> ChoiceType.CheckboxChoice
        answerType == QuestionType.RadioOptions && this.asset != null -> ChoiceType.TextImageChoice
        answerType == QuestionType.RadioOptions && this.asset == null -> ChoiceType.TextChoice
        surveyType == SurveyType.VirtualCheckIn -> ChoiceType.TextChoice
        else -> ChoiceType.TextChoiceHtml
    },
    assetEntity = asset?.toUiModel()
)

/**
 * The parent question id fills id and the question id fills stepId. Null ids become empty strings,
 * and groupId comes from the caller.
 */
fun SurveyEntryKeyResponse.mapToSurveyEntryKeyRecord(groupId: String) = SurveyEntryKeyRecord(
    id = this.parentQuestionId ?: "",
    stepId = this.questionId ?: "",
    answerId = this.answerId ?: "",
    groupId = groupId,
    order = this.order
)
