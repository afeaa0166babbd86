/*
 * Reads the locally stored user through the view model's load action and copies that user's
 * enabled integration into the view model's integration state; a failed load is only logged.
 */
package app.peldero

import app.account.coroutine.DataSourceType
import app.account.coroutine.UserSourceWrapper
import app.model.UserRecord
import app.message.EdgeMode as IntegrationType
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.galrario.features.sleep.peldeRo.PeldeRoViewModel
import timber.log.Timber
import kotlinx.coroutines.flow.update

class LoadUserStatusAction(private val viewModel: PeldeRoViewModel) {
  suspend operator fun invoke() {
    @Suppress("UNCHECKED_CAST")
    val result = viewModel.loadUserAction.processAsync(UserSourceWrapper(DataSourceType.Local)) as Result<UserRecord, Throwable>
    when (result) {
      is Err -> Timber.d("Could not find user")
      is Ok -> {
        val user = result.value as UserRecord
        user.enabledIntegrations?.let {
          // Each IntegrationType entry is matched by value and the first match is stored, or
          // NO_DATA when none matches; a null enabledIntegrations leaves the state untouched.
          viewModel.integrationTypeState.update { _ -> IntegrationType.values()
            .firstOrNull { type ->
              type.value == it.value
            }
            ?: IntegrationType.NO_DATA
          }
        }
      }
    }
  }
}
