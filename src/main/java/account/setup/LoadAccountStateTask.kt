/*
 * Suspends while the view model's removeUserSectionAction refreshes.
 */
package account.setup

import com.galrario.features.account.createAccount.CompleteAccountSetUpViewModel

public suspend fun CompleteAccountSetUpViewModel.loadAccountState() {
    removeUserSectionAction.refresh()
}
