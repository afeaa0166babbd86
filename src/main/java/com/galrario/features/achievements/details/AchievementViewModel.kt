/*
 * Holds the state of the achievement details screen and starts its loading. loadAchievement
 * launches a LoadAchievementJob in viewModelScope, so the job is cancelled when the view model is
 * cleared. The job gets this view model and fills achievementsState through it.
 */
package com.galrario.features.achievements.details

import achievement3.AchievementActionInput
import achievement3.GetAchievementDetailsUseCase
import achievement3.GetIncompleteAchievementsUseCase
import achievement3.RequirementProgressChecker
import app.achievements.AchievementItem
import app.achievements.LoadAchievementJob
import androidx.lifecycle.viewModelScope
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.launch

class AchievementViewModel(
    val getAchievementAction: GetAchievementDetailsUseCase,
    val updateAchievementSeenAction: RequirementProgressChecker,
    val findNotSeenAchievementsActionRefactored: GetIncompleteAchievementsUseCase
) : BaseViewModel() {

    /**
     * Read by the activity on back press; written by LoadAchievementJob.
     */
    var achievementsState: AchievementItem = AchievementItem()

    fun loadAchievement(achievementId: String, shouldDisplayModal: Boolean) {
        // An empty id starts no job, so achievementsState keeps its default AchievementItem.
        if (achievementId.isNotEmpty()) {
            val input = AchievementActionInput(achievementId, shouldDisplayModal)
            viewModelScope.launch {
                LoadAchievementJob(this@AchievementViewModel, input).run()
            }
        }
    }

    /**
     * Only resetLoadingState writes this here, and it only sets it back to false.
     */
    var isLoading: Boolean = false

    fun resetLoadingState() {
        isLoading = false
    }

    override fun onStart() {}
    override fun onStop() {}
}
