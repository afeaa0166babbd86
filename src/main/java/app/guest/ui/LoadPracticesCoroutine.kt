package app.guest.ui

import app.chart.FeatureFlags.Companion.toServiceAgreementUiItems
import app.documentation.SortingComparator
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.galrario.features.account.guest.GuestAccountViewModel
import timber.log.Timber

/**
 * On success, appends sorted practices to the existing list instead of replacing it, so calling
 * this twice adds them twice.
 */
suspend fun loadPractices(viewModel: GuestAccountViewModel) {
    val remotePracticesResult = viewModel.getLocalServiceAgreementsAction.refresh()
    when (remotePracticesResult) {
        is Ok -> {
            val acceptedTypes = remotePracticesResult.value.map { it.type }
            // The rows show the stored agreements of the accepted types, as the list's UI items.
            val allRemotePractices = viewModel.getLocalServiceAgreementsAction.serviceAgreementRepository.getRecords()
                .filter { it.type in acceptedTypes }.toServiceAgreementUiItems()
            // Sorting happens before addAll so observers see the list in view-type order in one change.
            val sortedPractices = allRemotePractices.sortedWith(SortingComparator(0))
            viewModel.accountState.acceptedAgreementsObservable.addAll(sortedPractices)
        }

        is Err -> {
            // On failure the list is left unchanged and the error is only logged.
            val exception = remotePracticesResult.error
            Timber.e(exception)
        }
    }
}
