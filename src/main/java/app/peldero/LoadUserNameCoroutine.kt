/*
 * Loads the user record from the local data source through the view model's load action. On
 * success it writes the first and last name, joined by one space, into the UI state. On failure it
 * only logs, and the stored name stays unchanged.
 */
package app.peldero

import app.account.coroutine.DataSourceType
import app.account.coroutine.UserSourceWrapper
import app.model.UserRecord
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.sleep.peldeRo.PeldeRoViewModel
import timber.log.Timber

/**
 * Loads the local user and stores their full name in the UI state.
 */
class LoadUserNameCoroutine(private val viewModel: PeldeRoViewModel) {
  suspend operator fun invoke() {
    @Suppress("UNCHECKED_CAST")
    val result = viewModel.loadUserAction.processAsync(UserSourceWrapper(DataSourceType.Local)) as Result<UserRecord, Throwable>
    when (result) {
      is Ok -> {
        val user = result.value
        // Example: first name Ana and last name Ruiz give "Ana Ruiz".
        val userName = "${user.firstName} ${user.lastName}"
        viewModel.uiState.userName = userName
      }
      is Err -> {
        val exception = result.error
        Timber.d("Could not find user")
      }
    }
  }
}
