/*
 * Adapts the remote manager's refresh to a callback taking Unit, so each call starts a refresh.
 */
package app.base

import com.galrario.features.base.BaseViewModel

fun RefreshCallback(viewModel: BaseViewModel): (Unit) -> Unit = {
    viewModel.remoteManager().refresh()
}
