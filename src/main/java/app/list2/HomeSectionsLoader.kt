/*
 * Refreshes vm.sectionsList from loadHomeAction; the loading flag is raised only when not silent
 * and cleared on both outcomes.
 */
package app.list2

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.home.HomeViewModel
import timber.log.Timber

class HomeSectionsLoader(private val vm: HomeViewModel, private val silent: Boolean) {

    suspend fun load() {
        vm.sectionsList.apply {
            isLoading.set(!silent)
            when (val result = vm.loadHomeAction.refresh()) {
                is Ok -> {
                    val items = result.value
                    // On Ok the items are replaced wholesale; on Err the old items stay in place.
                    sectionItems.clear()
                    sectionItems.addAll(items)
                    isLoading.set(false)
                }
                is Err -> {
                    Timber.e(result.error)
                    isLoading.set(false)
                }
            }
        }
    }
}
