/*
 * A no-argument callback that, when invoked, runs one care-team view model action chosen by the
 * integer actionId given at construction.
 */
package app.careteam

import app.navigation.SimpleNavigation
import app.list.ShareContent
import com.galrario.features.careTeam.CareTeamViewModel

class CareTeamClickAction(
    private val viewModel: CareTeamViewModel,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        // Ids 1 and 4 both reload data, ids 2 and 3 both navigate with SimpleNavigation(3), 5
        // hides the add button and 0 only records a tracking event.
        when (actionId) {
            1 -> {
                viewModel.loadData()
            }
            2 -> {
                viewModel.navigate(SimpleNavigation(3))
            }
            3 -> {
                viewModel.navigate(SimpleNavigation(3))
            }
            4 -> {
                viewModel.loadData()
            }
            5 -> {
                viewModel.state.showAddButton.set(false)
            }
            0 -> {
                viewModel.trackEvent("Interaction", "Button Press", "No, Keep", null)
            }
            else -> {
                // Any other id, negatives included, shares the localized invitation-sent message
                // through shareContentEvent.
                val invitationMessage =
                    viewModel.resourceProvider().getString(R.string.invitation_sent_popup_msg)
                viewModel.shareContentEvent.postValue(
                    ShareContent(invitationMessage)
                )
            }
        }
    }
}
