package app.highlights

import androidx.databinding.ObservableField

/**
 * Only the first three fields take part in equals and hashCode; the four body fields are left out.
 */
data class HighlightsCardUiItem(
    val currentPeriodAverageUtilization: Float = 0f,
    val lastDaySleepGoal: Float = 0f,
    val utilizationDifference: ObservableField<String> = ObservableField(),
) {
    val utilizationTitle: ObservableField<String> = ObservableField()
    val utilizationSubtitle: ObservableField<String> = ObservableField()
    val utilizationIcon: ObservableField<Int> = ObservableField()
    val utilizationColor: ObservableField<Int> = ObservableField()
}
