/*
 * Shows the sleep survey screen for one night. onContentBound binds VelteNiaViewModel, sets up the
 * toolbar and list, reads an optional night and survey id from the intent and asks the view model
 * to load that survey. Three callbacks switch what is visible: onViewReady shows only the loading
 * bar, onResult binds the PatientFormState and shows the content, and showError shows label2 for a
 * PatientCreationException or a toast for anything else.
 */
package com.galrario.features.velteNia

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import com.galrario.R
import com.galrario.util.SurveyStepLinearLayout
import app.databinding.VelteNiaBinding
import navigation.IntentExtras
import app.ui.AppUtils
import app.patient.PatientCreationException
import app.patient.PatientFormState
import app.list.ObservableModel
import app.list.UiError
import java.time.LocalDate

class VelteNiaActivity: BaseActivity() {

    override val layoutResId = R.layout.activity_sleep_log
    override val viewModelClass = VelteNiaViewModel::class

    override val screenName: String? get() = "sleep_log"

    override fun onContentBound() {
        with(binding as VelteNiaBinding) {

            setViewModel(viewModel as VelteNiaViewModel)

            setSupportActionBar(toolbar)
            window.statusBarColor = ContextCompat.getColor(this@VelteNiaActivity, R.color.light_grey)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
                setHomeButtonEnabled(false)
                setDisplayShowTitleEnabled(false)
                // This sits inside the apply block, so the heading is set only when an action bar
                // is present.
                label5.text = getString(R.string.how_you_slept)
            }

            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = SurveyStepLinearLayout(this@VelteNiaActivity)
            }

            // An absent or null date_extra falls back to today. Below Android 13 a value of
            // another type also falls back to today, through the safe cast.
            val defaultDate = (if (intent.hasExtra("date_extra")) this@VelteNiaActivity else null)
                ?.let {
                    if (AppUtils.isAndroid13OrLater()) {
                        IntentExtras.getDateExtra(it.intent) as LocalDate?
                    }
                    else {
                        it.intent.getSerializableExtra("date_extra") as? LocalDate
                    }
                }
                ?: LocalDate.now()
            // An absent id gives null, which the view model treats as having no survey.
            val sleepSurveyId = intent.getStringExtra("sleep_survey_id")
            (viewModel as VelteNiaViewModel).showSleepSurvey(defaultDate, sleepSurveyId)
        }
    }

    override fun showError(error: UiError) {
        super.showError(error)

        val velteNiaBinding = binding as VelteNiaBinding
        // Only this error swaps the loading bar for label2; other errors leave the views as they
        // were and show a toast.
        if (error.throwable is PatientCreationException) {
            velteNiaBinding.label2.visibility = View.VISIBLE
            velteNiaBinding.loadingBar.visibility = View.GONE
        }
        else {
            Toast.makeText(
                    this,
                    getString(R.string.something_went_wrong_try_again),
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onViewReady() {
        val velteNiaBinding = binding as VelteNiaBinding
        velteNiaBinding.contentGroup.visibility = View.GONE
        velteNiaBinding.loadingBar.visibility = View.VISIBLE
        velteNiaBinding.label2.visibility = View.GONE
    }

    override fun onResult(result: ObservableModel) {
        // Any other result type throws ClassCastException.
        val formState = result as PatientFormState

        val velteNiaBinding = binding as VelteNiaBinding
        velteNiaBinding.setStateHandler(formState)
        velteNiaBinding.contentGroup.visibility = View.VISIBLE
        velteNiaBinding.loadingBar.visibility = View.GONE
        velteNiaBinding.label2.visibility = View.GONE
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
