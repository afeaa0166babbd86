/*
 * Holds one ConnectionStateViewModel, created with resource ids of 0, a GoalUiItem handler and
 * loading off, which `SleepDetailsCyrorenActivity` fills in per variant and then publishes.
 */
package com.galrario.features.sleep.cyroren.sleep_details

import androidx.databinding.ObservableField
import app.connection.viewmodel.ConnectionStateViewModel
import app.evaluation.ui.GoalUiItem
import com.galrario.features.base.BaseViewModel
import javax.inject.Inject

class SleepDetailsCyrorenViewModel @Inject constructor() : BaseViewModel() {
    val uiState: ConnectionStateViewModel

    init {
        val uiState = ConnectionStateViewModel().apply {
            titleField = ObservableField(0)
            subtitleField = ObservableField(0)
            statusField = ObservableField(0)
            messageField = ObservableField(0)
            actionHandler = GoalUiItem()
            loading = false
        }
        this.uiState = uiState
    }
}
