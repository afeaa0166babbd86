package app.list

import app.profile2.UnitSystem

/**
 * Dialog model for a unit preference; always built as FlagOutcome(false, 1).
 */
class UnitPreferenceDialogUiModel(
    val value: Double,
    val isMetric: Boolean,
    val unitPreference: UnitSystem
) : FlagOutcome(false, 1)
