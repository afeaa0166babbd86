/*
 * Maps a survey configuration to its UI item, wrapping type in an ObservableField and converting
 * each step with that same type.
 */
package com.galrario.data.remote.models.clinicalTrial

import androidx.databinding.ObservableField
import app.ui.item.SurveyUiItem

fun SurveyConfigurationResponse.toUiModel(): SurveyUiItem {
  return SurveyUiItem(
      id = id,
      version = version,
      surveyType = ObservableField(type),
      surveySteps = surveySteps?.map { it.toUiModel(type) }?.toCollection(ArrayList())
  )
}
