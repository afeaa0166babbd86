/*
 * Loads one achievement for the given input, keeps it on the view model and publishes it as the
 * screen state, or navigates away on failure.
 */
package app.achievements

import android.os.Looper
import achievement3.AchievementActionInput
import app.base.ShowResultRunnable
import app.list.SuccessResult
import app.navigation.SimpleNavigation
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.achievements.details.AchievementViewModel

class LoadAchievementJob(
    val viewModel: AchievementViewModel,
    val source: AchievementActionInput,
) {



    suspend fun run() {
        when (val result = viewModel.getAchievementAction.handleEvent(source)) {
            is Ok -> {

                // Stored before publishing so SyncResultsJob can later read its requirementIds.
                viewModel.achievementsState = result.value
                val screenData = SuccessResult(result.value)

                // The view state is set directly only on the main thread; from any other thread
                // the result is posted to the main-thread executor.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    viewModel.viewState.value = screenData
                } else {

                    viewModel.executors().mainThread
                        .execute(ShowResultRunnable(viewModel, screenData))

                }
            }

            is Err -> {
                viewModel.navigate(SimpleNavigation(3))
                return
            }


        }
    }
}
