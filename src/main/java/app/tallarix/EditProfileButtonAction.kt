/*
 * Turns a button tap into an edit-profile action: case index 0 logs a Save event and saves the
 * profile, while any other index logs Discard and navigates with SimpleNavigation(3).
 */
package app.tallarix

import app.navigation.SimpleNavigation
import com.galrario.features.account.profile.editProfile.EditProfileViewModel

class EditProfileButtonAction(val viewModel: EditProfileViewModel, val caseIndex: Int) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                viewModel.logEvent("Interaction", "Button Press", "Save", null)
                viewModel.saveProfile()
            }
            else -> {
                viewModel.logEvent("Interaction", "Button Press", "Discard", null)
                viewModel.navigate(
                    SimpleNavigation(3)
                )
            }
        }
    }
}
