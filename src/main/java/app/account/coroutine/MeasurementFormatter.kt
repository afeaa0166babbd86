/*
 * Turns a profile measurement into display text. Height and weight use localized format strings
 * chosen by unit system. Every other field falls back to the raw Double's toString, so 5.0 gives
 * "5.0".
 */
package app.account.coroutine

import app.profile.fields.ProfileField
import app.profile2.UnitSystem
import app.ui.AppUtils
import app.ui.StringResolver
import javax.inject.Inject
import kotlin.math.roundToInt

class MeasurementFormatter @Inject constructor(
    private val textResolver: StringResolver,
) {

    fun formatMeasurement(
        profileField: ProfileField,
        measurementValue: Double,
        unitSystem: UnitSystem,
    ): String {
        return when (profileField) {
            ProfileField.Height -> when (unitSystem) {
                UnitSystem.Imperial -> {
                    // AppUtils does the split. Feet and inches are each rounded on their own
                    // before formatting.
                    val (feet, inches) = AppUtils.toFeetAndInches(measurementValue)
                    textResolver.getFormattedString(
                        R.string.feet_inches_desc,
                        feet.roundToInt(),
                        inches.roundToInt(),
                    )
                }

                // The metric value is rounded to a whole number with no unit conversion.
                UnitSystem.Metric -> textResolver.getFormattedString(
                    R.string.meters_desc,
                    measurementValue.roundToInt(),
                )
            }

            ProfileField.Weight -> when (unitSystem) {
                // Treats the value as kilograms and converts it to pounds. For example, 70.0 ×
                // 2.20462262 = 154.32, which rounds to 154.
                UnitSystem.Imperial -> textResolver.getFormattedString(
                    R.string.lbs_desc,
                    (measurementValue * 2.20462262).roundToInt(),
                )

                // Metric weight is rounded as is, so 70.4 shows as 70.
                UnitSystem.Metric -> textResolver.getFormattedString(
                    R.string.kilograms_desc,
                    measurementValue.roundToInt(),
                )
            }

            else -> measurementValue.toString()
        }
    }
}
