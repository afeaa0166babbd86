/*
 * Refreshes the banner list through the view model and writes the outcome into the shared uiState,
 * then posts it for the dialog. A non-empty result replaces the shown banners and sets the button
 * label. An empty result or a failure only flags the dialog to close. Each loaded banner is logged
 * as shown, after the state is posted.
 */
package app.banners

import app.R
import app.list.BannerUiItem
import app.util2.Helpers.concatException
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.banners.BannersDialogViewModel
import timber.log.Timber

class LoadBannersAction(private val viewModel: BannersDialogViewModel)
{
    suspend operator fun invoke()
    {
        // The cast to this Result type is unchecked at run time, so a mismatched element type only
        // fails when an element is used.
        when (val result = viewModel.loadBannersAction.refreshAsync() as Result<List<BannerUiItem>, Exception>)
        {
            is Ok ->
            {
                val banners = result.value
                viewModel.uiState.value?.let { uiState ->
                    when
                    {
                        // Nothing to show: the existing list is left untouched and the dialog is
                        // told to close.
                        banners.isEmpty() ->
                        {
                            uiState.shouldCloseBanners.set(true)
                        }
                        else ->
                        {
                            uiState.banners.clear()
                            uiState.banners.addAll(banners)

                            // Example: one banner gives dismiss, two or more give dismiss_all.
                            val dismissButtonTextResId =
                                if (banners.count() <= 1)
                                    R.string.dismiss
                                else
                                    R.string.dismiss_all

                            uiState.clearButtonTextRes.set(dismissButtonTextResId)
                        }
                    }
                }

                viewModel.uiState.postValue(viewModel.uiState.value)

                // Runs once per loaded banner, so an empty list logs nothing.
                banners.forEach()
                {
                    viewModel.trackEvent("Interaction", "Banner Show", it.title, null)
                }
            }

            is Err ->
            {
                Timber.e(concatException("An error has occurred while obtaining banners: ", result.error))
                // A failed load closes the dialog rather than leaving it empty.
                viewModel.uiState.value?.shouldCloseBanners?.set(true)
                viewModel.uiState.postValue(viewModel.uiState.value)
            }
        }
    }
}
