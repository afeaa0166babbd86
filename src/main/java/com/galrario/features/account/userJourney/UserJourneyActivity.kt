/*
 * Lets the user pick one of four journeys in a radio group. A new user, marked by the is_new_user
 * extra, starts with no choice and a done button. For an existing user the stored journey is
 * loaded in the background, and onResult checks the matching radio. onViewReady shows a loading
 * state that onResult or showError undoes. Every change of the radio group is copied into the view
 * model's userJourneyState, which the action button reads, publishes when a journey is chosen and
 * hands on to UserJourneyClickListener.
 */
package com.galrario.features.account.userJourney

import app.userjourney.UserJourneyClickListener
import android.view.View
import android.widget.Toast
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import com.galrario.R
import app.chart.FeatureFlags
import app.databinding.UserJourneyBinding
import app.list.ObservableModel
import app.list.SuccessResult
import app.list.UiError
import app.screen.InspireIntent
import app.sync.scheduling.DispatchRunnable
import app.userjourney.UserJourneyUiItem
import kotlin.reflect.KClass
import timber.log.Timber

class UserJourneyActivity : BaseActivity() {

    /**
     * Calls the superclass's onBackPressed directly, because this class's own override does
     * nothing; the close icon is therefore the only way off the screen.
     */
    fun onCloseClicked() {
        (viewModel as UserJourneyViewModel).trackEvent("Interaction", "Button Press", "Close", null)
        super.onBackPressed()
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override val layoutResId: Int get() = R.layout.activity_user_journey

    override val viewModelClass: KClass<out BaseViewModel> get() = UserJourneyViewModel::class

    override val screenName: String? get() = "user_journey"

    override fun onContentBound() {
        // Clearing the group makes getSelectedJourney return None until the user taps an option,
        // so done publishes nothing before then.
        if (isNewUser()) {
            (binding as UserJourneyBinding).iconView.visibility = View.GONE
            (binding as UserJourneyBinding).actionButton.setText(R.string.user_journey_button_done)
            (binding as UserJourneyBinding).optionGroup.clearCheck()
            (binding as UserJourneyBinding).titleView.visibility = View.VISIBLE
            (binding as UserJourneyBinding).bodyText.visibility = View.VISIBLE
        } else {
            val model = viewModel as UserJourneyViewModel
            // Existing users have the stored journey loaded and posted from a background thread to
            // fill the radio group.
            model.executors().diskIO.execute(DispatchRunnable(model, 6))
        }
    }

    /**
     * Undoes the loading state from onViewReady for the first group and the icon, but leaves
     * secondGroup invisible.
     */
    override fun showError(error: UiError) {
        super.showError(error)
        (binding as UserJourneyBinding).progressBar.visibility = View.GONE
        (binding as UserJourneyBinding).firstGroup.visibility = View.VISIBLE
        (binding as UserJourneyBinding).iconView.visibility = View.VISIBLE
        // The toast is skipped in demo mode; the layout changes above happen either way.
        if (!FeatureFlags.demoMode) Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * INVISIBLE instead of GONE keeps the groups' space, so the layout does not shift when
     * onResult shows them.
     */
    override fun onViewReady() {
        (binding as UserJourneyBinding).progressBar.visibility = View.VISIBLE
        (binding as UserJourneyBinding).firstGroup.visibility = View.INVISIBLE
        (binding as UserJourneyBinding).iconView.visibility = View.INVISIBLE
        (binding as UserJourneyBinding).secondGroup.visibility = View.INVISIBLE
    }

    override fun onResult(result: ObservableModel) {
        val item = result as UserJourneyUiItem
        super.onResult(item)
        // For a new user, any result closes the screen. The lines below still run on the finishing
        // activity.
        if (isNewUser()) {
            this.finish()
            (binding as UserJourneyBinding).iconView.visibility = View.GONE
        }
        (binding as UserJourneyBinding).progressBar.visibility = View.GONE
        (binding as UserJourneyBinding).firstGroup.visibility = View.VISIBLE
        (binding as UserJourneyBinding).iconView.visibility = View.VISIBLE
        (binding as UserJourneyBinding).secondGroup.visibility = View.VISIBLE
        // Each known journey checks its own radio; None and any other value leave the group as it
        // is.
        when (item.userJourney) {
            InspireIntent.IWantToLearnAboutInspire -> (binding as UserJourneyBinding).firstOption.isChecked = true
            InspireIntent.IWantToContactADoctor -> (binding as UserJourneyBinding).secondOption.isChecked = true
            InspireIntent.IAmPursuingInspire -> (binding as UserJourneyBinding).thirdOption.isChecked = true
            InspireIntent.IHaveAnInspireDevice -> (binding as UserJourneyBinding).fourthOption.isChecked = true
            InspireIntent.None -> {
                Timber.d("this option cannot be selected because it is only used as initial value")
            }
            else -> {}
        }
    }

    /**
     * Wires the close icon and the action button, and keeps userJourneyState in step with the
     * radio group.
     */
    override fun onPostContentChanged() {
        (binding as UserJourneyBinding).iconView.setOnClickListener {
            onCloseClicked()
        }
        (binding as UserJourneyBinding).actionButton.setOnClickListener {
            (viewModel as UserJourneyViewModel).userJourneyState.userJourney = getSelectedJourney()
            // Saving publishes a chosen journey through setValue, which assumes the click arrives
            // on the main thread; with nothing chosen nothing is published and the screen stays open.
            if (getSelectedJourney() != InspireIntent.None) (viewModel as UserJourneyViewModel).viewState.setValue(SuccessResult((viewModel as UserJourneyViewModel).userJourneyState))
            // The chosen journey goes on: a new user to account set-up, an existing one is saved.
            UserJourneyClickListener(this, 1).onClick(it)
        }

        // In both modes, each check change copies the current choice into userJourneyState, so the
        // state always matches the radio group.
        if (FeatureFlags.demoMode) {
            (binding as UserJourneyBinding).optionGroup.setOnCheckedChangeListener { _, _ ->
                (viewModel as UserJourneyViewModel).userJourneyState.userJourney = getSelectedJourney()
            }
        } else {
            (binding as UserJourneyBinding).optionGroup.setOnCheckedChangeListener { _, _ ->
                (viewModel as UserJourneyViewModel).userJourneyState.userJourney = getSelectedJourney()
            }
        }
    }

    fun getSelectedJourney(): InspireIntent {
        // RadioGroup reports -1 when nothing is checked, which matches no option id and gives
        // None.
        val checkedId = (binding as UserJourneyBinding).optionGroup.checkedRadioButtonId

        return when {
            checkedId == (binding as UserJourneyBinding).firstOption.id -> InspireIntent.IWantToLearnAboutInspire
            checkedId == (binding as UserJourneyBinding).secondOption.id -> InspireIntent.IWantToContactADoctor
            checkedId == (binding as UserJourneyBinding).thirdOption.id -> InspireIntent.IAmPursuingInspire
            checkedId == (binding as UserJourneyBinding).fourthOption.id -> InspireIntent.IHaveAnInspireDevice
            else -> InspireIntent.None
        }
    }

    fun isNewUser(): Boolean {
        // With no extras at all the screen treats the user as existing; otherwise a missing flag
        // also counts as false.
        intent.extras ?: return false
        return intent.getBooleanExtra("is_new_user", false)
    }
}
