/*
 * Runs two view-model checks at the same time in the caller's scope, then picks between a plain
 * data refresh and a refresh that may be followed by navigation. The sync result is read only when
 * the status check passes.
 */
package account.profile

import androidx.lifecycle.viewModelScope
import app.navigation.NavigationAction
import com.github.michaelbull.result.get
import com.galrario.features.account.AuthenticatedAccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.peldeRoCheckLambda(
    viewModel: AuthenticatedAccountViewModel,
    showTourFilteredByAccountSettings: Boolean
) {
    // Both async jobs start before either is awaited, so the status check and the sleep-data sync
    // overlap.
    val checkTourFlagAsync = async {
        viewModel.isCyrorenMatStatusValid()
    }

    val tourCreatedAndProvisionedAsync = async {
        viewModel.syncCyrorenSleepData()
    }

    if(checkTourFlagAsync.await()) {
        val tourCreatedAndProvisioned = tourCreatedAndProvisionedAsync.await()

        if(tourCreatedAndProvisioned && showTourFilteredByAccountSettings) {
            // This is launched in viewModelScope rather than the receiver scope, so this function
            // returns without waiting for the refresh and navigation.
            viewModel.viewModelScope.launch {
                viewModel.refreshData()
                // get() gives null when the refresh result is a failure.
                val shouldPromptPeldeRoAction = viewModel.trackerSyncChecker.refresh().get()

                // A false, null or failed load leads to no navigation at all, and no second
                // reload.
                if(shouldPromptPeldeRoAction == true) {
                    viewModel.navigate(NavigationAction())
                }
            }
        } else {
            // This branch runs when the sync reports false or the account-settings flag is off.
            viewModel.refreshData()
        }
    } else {
        viewModel.refreshData()
    }
}
