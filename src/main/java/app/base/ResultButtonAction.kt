package app.base

import com.galrario.features.base.BaseViewModel

fun ResultButtonAction(viewModel: BaseViewModel,
	 onConfirm: (() -> Unit)? = null,
	isRetry: Boolean
): () -> Unit = {
    onConfirm?.invoke()
    viewModel.trackEvent(
        eventCategory = "Interaction",
        eventAction = "Button Press",
        eventName = if (isRetry) "Retry" else "Ok",
        eventValue = null
    )
}
