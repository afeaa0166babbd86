package app.sleep.cyroren

import androidx.databinding.ObservableField
import java.io.Serializable
import java.time.LocalTime

/**
 * Every field starts empty or at a default so bindings never see a null holder; the sleep goal
 * defaults to "06:00", the ISO text of LocalTime.of(6, 0).
 */
data class CyrorenSleepSummaryUiItem(
    val displayDate: ObservableField<String> = ObservableField(""),
    val timeSlept: ObservableField<Any?> = ObservableField(),
    val goalAccomplishment: ObservableField<Float> = ObservableField(0f),
    val sleepGoal: ObservableField<String> = ObservableField(LocalTime.of(6, 0).toString()),
    val greatSleepRange: ObservableField<Any?> = ObservableField(),
    val sleepSummary: ObservableField<Any?> = ObservableField(),
    val sleepQuality: ObservableField<Any?> = ObservableField(),
    val sleepSurveyResponse: ObservableField<Any?> = ObservableField(),
): Serializable {

}
