package sleep2

import app.list.ObservableModel

/**
 * One event on the sleep timeline: its state, the formatted event time and the duration lines
 * shown under it.
 */
data class SleepTimelineUiItem(
    val state: SleepState,
    val time: String,
    val durations: List<SleepEventDescriptionUiItem>,
) : ObservableModel()
