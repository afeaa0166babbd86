/*
 * Reloads care teams using the filter index last stored in the screen state.
 */
package app.careteam

import com.galrario.features.careTeam.CareTeamViewModel

suspend fun CareTeamViewModel.loadCareTeamsForSelectedFilter() {
    val selectedFilter = state.selectedFilter
    loadCareTeams(selectedFilter)
}
