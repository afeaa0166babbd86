/*
 * Makes a result button callback that runs the optional confirm handler, then logs a "Retry" or
 * "Ok" button press depending on isRetry.
 */
package app.base

import com.galrario.features.base.BaseViewModel

fun ResultButtonAction(viewModel: BaseViewModel,
	 onConfirm: (() -> Unit)? = null,
	isRetry: Boolean
): () -> Unit = {
    onConfirm?.invoke()
    viewModel.trackEvent(
        category = "Interaction",
        action = "Button Press",
        name = if (isRetry) "Retry" else "Ok",
        value = null
    )
}
