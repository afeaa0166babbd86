package app.guest.ui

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
            val allRemotePractices = remotePracticesResult.value
            // Sorting happens before addAll so observers see the list in name order in one change.
            val sortedPractices = allRemotePractices.sortedBy { it.type.name }
            viewModel.accountState.acceptedAgreementsObservable.addAll(sortedPractices)
        }

        is Err -> {
            // On failure the list is left unchanged and the error is only logged.
            val exception = remotePracticesResult.error
            Timber.e(exception)
        }
    }
}
