/*
 * Builds an editable body-measurement form for weight or height, in metric or imperial units. The
 * constructor converts the stored initial value into the chosen units, fills one or two fields and
 * attaches input filters and ChangeTextWatcher instances. Every reading goes through getValue,
 * which turns the text into kilograms or centimetres, so range checks, captions and the submitted
 * number all work in metric. The companion's updateErrorState redraws the caption and borders, and
 * submit hands the value to callback.
 */
package app.callbacks2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import app.R
import app.base.NumericInputLayout
import app.chart.FeatureFlags
import app.chart.FeatureFlags.Companion.ViewScope.inputMethodManager
import app.databinding.FormBinding
import app.profile2.UnitSystem
import app.ui.AppUtils
import app.ui.DecimalDigitsInputFilter
import timber.log.Timber
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * initialValue is read as kilograms when weightMode is true and as centimetres otherwise, as the
 * conversions in init show.
 */
class HeightWeightInputView(
    context: Context,
    initialValue: Double,
    private val weightMode: Boolean,
    private val unitPreference: UnitSystem
) : NumericInputLayout(context) {
    private val maxHeightCm = 271.78
    private val minHeightCm = 91.44

    /**
     * The same bounds passed through AppUtils.toFeetAndInches; first is used as feet and second as
     * inches in captions and the inch filter.
     */
    private val maxHeightFeetInches = AppUtils.toFeetAndInches(271.78)
    private val minHeightFeetInches = AppUtils.toFeetAndInches(91.44)

    private val maxWeight = FeatureFlags.roundTo(453.5470111433403, 2) //453.54 Kg or 1000 pounds

    lateinit var binding: FormBinding
    /**
     * Receives update on submit and reset on cancel; as a lateinit it must be set before either
     * runs.
     */
    lateinit var callback: ValueListener

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates the layout straight into this view, so the binding's views are this view's own
        // children.
        binding = DataBindingUtil.inflate(inflater, R.layout.height_weight_dialog, this, true)

        when {
            weightMode -> {
                binding.titleView.text =
                    context.getString(R.string.body_field_value, context.getString(R.string.WTBD_body_field_weight))
                // Weight uses one field only; getValue ignores the second field in this mode.
                binding.secondInput.visibility = View.GONE
                binding.errorView.visibility = View.GONE
                if (unitPreference == UnitSystem.Imperial) {
                    binding.subtitleView.text = context.getString(R.string.WTBD_body_field_unit_of_measure_imperial)
                    // Converts kilograms to pounds without rounding, e.g. 70 kg becomes about
                    // 154.32 lb written with all its decimals.
                    binding.firstInput.setText((initialValue * 2.20462262).toString())
                } else {
                    binding.subtitleView.text = context.getString(R.string.WTBD_body_field_unit_of_measure_metric)
                    binding.firstInput.setText(initialValue.roundToInt().toString())
                }
                binding.firstInput.requestFocus()
            }
            else -> {
                binding.titleView.text =
                    context.getString(R.string.body_field_value, context.getString(R.string.WTBD_body_field_height))
                if (unitPreference == UnitSystem.Imperial) {
                    binding.subtitleView.text = context.getString(R.string.WTBD_body_field_unit_of_measure_ft_in)
                    binding.errorView.text = context.getString(R.string.WTBD_body_feet_inches_error_message)
                    // Centimeters to feet and inches; inches that round to 12 carry over into the feet
                    val totalInches = 0.393700787 * initialValue
                    var feet = floor(totalInches / 12)
                    var remainingInches = totalInches % 12
                    // Example: 182.5 cm is 71.85 in, so feet 5 and remainder 11.85, which rounds
                    // to 12 and becomes 6 ft 0 in. 180 cm gives 5 ft 11 in.
                    if (remainingInches.roundToInt() == 12) {
                        feet += 1
                        remainingInches = 0.0
                    }
                    val feetInches = feet to remainingInches
                    binding.firstInput.setText(feetInches.first.roundToInt().toString())
                    binding.secondInput.setText(feetInches.second.roundToInt().toString())
                } else {
                    binding.subtitleView.text = context.getString(R.string.WTBD_body_field_unit_of_measure_cm)
                    binding.firstInput.setText(if (initialValue == 0.0) "" else initialValue.roundToInt().toString())
                    // The hidden field holds "0" so it adds nothing to the height, and
                    // isBothFieldsEmpty is never true in metric height mode.
                    binding.secondInput.setText("0")
                    binding.secondInput.visibility = View.GONE
                }
                binding.firstInput.requestFocus()
            }
        }

        when {
            // Each unit and mode pair gets its own filters and a ChangeTextWatcher with its own
            // integer; only imperial height also sets up the second field.
            unitPreference == UnitSystem.Imperial && weightMode -> {
                binding.firstInput.filters = arrayOf(DecimalDigitsInputFilter(999.9.roundToInt()))
                binding.firstInput.addTextChangedListener(ChangeTextWatcher(this, 2))
            }
            unitPreference == UnitSystem.Metric && weightMode -> {
                binding.firstInput.filters = createInputFilters(1, 999)
                binding.firstInput.addTextChangedListener(ChangeTextWatcher(this, 4))
            }
            unitPreference == UnitSystem.Imperial && !weightMode -> {
                binding.firstInput.filters = createInputFilters(1, 9)
                binding.firstInput.addTextChangedListener(ChangeTextWatcher(this, 0))
                // The inch field's upper limit is the rounded inch part of the maximum height.
                val inchFilters = createInputFilters(0, maxHeightFeetInches.second.roundToInt())
                binding.secondInput.filters = inchFilters
                binding.secondInput.addTextChangedListener(ChangeTextWatcher(this, 1))
            }
            unitPreference == UnitSystem.Metric && !weightMode -> {
                binding.firstInput.filters = createInputFilters(1, 999)
                binding.firstInput.addTextChangedListener(ChangeTextWatcher(this, 3))
            }
        }

        // The submit listener on hintView is attached only later, by updateErrorState.
        binding.labelView.setOnClickListener(DialogClickListener(this, DialogClickListener.BUTTON_CANCEL))

        val imm: InputMethodManager = context.inputMethodManager()
        // Flag 1 is the platform's SHOW_IMPLICIT value.
        imm.showSoftInput(this, 1)
    }

    fun isBothFieldsEmpty(): Boolean {
        return binding.firstInput.text.isNullOrEmpty() && binding.secondInput.text.isNullOrEmpty()
    }

    /**
     * Compares the metric value with the mode's upper bound; values below the minimum are not
     * reported here.
     */
    fun isAboveMax(): Boolean {
        val max = if (weightMode) maxWeight else maxHeightCm
        return getValue() > max
    }

    /**
     * Both ends are inclusive. An empty weight reads as 0.0 and counts as in range, while an empty
     * height reads as 0.0 and falls below minHeightCm.
     */
    fun isInRange(): Boolean {
        return if (weightMode)
            getValue() in 0.0..maxWeight
        else
            getValue() in minHeightCm..maxHeightCm
    }

    /**
     * Metric text is used as is; imperial weight is pounds divided by 2.20462262 to give
     * kilograms, imperial height feet times 30.48 to give centimetres. Empty or unparseable text
     * is logged and read as 0.0.
     */
    private fun getFirstInputValue(): Double {
        return try {
            when {
                unitPreference == UnitSystem.Metric -> binding.firstInput.text.toString().toDouble()
                weightMode -> binding.firstInput.text.toString().toDouble() / 2.20462262
                else -> binding.firstInput.text.toString().toDouble() * 30.48
            }
        } catch (e: NumberFormatException) {
            Timber.e("Failed to fetch first input field value, most likely empty: $e")
            return 0.0
        }
    }

    /**
     * Gives a caption only when the value is out of range and something was typed. Imperial limits
     * show in feet and inches, with the maximum's inches rounded up; metric limits show as 271 and
     * 92. updateErrorState calls it only in height mode.
     */
    private fun getHeightErrorMessage(): String? {
        return if (!isInRange() && !isBothFieldsEmpty()) {
            if (isAboveMax() && unitPreference == UnitSystem.Imperial) {
                val feet = maxHeightFeetInches.first.toInt()
                val inches = ceil(maxHeightFeetInches.second).toInt()
                context.getString(R.string.body_field_max_error, context.getString(R.string.feet_inch_format_string, feet, inches))
            } else if (!weightMode && getValue() < minHeightCm && unitPreference == UnitSystem.Imperial) {
                val feet = minHeightFeetInches.first.toInt()
                val inches = minHeightFeetInches.second.toInt()
                context.getString(R.string.body_field_min_error, context.getString(R.string.feet_inch_format_string, feet, inches))
            } else if (isAboveMax() && unitPreference == UnitSystem.Metric) {
                context.getString(R.string.body_field_max_error, context.getString(R.string.practice_height_decision_display, floor(maxHeightCm).toInt()))
            } else if (!weightMode && getValue() < minHeightCm && unitPreference == UnitSystem.Metric) {
                context.getString(R.string.body_field_min_error, context.getString(R.string.practice_height_decision_display, ceil(minHeightCm).toInt()))
            } else null
        } else null
    }

    /**
     * Inches times 2.54 give centimetres; empty or unparseable text is logged and counts as 0.0.
     */
    private fun getSecondInputValue(): Double {
        return try {
            binding.secondInput.text.toString().toDouble() * 2.54
        } catch (e: NumberFormatException) {
            Timber.e("Failed to fetch second input field value, most likely empty: $e")
            return 0.0
        }
    }

    /**
     * Height adds both fields, e.g. 5 ft and 11 in give 152.4 + 27.94 = 180.34 cm; the result then
     * goes through FeatureFlags.roundTo with 2.
     */
    private fun getValue(): Double {
        val v = if (weightMode) getFirstInputValue() else getFirstInputValue() + getSecondInputValue()
        return FeatureFlags.roundTo(v, 2)
    }

    /**
     * Only an above-maximum weight yields a caption, given in kilograms from floor(maxWeight);
     * every other case returns null.
     */
    private fun getWeightErrorMessage(): String? {
        return if (isAboveMax()) {
            context.getString(R.string.WTBD_body_value_max_error, context.getString(R.string.units_kg, floor(maxWeight).toInt()))
        } else if (isBothFieldsEmpty()) {
            null //No need to show error message if both field are empty
        } else null
    }

    companion object {
        /**
         * Recomputes caption visibility and text and the border of the first field, plus the
         * second field for imperial height. It also reattaches the submit listener to hintView, so
         * submitting through hintView works only after this has run.
         */
        fun updateErrorState(appComponent: HeightWeightInputView) {
            with(appComponent.binding) {
                captionView.visibility = if (!appComponent.isInRange()) View.VISIBLE else View.GONE
                captionView.text = if (appComponent.weightMode) appComponent.getWeightErrorMessage() else appComponent.getHeightErrorMessage()
                firstInput.setBackgroundResource(
                    if (!appComponent.isInRange()) R.drawable.labs_input_field_error_rounded_drawable
                    else R.drawable.labs_input_field_outlined_drawable
                )

                if (appComponent.unitPreference == UnitSystem.Imperial && !appComponent.weightMode) {
                    secondInput.setBackgroundResource(
                        if (!appComponent.isInRange()) R.drawable.labs_input_field_error_rounded_drawable
                        else R.drawable.labs_input_field_outlined_drawable
                    )
                }

                hintView.setOnClickListener(DialogClickListener(appComponent, DialogClickListener.BUTTON_SUBMIT))
            }
        }

        /**
         * Does nothing while the value is out of range. An empty weight reads as 0.0, is in range,
         * and is passed on with an empty display string.
         */
        fun submit(appComponent: HeightWeightInputView) {
            if (appComponent.isInRange()) {
                val imm: InputMethodManager = appComponent.context.inputMethodManager()
                imm.hideSoftInputFromWindow(appComponent.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                val unit = appComponent.unitPreference
                val weightMode = appComponent.weightMode

                val userSubmission: String = getUserStringSubmission(weightMode, appComponent, unit)
                appComponent.callback.update(appComponent.getValue(), weightMode, userSubmission)
            }
        }

        /**
         * Turns the metric value back into the user's units: pounds via 2.20462262, kilograms and
         * centimetres as rounded integers, feet and inches via AppUtils.toFeetAndInches with both
         * parts rounded. Values of zero or less give the empty string.
         */
        private fun getUserStringSubmission(weightMode: Boolean, dialog: HeightWeightInputView, unit: UnitSystem): String {
            if (weightMode) {
                val weightValue = dialog.getValue()
                if (weightValue > 0.0) {
                    return when (unit) {
                        UnitSystem.Imperial -> {
                            dialog.context.resources.getString(
                                R.string.units_lb,
                                weightValue * 2.20462262
                            )
                        }
                        UnitSystem.Metric -> {
                            dialog.context.resources.getString(
                                R.string.units_kg,
                                weightValue.roundToInt()
                            )
                        }
                    }
                }
            } else {
                val heightValue = dialog.getValue()
                if (heightValue > 0.0) {
                    return when (unit) {
                        UnitSystem.Imperial -> dialog.context.resources.getString(
                            R.string.feet_inch_format_string,
                            AppUtils.toFeetAndInches(heightValue).first.roundToInt(),
                            AppUtils.toFeetAndInches(heightValue).second.roundToInt()
                        )
                        UnitSystem.Metric -> dialog.context.resources.getString(
                            R.string.practice_height_decision_display,
                            heightValue.roundToInt()
                        )
                    }
                }
            }

            return ""
        }
    }
}
