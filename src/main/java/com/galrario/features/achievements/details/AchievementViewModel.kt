package com.galrario.features.achievements.details

import achievement3.AchievementActionInput
import achievement3.GetAchievementDetailsUseCase
import achievement3.GetIncompleteAchievementsUseCase
import achievement3.RequirementProgressChecker
import app.achievements.AchievementItem
import androidx.lifecycle.viewModelScope
import com.galrario.features.base.BaseViewModel
import kotlinx.coroutines.launch

class AchievementViewModel(
    private val getAchievementAction: GetAchievementDetailsUseCase,
    private val updateAchievementSeenAction: RequirementProgressChecker,
    private val findNotSeenAchievementsActionRefactored: GetIncompleteAchievementsUseCase
) : BaseViewModel() {

    /**
     * Read by the activity on back press; LoadAchievementJob writes it when a load succeeds.
     */
    var achievementsState: AchievementItem = AchievementItem()

    fun loadAchievement(achievementId: String, shouldDisplayModal: Boolean) {
        // An empty id starts no load and leaves the state at its empty default.
        if (achievementId.isNotEmpty()) {
            val input = AchievementActionInput(achievementId, shouldDisplayModal)
            viewModelScope.launch {
                // The state is replaced only when the use case returns; until then it stays the
                // empty default.
                getAchievementAction(input).run { achievementsState = this }
            }
        }
    }

    override fun resetLoadingState() {
        isLoading = false
    }

    override fun onStart() {}
    override fun onStop() {}
}
