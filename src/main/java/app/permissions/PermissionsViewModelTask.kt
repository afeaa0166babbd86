package app.permissions

import com.galrario.features.permissions.PermissionsViewModel

/**
 * Runnable that refreshes the asset repository (queues the pending asset downloads); every id
 * currently does the same refresh.
 */
class PermissionsViewModelTask(private val viewModel: PermissionsViewModel, private val id: Int) :
    Runnable {
    override fun run() {
        when (id) {
            0 -> {
                viewModel.assetRepository.downloadPendingAssets()
            }
            else -> {
                viewModel.assetRepository.downloadPendingAssets()
            }
        }
    }
}
