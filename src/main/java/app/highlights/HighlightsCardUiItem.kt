/*
 * Holds the values shown on a highlights card for data binding. The constructor values are set
 * once, while the observable fields in the body start empty and are filled in later. The body
 * fields sit outside the constructor, so they are left out of equals, hashCode, copy and toString.
 */
package app.highlights

import androidx.databinding.ObservableField
import app.evaluation.ui.RangeUiItem

data class HighlightsCardUiItem(
    val currentPeriodAverageUtilization: Float = 0f,
    val lastDaySleepGoal: Float = 0f,
    val utilizationDifference: ObservableField<String> = ObservableField(),
) {
    val utilizationTitle: ObservableField<Int> = ObservableField()
    val utilizationSubtitle: ObservableField<Int> = ObservableField()
    val utilizationIcon: ObservableField<Boolean> = ObservableField()
    val utilizationColor: ObservableField<RangeUiItem> = ObservableField()
    val progress: ObservableField<Double> = ObservableField()
}
