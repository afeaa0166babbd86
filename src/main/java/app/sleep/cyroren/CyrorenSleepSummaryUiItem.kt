/*
 * Holds the state of the sleep summary screen for one display date as a set of observable fields,
 * so that bound views can update whenever a field is set. Each field owns its own ObservableField
 * instance, and callers fill the fields in place rather than replacing the item.
 */
package app.sleep.cyroren

import androidx.databinding.ObservableField
import com.galrario.data.remote.models.sleep.CyrorenSleepSummaryResponse
import com.galrario.data.remote.models.sleep.SleepSurveyResponse
import java.io.Serializable
import java.time.LocalTime

/**
 * Every field has a default: an empty date, goal progress of zero, null for time slept and for
 * each response-typed field, and a fixed sleep goal.
 */
data class CyrorenSleepSummaryUiItem(
    val displayDate: ObservableField<String> = ObservableField(""),
    val timeSlept: ObservableField<LocalTime?> = ObservableField(),
    val goalAccomplishment: ObservableField<Float> = ObservableField(0f),
    val sleepGoal: ObservableField<String> = ObservableField(LocalTime.of(6, 0).toString()),
    val greatSleepRange: ObservableField<CyrorenSleepSummaryResponse.GreatSleepRange?> = ObservableField(),
    val sleepSummary: ObservableField<CyrorenSleepSummaryResponse.SleepSummaryModel?> = ObservableField(),
    val sleepQuality: ObservableField<CyrorenSleepSummaryResponse.SleepQuality?> = ObservableField(),
    val sleepSurveyResponse: ObservableField<SleepSurveyResponse?> = ObservableField(),
): Serializable {

}
