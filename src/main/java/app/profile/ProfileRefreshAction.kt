/*
 * A no-argument callback whose mode picks what happens on a ProfileViewModel: mode 0 reloads data
 * in a coroutine, and any other mode navigates with SimpleNavigation(3).
 */
package app.profile

import androidx.lifecycle.viewModelScope
import app.navigation.SimpleNavigation
import com.galrario.features.account.profile.preview.ProfileViewModel
import kotlinx.coroutines.launch

class ProfileRefreshAction(
    private val viewModel: ProfileViewModel,
    private val mode: Int
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke() {
    when (mode) {
      // Because the launch is tied to viewModelScope, the reload is cancelled if the view model is
      // cleared.
      0 -> viewModel.viewModelScope.launch {
          viewModel.loadData()
        }
      else -> viewModel.navigate(SimpleNavigation(3))
    }
  }
}
