package app.userjourney

import android.view.View
import android.widget.RadioGroup
import app.screen.InspireIntent
import com.galrario.features.account.userJourney.UserJourneyActivity

// kind 0 only stores the selection, any other kind also reports it to analytics.
class UserJourneyRadioListener(
    private val activity: UserJourneyActivity,
    private val kind: Int,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (kind) {
            0 -> {
                // Any change of selection hides the error shown by an earlier empty press.
                activity.binding.tvErrorMessage.visibility = View.GONE
                activity.viewModel.userJourneyState.userJourney = activity.selectedJourney
            }
            else -> {
                val journey = activity.selectedJourney
                activity.viewModel.userJourneyState.userJourney = journey
                // Label and value come from the same journey, so None sends null for both; the
                // numbers run 0 to 3 in the order Learn, Prepare, PrepareNow, Current.
                activity.viewModel.trackEvent(
                    "Information",
                    "User Journey",
                    when (journey) {
                        InspireIntent.None -> null
                        InspireIntent.Learn -> "Learning about Inspire"
                        InspireIntent.Prepare -> "Ready to contact a doctor"
                        InspireIntent.PrepareNow -> "Preparing for my first appointment"
                        InspireIntent.Current -> "I already have Inspire"
                    },
                    when (journey) {
                        InspireIntent.None -> null
                        InspireIntent.Learn -> 0f
                        InspireIntent.Prepare -> 1f
                        InspireIntent.PrepareNow -> 2f
                        InspireIntent.Current -> 3f
                    },
                )
                // The label is hidden after tracking, so it stays hidden even though the analytics
                // call runs first.
                activity.binding.tvErrorMessage.visibility = View.GONE
            }
        }
    }
}
