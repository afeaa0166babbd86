/*
 * Holds the data-binding fields for the sleep consistency screen, with defaults for a screen that
 * has not loaded yet. By default it is not loading, the toolbar title is visible, the badge shows
 * NoData and the description is select_an_option. The loader reads a result instance's fields and
 * copies them into the view model's instance.
 */
package app.enummap3

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.chart.data.DrawerUiItem
import app.chart.data.HeaderUiItem
import app.chart.data.ViewSize
import app.evaluation.ui.DaysUiItem
import app.evaluation.ui.RangeUiItem
import app.list.ObservableModel
import app.rating.BadgeUiItem
import app.rating.ScoreLevel
import com.galrario.R

class SleepConsistencyUiState(
    val loadingState: ObservableField<Boolean> = ObservableField(false),
    val sleepDetailsBarUiItem: ObservableField<RangeUiItem?> = ObservableField(),
    val isToolbarTitleVisible: ObservableField<Boolean> = ObservableField(true),
    val sleepConsistencyGraphicUiItem: ObservableField<DrawerUiItem?> = ObservableField<DrawerUiItem?>().apply {
        set(DrawerUiItem(ObservableField(HeaderUiItem(R.string.sleep_consistency_ui_state_title, ViewSize.SMALL, ObservableField(true))),
            ObservableArrayList()))
    },
    val inspireUseGraphicUiItem: ObservableField<DrawerUiItem?> = ObservableField<DrawerUiItem?>().apply {
        set(DrawerUiItem(ObservableField(HeaderUiItem(R.string.chart_metric_inspire_use_title, ViewSize.SMALL, ObservableField(false))),
            ObservableArrayList()))
    },
    val inspireUseChartVisibility: ObservableBoolean = ObservableBoolean(false),
    val daysUiItem: ObservableField<DaysUiItem?> = ObservableField(),
    val badgeViewUiItem: ObservableField<BadgeUiItem?> = ObservableField(BadgeUiItem(ScoreLevel.NoData)),
    val descriptionText: ObservableField<Int> = ObservableField(R.string.select_an_option)
) : ObservableModel()
