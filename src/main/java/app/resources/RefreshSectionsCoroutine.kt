package app.resources

import app.chart.ScreenId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.resources.ResourcesViewModel
import timber.log.Timber

/**
 * Reload the sections and replace the shown ones when they changed
 */
internal suspend fun ResourcesViewModel.refreshSections() {

    // isLoading stays true for the whole load and goes back to false afterwards, even when the load
    // fails.
    resourcesState.isLoading.set(true)

    val result =
        loadResourcesAction.refresh()

    when (result) {
        is Ok -> {
            val databaseValue = result.value
            // Search results are cleared together with the sections, so a reload also drops any
            // shown search.
            val update = {
                resourcesState.searchResults.clear()
                resourcesState.sections.clear()
                resourcesState.sections.addAll(databaseValue)
            }

            // compare the flag of the account creation section first
            val isDifferent =
                resourcesState.sections.firstOrNull { it.sectionType == ScreenId.CompleteAccountCreation }?.expanded !=
                    databaseValue.firstOrNull { it.sectionType == ScreenId.CompleteAccountCreation }?.expanded

            if (isDifferent) {
                update()
            } else {
                val isDifferent = resourcesState.sections != databaseValue
                if (isDifferent) update()
                // See if the actual lists have actually changed
                else {
                    // see if any of the smaller lists have changed
                    val isDifferent = resourcesState.sections.withIndex().any { (index, section) ->
                        section.groups != databaseValue[index].groups
                    }

                    if (isDifferent) {
                        update()
                    } else if (!isSameSection(ScreenId.ConnectRemote, databaseValue)) {
                        update()
                    } else if (!isSameSection(ScreenId.CyrorenMatCard, databaseValue)) {
                        update()
                    } else if (!isSameSection(ScreenId.CompleteAccountCreation, databaseValue)) {
                        update()
                    }
                }
            }
        }

        is Err -> {
            // On failure the shown sections are left unchanged and only the error is logged.
            Timber.e(result.error)
        }
    }

    resourcesState.isLoading.set(false)
}
