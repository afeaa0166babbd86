/*
 * Fetches one day's heart rate details and copies the response into the view model's observable
 * state, parsing timestamps and picking string resource ids; on failure it shows the empty state
 * instead.
 */
package app.enummap

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.evaluation.ui.BpmUiItem
import app.message.EdgeMode
import app.message.SectionViewUiItem
import app.rating.BadgeUiItem
import app.rating.ScoreLevel
import app.util.DateTimeUtils
import com.galrario.R
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.data.remote.models.heartRate.HeartRateRequest
import com.galrario.features.sleep.cyroren.heartRate.HeartRateDetailsViewModel
import java.time.LocalDate

suspend fun HeartRateDetailsViewModel.runHeartRateLoad(date: LocalDate) {
    // Requests a single day: the date's ISO string is sent as both the start and the end.
    val result = getHeartRateDetailsAction.getHeartRateDetails(
        HeartRateRequest(
            date.toString(),
            date.toString(),
        )
    )

    when (result) {
        is Ok -> {
            val response = result.value

            with(uiItem) {
                rollingAverage.set(response.rollingAverage)

                this.date.set(DateTimeUtils.parseIsoDate(response.date))

                sleepStart.set(DateTimeUtils.parseUtcDateTime(response.sleepStart))
                sleepEnd.set(DateTimeUtils.parseUtcDateTime(response.sleepEnd))

                average.set(response.average)

                level.set(response.level)
                // The badge is set before the evaluation text because that text is chosen from
                // this badge's type: Good and PayAttention get their own strings, and any other
                // level falls back to the default.
                evaluationColor.set(BadgeUiItem(response.color.value, response.levelStr))
                // string resource id of the evaluation text for the score level
                evaluationTextRes.set(
                    when (evaluationColor.get()?.findBadgeType()) {
                        ScoreLevel.Good -> R.string.heart_rate_load_coroutine_good
                        ScoreLevel.PayAttention -> R.string.heart_rate_load_coroutine_poor
                        else -> R.string.heart_rate_details_state_evaluation_text_res
                    }
                )

                // Each series point's timestamp is parsed as UTC into a LocalDateTime, and its
                // value is kept as is.
                series.set(response.series.map {
                    HeartRateEpisode(DateTimeUtils.parseUtcDateTime(it.date), it.value)
                })

                averages.set(BpmUiItem(response.average, response.rollingAverage))
                startCard.set(
                    SectionViewUiItem(
                        ObservableField(EdgeMode.BOTTOM),
                        ObservableInt(R.string.heart_rate_load_coroutine_observable_int)
                    )
                )
                endCard.set(
                    SectionViewUiItem(
                        ObservableField(EdgeMode.BOTTOM),
                        ObservableInt(R.string.chart_metric_thirty_day_average_title)
                    )
                )
                // Set only on success; the error branch does not change these flags here.
                loaded.set(true)
                loading.set(false)
            }
        }

        is Err -> {
            // On failure no field of uiItem is changed here; the empty state is shown for the
            // requested date.
            showEmptyState(date)
            return
        }
    }
}
