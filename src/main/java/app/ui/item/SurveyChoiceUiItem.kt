/*
 * Holds one answer option of a survey step, with its selection in an ObservableField so bound
 * views update when it changes.
 */
package app.ui.item

import androidx.databinding.ObservableField
import app.answers.ChoiceType
import app.feature.viewmodel.AssetUiItem
import app.list.ObservableModel

data class SurveyChoiceUiItem(
        val id: String,
        val text: String,
        var type: ChoiceType,
        val assetEntity: AssetUiItem?
) : ObservableModel() {
    val selected = ObservableField<Boolean>(false)
}
