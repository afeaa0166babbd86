/*
 * Holds the banners dialog state in uiState and, as a lifecycle observer, starts a banner load
 * each time its owner resumes. The load runs in viewModelScope through LoadBannersAction, which is
 * handed this view model along with its three injected use cases and uiState.
 */
package com.galrario.features.banners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.banner.BannerListUseCase
import app.banner.ClearBannersUseCase
import app.banner.DeleteBannerUseCase
import app.banners.LoadBannersAction
import app.list.BannersDialogUiModel
import app.list.Marker
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.launch

class BannersDialogViewModel(
        val loadBannersAction: BannerListUseCase
        , val deleteBannerAction: DeleteBannerUseCase
        , val deleteAllBannersAction: ClearBannersUseCase
) : BaseViewModel(), Marker, LifecycleEventObserver {
    /**
     * Starts with a default BannersDialogUiModel, so observers get a value before any load
     * finishes.
     */
    val uiState = MutableLiveData(BannersDialogUiModel())

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME starts a load and all other events are ignored, so the list reloads every
        // time the owner returns to the foreground.
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModelScope.launch {
                LoadBannersAction(this@BannersDialogViewModel).invoke()
            }
        }
    }
}
