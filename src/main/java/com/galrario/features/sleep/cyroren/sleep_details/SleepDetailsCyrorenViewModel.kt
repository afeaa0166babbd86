package com.galrario.features.sleep.cyroren.sleep_details

import androidx.databinding.ObservableField
import app.connection.viewmodel.ConnectionStateViewModel
import app.evaluation.ui.GoalUiItem
import com.galrario.features.base.BaseViewModel
import javax.inject.Inject

/**
 * Holds the UI state the activity fills in and publishes; it loads nothing itself.
 */
class SleepDetailsCyrorenViewModel @Inject constructor() : BaseViewModel() {
    val uiState: ConnectionStateViewModel

    init {
        // All four text fields start at 0, meaning no string resource until the activity sets
        // them.
        val uiState = ConnectionStateViewModel(
            ObservableField(0),
            ObservableField(0),
            ObservableField(0),
            ObservableField(0),
            GoalUiItem(),
            false,
        )
        this.uiState = uiState
    }
}
