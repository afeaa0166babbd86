/*
 * Recomputes main-screen state: it decides whether the profile-completion item shows its badge,
 * then acts on what sectionsResult holds. If it holds a ViewModelHolder, nothing more happens; if
 * null, first-display setup runs and a banner check starts; otherwise the shown tabs are compared
 * with freshly built ones. It writes shouldRefresh, the item's badge flag and unseenBanners on the
 * view model. The banner check is launched in viewModelScope, so it can finish after update
 * returns.
 */
package app.launch

import androidx.lifecycle.viewModelScope
import app.list.ViewModelHolder
import app.list.PendingOutcome
import app.list.SuccessResult
import app.util2.Helpers
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import com.github.michaelbull.result.getOr
import com.galrario.features.main.MainViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class MainStateUpdater(private val viewModel: MainViewModel) {
    suspend fun update() {
        val sleepProgress = viewModel.loadUserJourneyAction.getUserJourney()
        val sleepProgressRanges =
            viewModel.calculateProfileCompletionAction.refresh().getOr(0).toFloat()
        val profileCompletionData =
            viewModel.buildSectionStates().tabs.firstOrNull { it is SpecialOptionItem } as? SpecialOptionItem

        // Either clause is enough: a non-guest at journey value 4, or completion under 100 with
        // the card not dismissed. For example, a guest at 80 with no dismissal flag gets true from
        // the second clause.
        val showProfileCompletion =
            (!viewModel.checkIfStateIsGuestUserAction.isGuestUser() && sleepProgress.value == 4) || (sleepProgressRanges < 100.0 && !viewModel.miscPrefs.preferences.getBoolean("CompleteCardProfileDismissed", false))

        var sectionsChanged = true
        // sectionsChanged stays true when no such item exists, or when its flag differed and is
        // now updated in place.
        if (profileCompletionData == null || profileCompletionData.showBadge != showProfileCompletion) {
            profileCompletionData?.let { it.showBadge = showProfileCompletion }
        } else {
            sectionsChanged = false
        }

        // The badge flag may already have been changed above before this early return.
        if (viewModel.sectionsResult.value is ViewModelHolder) {
            return
        } else if (viewModel.sectionsResult.value == null) { // No sections shown yet
            viewModel.shouldRefresh =
                viewModel.checkIfResourcesContainsGreenDotSectionsAction.hasConnectedInspireSection()
            MainViewModel.applyDeviceLocale(viewModel)
            MainViewModel.promptPeldeRoIfNeeded(viewModel)

            viewModel.viewModelScope.launch {
                when (val result = viewModel.shouldShowBannersAction.refreshAsync() as Result<*, *>) {
                    is Ok -> {
                        // Only an explicit true posts; false or any other value is ignored.
                        if (result.get() == true) {
                            viewModel.unseenBanners.postValue(PendingOutcome.INSTANCE)
                        }
                    }
                    is Err -> {
                        Timber.e(Helpers.concatException(
                            "An error has occurred while checking for unseen banners: ",
                            result.error
                        ))
                    }
                }
            }
        } else { // Sections already shown
            viewModel.shouldRefresh =
                viewModel.checkIfResourcesContainsGreenDotSectionsAction.hasConnectedInspireSection()

            // This assumes any non-null value that is not a ViewModelHolder is a
            // SuccessResult; the casts throw otherwise.
            val sameSections =
                ((viewModel.sectionsResult.value as SuccessResult).result as TabSet).tabs.contentEquals(
                    viewModel.buildSectionStates().tabs
                )
            // Compares against the shouldRefresh value just recomputed above.
            val greenDotChanged =
                ((viewModel.sectionsResult.value as SuccessResult).result as TabSet).selected != viewModel.shouldRefresh

            // A tab difference or a green-dot difference re-applies the locale; navigateOnLaunch
            // runs only when both match and the badge changed or no item was found.
            if (!sameSections || greenDotChanged) {
                MainViewModel.applyDeviceLocale(viewModel)
            } else if (sectionsChanged) {
                viewModel.navigateOnLaunch()
            }

        }
    }
}
