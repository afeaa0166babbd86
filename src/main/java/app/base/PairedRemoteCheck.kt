/*
 * Posts the view model's follow-up task to the main thread when no remote is paired, or when a
 * tracker sync refresh reports false.
 */
package app.base

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.base.BaseViewModel

suspend fun pairedRemoteCheck(viewModel: BaseViewModel) {
    if (!viewModel.hasPairedRemote()) {
        viewModel.appExecutors().mainThread.execute(
            ViewModelActionTask(viewModel, 1)
        )
    } else {
        (viewModel.trackerSyncChecker.refreshAsync() as Result<Boolean, Any?>).run {
            // An error counts as true, so a failed refresh posts nothing and only Ok(false) posts
            // the task.
            when (this) {
                is Ok -> value
                is Err -> true
            }
        }.also {
                if (!it) {
                    viewModel.appExecutors().mainThread.execute(
                        ViewModelActionTask(viewModel, 1)
                    )
                }
            }
    }
}
