/*
 * Observable readiness screen model holding header texts, outcome flags and signal rows.
 */
package app.soltavio

import app.list.ObservableModel

data class SoltaVioUiItem(
    val headerTitle: String,
    val headerSubtitle: String?,
    val noSignalDetected: Boolean,
    val showYoureAllSet: Boolean,
    val showCallSupport: Boolean,
    val signals: List<SignalItem>,
) : ObservableModel()
