/*
 * Holds one dashboard item and publishes it as soon as the view model is built. loadData fills its
 * sections from the view model's scope. togglePersonalBest flips the personal-best section's
 * collapsed state and publishes the same item again, setting it directly on the main thread or
 * posting it there through the main executor. Every section click is tracked and leads to the same
 * route.
 */
package com.galrario.features.achievements

import app.achievement.ui.AchievementCategory
import app.achievement.ui.AchievementDashboardUiItem
import app.achievement.ui.PersonalBestAchievementDashboardSection
import android.os.Looper
import app.base.ShowResultRunnable
import app.callbacks2.EventCallback
import app.callbacks2.SectionClick
import com.galrario.features.base.BaseViewModel
import app.list.SuccessResult
import app.navigation.ActivityRouteNavigation
import achievement3.AchievementProgressUseCase
import androidx.lifecycle.viewModelScope
import app.achievement.ui.loadAchievementDashboard
import kotlinx.coroutines.launch

class AchievementDashboardViewModel constructor(
    val populateAchievementDashboardAction: AchievementProgressUseCase
) : BaseViewModel(), EventCallback {

    /**
     * The one instance that is published at every update; its sections change in place.
     */
    val _achievementDashboardViewModelState = AchievementDashboardUiItem()

    init {
        val result = SuccessResult(_achievementDashboardViewModelState)
        // the state may only be set directly from the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewState.setValue(result)
        } else {
            executors().mainThread.execute(ShowResultRunnable(this, result))
        }
    }

    fun togglePersonalBest() {

        // first throws if no PersonalBest section exists yet, so this may only be called once the
        // sections have loaded.
        _achievementDashboardViewModelState.achievementSectionListObservable
            .first { it.category ==  AchievementCategory.PersonalBest }
            .let {
                // Only the PersonalBest section type can be collapsed; any other type is published
                // again unchanged.
                if (it is PersonalBestAchievementDashboardSection) {
                    it.isCollapsed = !it.isCollapsed
                }
                val result = SuccessResult(_achievementDashboardViewModelState)
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewState.setValue(result)
                } else {
                    executors().mainThread.execute(ShowResultRunnable(this, result))
                }
            }
    }

    /** The sections are built from the stored achievements and personal bests once the screen is created. */
    override fun loadData() {
        // Unlike the profile screen, the superclass's loadData is not called here.
        viewModelScope.launch { loadAchievementDashboard() }
    }

    /**
     * The section type is not checked, so every click is tracked as "Sleep goal" and navigates to
     * the same route.
     */
    override fun onEvent(sectionClick: SectionClick) {
        trackEvent("Interaction", "Button Press", "Sleep goal", null)
        navigate(ActivityRouteNavigation(3))
    }
}
