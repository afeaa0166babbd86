/*
 * Removes one banner by id: deletes it through the view model, logs its title, drops it from the
 * shown list, and flags closing when none remain. It also relabels the button.
 */
package app.banners

import app.R
import com.galrario.features.banners.BannersDialogViewModel

class DismissBannerAction(
    private val viewModel: BannersDialogViewModel,
    private val bannerId: String
)
{
    suspend operator fun invoke()
    {
        viewModel.deleteBannerAction.processAsync(bannerId)
        viewModel.uiState.value?.let()
        {
            val banners = it.banners
            val item = banners.firstOrNull { r -> r.id == bannerId }

            // item is null when no banner has this id, so the event is logged with a null title
            // and the list is left as is.
            viewModel.trackEvent("Interaction", "Banner Dismiss", item?.title, null)

            item?.let { dismissed -> banners.remove(dismissed) }

            if (banners.isEmpty())
            {
                it.shouldCloseBanners.set(true)
            }

            // Uses the count after removal: 3 banners minus one leaves 2, giving dismiss_all, and
            // 2 minus one leaves 1, giving dismiss.
            val dismissButtonTextResId =
                if (banners.count() <= 1)
                    R.string.dismiss
                else
                    R.string.dismiss_all

            it.clearButtonTextRes.set(dismissButtonTextResId)
        }
        // The state was changed in place, so reposting the same object is what makes the observer
        // rebind.
        viewModel.uiState.postValue(viewModel.uiState.value)
    }
}
