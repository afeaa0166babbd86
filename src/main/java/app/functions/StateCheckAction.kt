package app.functions

import app.chart.FeatureFlags

/**
 * Gate check chosen by action; every branch requires isEnabled, and && skips the second check when
 * that fails.
 */
class StateCheckAction(private val deviceData: TitledEditTextUiItem, private val action: Int) :
    () -> Boolean {
    override fun invoke(): Boolean = when (action) {
        0 -> {
            FeatureFlags.isEnabled(deviceData)
        }
        1 -> {
            // Actions 1, 4 and any unknown value also require isAllowed with true.
            FeatureFlags.isEnabled(deviceData) && FeatureFlags.isAllowed(deviceData, true)
        }
        2 -> {
            // Actions 2 and 3 also require isSupported.
            FeatureFlags.isEnabled(deviceData) && FeatureFlags.isSupported(deviceData)
        }
        3 -> {
            FeatureFlags.isEnabled(deviceData) && FeatureFlags.isSupported(deviceData)
        }
        4 -> {
            FeatureFlags.isEnabled(deviceData) && FeatureFlags.isAllowed(deviceData, true)
        }
        5 -> {
            FeatureFlags.isEnabled(deviceData)
        }
        else -> {
            FeatureFlags.isEnabled(deviceData) && FeatureFlags.isAllowed(deviceData, true)
        }
    }
}
