/*
 * Asks the demo data action to refresh and, only on Ok, posts a DispatchRunnable for the view
 * model to the main looper to run 5000 milliseconds later; an Err schedules nothing.
 */
package app.sleep.cyroren

import android.os.Handler
import android.os.Looper
import app.sync.scheduling.DispatchRunnable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.sleep.cyroren.CyrorenSleepViewModel

class ScheduleDelayedRefresh(private val viewModel: CyrorenSleepViewModel) {

    suspend fun schedule() {
        when(val result = viewModel.getCyrorenDemoDataAction.refreshAsync()) {
            is Ok<*> -> {
                Handler(Looper.getMainLooper()).postDelayed(
                    DispatchRunnable(viewModel, 27),
                    5000
                )
            }
            is Err<*> -> {
            }
        }
    }
}
