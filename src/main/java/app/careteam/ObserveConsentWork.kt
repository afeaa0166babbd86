/*
 * Reloads care teams with the current filter each time the work tagged with the consent key
 * changes, as long as at least one such work entry exists.
 */
package app.careteam

import androidx.lifecycle.asFlow
import com.galrario.features.careTeam.CareTeamViewModel

suspend fun observeConsentWork(viewModel: CareTeamViewModel) {
    viewModel.syncScheduler.workManager.getWorkInfosByTagLiveData("demo_sharing_consent_id_key")
            .asFlow().collect {
                if (it.isNullOrEmpty()) return@collect
                viewModel.loadCareTeams(viewModel.state.selectedFilter)
            }
}
