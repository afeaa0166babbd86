/*
 * Keeps the journey chosen on the radio group in the view model's userJourneyState, where
 * UserJourneyClickListener reads it when the user confirms. Both kinds read the selection from the
 * activity, store it and hide the caption that the confirm button may have shown.
 */
package app.userjourney

import android.view.View
import android.widget.RadioGroup
import app.databinding.UserJourneyBinding
import app.screen.InspireIntent
import com.galrario.features.account.userJourney.UserJourneyActivity
import com.galrario.features.account.userJourney.UserJourneyViewModel

// kind 0 only stores the selection, any other kind also reports it to analytics.
class UserJourneyRadioListener(
    private val activity: UserJourneyActivity,
    private val kind: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                (activity.binding as UserJourneyBinding).captionText.visibility = View.GONE
                (activity.viewModel as UserJourneyViewModel).userJourneyState.userJourney = activity.getSelectedJourney()
            }
            else -> {
                // The journey is read once and reused for the state and both analytics fields, so
                // they always agree.
                val journey = activity.getSelectedJourney()
                (activity.viewModel as UserJourneyViewModel).userJourneyState.userJourney = journey
                // Label and value come from the same journey, so None sends null for both; the
                // numbers run 0 to 3 in the order of the four journey buttons.
                activity.viewModel.trackEvent(
                    "Information",
                    "User Journey",
                    when (journey) {
                        // IAmConnectedToInspireDevice is grouped with None, so it reports neither
                        // a label nor a value.
                        InspireIntent.None, InspireIntent.IAmConnectedToInspireDevice -> null
                        InspireIntent.IWantToLearnAboutInspire -> "Learning about Inspire"
                        InspireIntent.IWantToContactADoctor -> "Ready to contact a doctor"
                        InspireIntent.IAmPursuingInspire -> "Preparing for my first appointment"
                        InspireIntent.IHaveAnInspireDevice -> "I already have Inspire"
                    },
                    when (journey) {
                        InspireIntent.None, InspireIntent.IAmConnectedToInspireDevice -> null
                        InspireIntent.IWantToLearnAboutInspire -> 0f
                        InspireIntent.IWantToContactADoctor -> 1f
                        InspireIntent.IAmPursuingInspire -> 2f
                        InspireIntent.IHaveAnInspireDevice -> 3f
                    },
                )
                (activity.binding as UserJourneyBinding).captionText.visibility = View.GONE
            }
        }
    }
}
