package com.galrario.features.account.userJourney

import android.view.View
import android.widget.Toast
import base.BaseActivity
import com.galrario.R
import app.chart.FeatureFlags
import app.databinding.UserJourneyBinding
import app.list.ObservableModel
import app.list.SuccessResult
import app.list.UiError
import app.screen.InspireIntent
import app.userjourney.UserJourneyUiItem
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Lets the user pick a journey; new users get a one-shot "done" flow without a close button.
 */
class UserJourneyActivity : BaseActivity<UserJourneyBinding, UserJourneyViewModel>() {

    fun onCloseClicked() {
        viewModel.trackEvent("Interaction", "Button Press", "Close", null)
        // Calls the base back handling directly because this class's onBackPressed does nothing.
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override fun getLayoutResId(): Int {
        return R.layout.user_journey
    }

    override fun getViewModelClass(): KClass<UserJourneyViewModel> {
        return UserJourneyViewModel::class
    }

    override fun getScreenName() = "user_journey"

    override fun onContentBound() {
        // New users start with no radio button checked, so getSelectedJourney yields None until
        // they choose.
        if (isNewUser()) {
            binding.btnClose.visibility = View.GONE
            binding.btnSave.setText(R.string.user_journey_button_done)
            binding.radioGroup.clearCheck()
            binding.newUserTitle.visibility = View.VISIBLE
            binding.newUserMessage.visibility = View.VISIBLE
        } else {
            val model = viewModel
            // Existing users have the stored journey state posted from a background thread to fill
            // the radio group.
            model.executors().background.execute {
                model.viewState.postValue(SuccessResult(model.userJourneyState))
            }
        }
    }

    override fun showError(error: UiError) {
        super.showError(error)
        binding.progressBar.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.btnClose.visibility = View.VISIBLE
        // Demo mode suppresses the error toast but still restores the content.
        if (!FeatureFlags.demoMode) Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Content stays INVISIBLE rather than GONE so the layout keeps its size while loading.
     */
    override fun onViewReady() {
        binding.progressBar.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.INVISIBLE
        binding.btnClose.visibility = View.INVISIBLE
        binding.bottomLayout.visibility = View.INVISIBLE
    }

    override fun onResult(result: ObservableModel) {
        val item = result as UserJourneyUiItem
        super.onResult(item)
        // For new users any result closes the screen; finish() does not stop the rest of this
        // method from running.
        if (isNewUser()) {
            this.finish()
            binding.btnClose.visibility = View.GONE
        }
        binding.progressBar.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        binding.btnClose.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE
        when (item.userJourney) {
            InspireIntent.IWantToLearnAboutInspire -> binding.rbLearnAboutInspire.isChecked = true
            InspireIntent.IWantToContactADoctor -> binding.rbContactDoctor.isChecked = true
            InspireIntent.IAmPursuingInspire -> binding.rbPursuingInspire.isChecked = true
            InspireIntent.IHaveAnInspireDevice -> binding.rbHaveInspireDevice.isChecked = true
            // None is only an initial value and has no radio button, so nothing is checked.
            InspireIntent.None -> {
                Timber.d("this option cannot be selected because it is only used as initial value")
            }
            else -> {}
        }
    }

    override fun onPostContentChanged() {
        binding.btnClose.setOnClickListener {
            onCloseClicked()
        }
        binding.btnSave.setOnClickListener {
            viewModel.userJourneyState.userJourney = getSelectedJourney()
            // Saving publishes the current state through setValue, which assumes the click arrives
            // on the main thread.
            viewModel.viewState.setValue(SuccessResult(viewModel.userJourneyState))
        }

        // Both branches install the same listener, so the selection is mirrored into the state in
        // either mode.
        if (FeatureFlags.demoMode) {
            binding.radioGroup.setOnCheckedChangeListener { _, _ ->
                viewModel.userJourneyState.userJourney = getSelectedJourney()
            }
        } else {
            binding.radioGroup.setOnCheckedChangeListener { _, _ ->
                viewModel.userJourneyState.userJourney = getSelectedJourney()
            }
        }
    }

    /**
     * Any checked id other than the four buttons, including none checked, maps to None.
     */
    fun getSelectedJourney(): InspireIntent {
        val checkedId = binding.radioGroup.checkedRadioButtonId

        return when {
            checkedId == binding.rbLearnAboutInspire.id -> InspireIntent.IWantToLearnAboutInspire
            checkedId == binding.rbContactDoctor.id -> InspireIntent.IWantToContactADoctor
            checkedId == binding.rbPursuingInspire.id -> InspireIntent.IAmPursuingInspire
            checkedId == binding.rbHaveInspireDevice.id -> InspireIntent.IHaveAnInspireDevice
            else -> InspireIntent.None
        }
    }

    fun isNewUser(): Boolean {
        // Without extras the user is treated as existing.
        intent.extras ?: return false
        return intent.getBooleanExtra("is_new_user", false)
    }
}
