/*
 * Holds observable heart rate detail values for data binding; each field starts at a placeholder
 * (zero, MIN dates, empty list, NoData badge) until a load replaces it.
 */
package app.enummap

import androidx.databinding.ObservableField
import app.evaluation.ui.BpmUiItem
import app.list.ObservableModel
import app.message.SectionViewUiItem
import app.rating.BadgeUiItem
import app.rating.ScoreLevel
import com.galrario.R
import java.time.LocalDate
import java.time.LocalDateTime

class HeartRateDetailsState : ObservableModel() {
    val rollingAverage = ObservableField(0.0)
    val date = ObservableField(LocalDate.MIN)
    val sleepStart = ObservableField(LocalDateTime.MIN)
    val sleepEnd = ObservableField(LocalDateTime.MIN)
    val average = ObservableField(0.0)
    val level = ObservableField(0)
    // string resource id of the evaluation text
    val evaluationTextRes = ObservableField(R.string.heart_rate_details_state_evaluation_text_res)
    val series = ObservableField(emptyList<HeartRateEpisode>())
    val loading = ObservableField(false)
    /**
     * Starts true, so the screen counts as loaded before any fetch has run.
     */
    val loaded = ObservableField(true)
    val evaluationColor = ObservableField(BadgeUiItem(ScoreLevel.NoData))
    /**
     * The only field with no initial value, so get() returns null until it is set.
     */
    val averages = ObservableField<BpmUiItem>()
    val startCard = ObservableField(SectionViewUiItem())
    val endCard = ObservableField(SectionViewUiItem())
}
