package app.functions

import app.chart.FeatureFlags.Companion.validateEmail
import app.chart.FeatureFlags.Companion.validateMinTwoChars
import app.chart.FeatureFlags.Companion.validateNotBlank

/**
 * Gate check chosen by action; every branch requires validateNotBlank, and && skips the second
 * check when that fails.
 */
class StateCheckAction(private val deviceData: TitledEditTextUiItem, private val action: Int) :
    () -> Boolean {
    override fun invoke(): Boolean = when (action) {
        0 -> {
            deviceData.validateNotBlank()
        }
        1 -> {
            // Actions 1, 4 and any unknown value also require validateEmail with true.
            deviceData.validateNotBlank() && deviceData.validateEmail(true)
        }
        2 -> {
            // Actions 2 and 3 also require validateMinTwoChars.
            deviceData.validateNotBlank() && deviceData.validateMinTwoChars()
        }
        3 -> {
            deviceData.validateNotBlank() && deviceData.validateMinTwoChars()
        }
        4 -> {
            deviceData.validateNotBlank() && deviceData.validateEmail(true)
        }
        5 -> {
            deviceData.validateNotBlank()
        }
        else -> {
            deviceData.validateNotBlank() && deviceData.validateEmail(true)
        }
    }
}
