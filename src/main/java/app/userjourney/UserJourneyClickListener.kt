/*
 * Handles the journey screen's buttons; the confirm kind reads the journey that the radio listener
 * stored in userJourneyState. With no journey chosen, it only shows the caption and stops. With
 * one chosen, it logs a Next press and takes one of three routes. Demo mode opens account setup
 * with the journey passed as a string extra. A new user gets the journey stored as temporary in
 * the session and moves on. An existing user sees a loading state while saveUserJourney runs in
 * viewModelScope on the IO dispatcher.
 */
package app.userjourney

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.chart.FeatureFlags
import app.databinding.UserJourneyBinding
import app.navigation.ObjectNavigation
import app.screen.InspireIntent
import com.galrario.features.account.createAccount.CompleteAccountSetUpActivity
import com.galrario.features.account.userJourney.UserJourneyActivity
import com.galrario.features.account.userJourney.UserJourneyViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind 0 closes the screen, any other kind confirms the selected journey.
class UserJourneyClickListener(
    private val activity: UserJourneyActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onCloseClicked()
            else -> {
                (activity.binding as UserJourneyBinding).captionText.visibility = if ((activity.viewModel as UserJourneyViewModel).userJourneyState.userJourney == InspireIntent.None) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if ((activity.viewModel as UserJourneyViewModel).userJourneyState.userJourney != InspireIntent.None) {
                    val journey = activity.getSelectedJourney()
                    activity.viewModel.trackEvent(
                        "Interaction",
                        "Button Press",
                        "Next",
                        null,
                    )

                    if (FeatureFlags.demoMode) {
                        val demoIntent = Intent(activity, CompleteAccountSetUpActivity::class.java)
                        demoIntent.putExtra("user_journey", activity.getSelectedJourney().toString())
                        activity.startActivity(demoIntent)
                    } else if (activity.isNewUser()) {
                        // With no extras at all the flag is false; with extras but no
                        // is_from_registration key it defaults to true.
                        val isFromRegistration = if (activity.intent.extras != null) {
                            activity.intent.getBooleanExtra("is_from_registration", true)
                        } else {
                            false
                        }
                        activity.viewModel.userSession().setTempUserJourney(journey)
                        activity.viewModel.navigate(ObjectNavigation(journey, isFromRegistration))
                    } else {
                        val viewModel = activity.viewModel as UserJourneyViewModel
                        val isFromRegistration = activity.isNewUser()
                        viewModel.showLoading()
                        // The save runs in viewModelScope, so it is cancelled along with the view
                        // model; the loading state is shown first, on the calling thread.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.saveUserJourney(
                                userJourney = journey,
                                isFromRegistration = isFromRegistration,
                            )
                        }
                    }
                }
            }
        }
    }
}
