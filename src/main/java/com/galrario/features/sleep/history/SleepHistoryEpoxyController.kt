/*
 * Turns a SleepHistoryState into list models for either the week tab or the month tab. In week
 * mode it adds a header model and then one bar per week entry. In month mode it adds seven day
 * labels followed by one cell per month entry, and each entry model is wired to the same
 * IntervalSource. Nothing is added when the active tab's list is empty.
 */
package com.galrario.features.sleep.history

import com.airbnb.epoxy.EpoxyController
import com.galrario.R
import app.epoxy.GridItemDayAbbreviationBindingModel
import app.epoxy.ListItemWeekSleepBindingModel
import app.epoxy.SleepDateBarItemModel
import app.epoxy.SleepDateEpoxyModel
import java.time.LocalDateTime
import java.util.UUID
import app.sleep.history.IntervalSource
import app.sleep.history.SleepHistoryState

class SleepHistoryEpoxyController(
    private var item: SleepHistoryState,
    private val interaction: IntervalSource
) : EpoxyController() {

    /**
     * Monday-first labels, added in this order ahead of the month cells.
     */
    private val dayAbbreviations = arrayOf(
        R.string.chart_day_abbreviation_mon,
        R.string.chart_day_abbreviation_tue,
        R.string.chart_day_abbreviation_wed,
        R.string.chart_day_abbreviation_thu,
        R.string.chart_day_abbreviation_fri,
        R.string.chart_day_abbreviation_sat,
        R.string.chart_day_abbreviation_sun
    ).toList()

    override fun buildModels() {
        if (item.isWeekTab()) {
            if (item.weekEntries.isNotEmpty()) {
                ListItemWeekSleepBindingModel()
                    .withId(UUID.randomUUID().toString())
                    .addTo(this)

                item.weekEntries.forEachIndexed { _, sessionDate ->
                    SleepDateBarItemModel()
                        .withId(UUID.randomUUID().toString())
                        .apply {
                            // Inside apply the model's own properties take precedence, so this
                            // sets the model's item, not the controller's state; the controller's
                            // interaction has to be named with this@.
                            item = sessionDate
                            interaction = this@SleepHistoryEpoxyController.interaction
                        }
                        .addTo(this)
                }
            }
        } else {
            if (item.monthEntries.isNotEmpty()) {
                dayAbbreviations.forEach {
                    GridItemDayAbbreviationBindingModel()
                        .withId(UUID.randomUUID().toString())
                        .apply { nameRes = it }
                        .addTo(this)
                }
                // Each summary in the state is mutated here on every build before its cell is
                // added.
                item.monthEntries.forEach { summary ->
                    summary.isMainDevice = false
                    // The id joins the build time with the entry's end date, so entries with
                    // different end dates stay distinct within one build.
                    SleepDateEpoxyModel()
                        .withStringId("${LocalDateTime.now()}${summary.endDate}")
                        .apply {
                            item_CyrorenSleepDateUiItem = summary
                            sleepHistoryUiInteraction_IntervalSource = interaction
                            sleepUiInteraction_TooltipView = null
                        }
                        .addTo(this)
                }
            }
        }
    }
}
