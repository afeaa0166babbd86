/*
 * Deletes every banner through the view model and logs the click under the button's label, then
 * empties the shown list, flags the dialog to close and reposts the state so the observer
 * dismisses it.
 */
package app.banners

import app.R
import com.galrario.features.banners.BannersDialogViewModel

class ClearBannersAction(private val viewModel: BannersDialogViewModel)
{
    suspend operator fun invoke()
    {
        viewModel.deleteAllBannersAction.refreshAsync()

        // Read before the list is cleared, so the label matches what was shown: 3 banners give
        // dismiss_all, 1 or 0 give dismiss.
        val count = viewModel.uiState.value?.banners?.count() ?: 0
        val buttonTextResId =
            if (count > 1)
                R.string.dismiss_all
            else
                R.string.dismiss

        viewModel.trackEvent("Interaction", "Banner Interaction", viewModel.resourceProvider.getString(buttonTextResId), null)

        viewModel.uiState.value?.banners?.clear()
        viewModel.uiState.value?.let {
            it.shouldCloseBanners.set(true)
        }
        viewModel.uiState.postValue(viewModel.uiState.value)
    }
}
