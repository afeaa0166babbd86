/*
 * Shows the initial find-a-doctor question screen. When content is bound it sets up the toolbar
 * with an up arrow and no title, and after content changes it wires the button and the two radio
 * views. onCpapChecked receives a toggled button: it marks the screen answered, hides the first
 * paragraph, restyles that button and logs a CPAP analytics event through the view model.
 */
package com.galrario.features.findDoctor.initialQuestion

import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import com.galrario.R
import app.chart.data.ActionClickListener
import app.databinding.BaseScreenTextBinding
import app.initialquestion.InitialQuestionCheckedListener
import kotlin.reflect.KClass

class InitialQuestionActivity : BaseActivity() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Set to true by onCpapChecked and never reset within this class.
     */
    var answered = false
    var hasCpap = false

    override val screenName: String? get() = "find_doctor"

    override val layoutResId: Int get() = R.layout.activity_initial_question

    override val viewModelClass: KClass<out BaseViewModel> get() = InitialQuestionViewModel::class

    override fun onContentBound() {
        setSupportActionBar((binding as BaseScreenTextBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * Each radio view gets its own listener instance, told apart only by the index 0 or 1 passed
     * with this activity.
     */
    override fun onPostContentChanged() {
        (binding as BaseScreenTextBinding)
            .buttonOne.setOnClickListener(ActionClickListener(this, 24))
        (binding as BaseScreenTextBinding)
            .bodyRadio.setOnCheckedChangeListener(
                InitialQuestionCheckedListener(this, 0)
            )
        (binding as BaseScreenTextBinding)
            .primaryRadio.setOnCheckedChangeListener(
                InitialQuestionCheckedListener(this, 1)
            )
    }

    fun onCpapChecked(buttonView: CompoundButton, isChecked: Boolean) {
        var hasCpap: String?
        val eventName = "Information"
        val eventCategory = "CPAP"
        this.answered = true
        (binding as BaseScreenTextBinding).paragraphOneText.setVisibility(View.GONE)
        // A checked button gets the light2 background and an unchecked one the plain light
        // background, so each toggle restyles only the button that fired.
        if (isChecked) {
            buttonView.setBackground(
                ContextCompat.getDrawable(this, R.drawable.bg_rounded_blue_light2)
            )
        } else {
            buttonView.setBackground(
                ContextCompat.getDrawable(this, R.drawable.bg_rounded_blue_light)
            )
        }
        hasCpap = "Has CPAP"
        // The logged value depends on the hasCpap field, not on isChecked, and the local string of
        // the same name shadows that field; with the field false the value is "Does not have
        // CPAP".
        val value = if (this.hasCpap) hasCpap else "Does not have CPAP"
        (viewModel as InitialQuestionViewModel).logEvent(
            eventName,
            eventCategory,
            value,
            null
        )
    }

    /**
     * Up navigation is handled as a back press and reported as consumed.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
