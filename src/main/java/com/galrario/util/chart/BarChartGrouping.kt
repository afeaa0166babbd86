package com.galrario.util.chart

import app.ui.BarChartUiItem
import app.ui.BarEntryUiItem

/**
 * One bar per date, in date order; when a date has several entries the last one listed is kept.
 */
fun groupByDate(barChartUiItem: BarChartUiItem): List<BarEntryUiItem> =
    barChartUiItem.barEntry
        .groupBy { it.date }
        .toSortedMap()
        .values
        .map { it.last() }
