package app.achievements

import com.galrario.features.achievements.details.AchievementViewModel

class SyncResultsJob(val viewModel:  AchievementViewModel) {
    suspend fun run() {
        // Sends the ids marked seen by the last load; achievementsState must already be set by a load.
        viewModel.updateAchievementSeenAction.processAsync(viewModel.achievementsState.requirementIds)

        return
    }
}
