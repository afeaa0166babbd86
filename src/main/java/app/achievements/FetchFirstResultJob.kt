/*
 * Asks the view model for achievements not yet seen and navigates on the outcome. It goes to the
 * first returned id, or to a fixed simple destination when nothing was found.
 */
package app.achievements

import app.navigation.AchievementNavigation
import app.navigation.NavigationAction
import app.navigation.SimpleNavigation
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.data.remote.models.doctor.NoResultsFoundException
import com.galrario.features.achievements.details.AchievementViewModel

class FetchFirstResultJob(
    val viewModel: AchievementViewModel
) {
    suspend fun run() {
        when (val result: Result<List<String>, Exception> =
            viewModel.findNotSeenAchievementsActionRefactored.handleEvent(Unit)) {
            is Ok -> {

                    viewModel.navigate(
                        NavigationAction(
                            AchievementNavigation(result.value.first(), true),
                        ),
                    )
            }

            is Err -> {
                // Only NoResultsFoundException leads to navigation; any other error ends the run
                // without one.
                if(result.error is NoResultsFoundException)
                viewModel.navigate(SimpleNavigation(2))
                return
            }
        }
    }
}
