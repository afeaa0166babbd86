/*
 * Builds click callbacks for cancel buttons that record a "Cancel" button-press event on the view
 * model and run the caller's cancel handler.
 */
package app.base

import app.createaccount.ViewModelActionLambda
import com.galrario.features.base.BaseViewModel

fun CancelAction(viewModel: BaseViewModel,
	onCancel: (() -> Unit)? = null
): () -> Unit = {
    viewModel.apply {
        // This overload runs the optional handler before tracking, while the overload below tracks
        // first and then runs its handler.
        onCancel?.invoke()
        trackEvent(
            "Interaction",
            "Button Press",
            "Cancel",
            null
        )
    }
}

fun CancelAction(onCancel: ViewModelActionLambda, viewModel: BaseViewModel): () -> Unit = {
    viewModel.apply {
        trackEvent(
            "Interaction",
            "Button Press",
            "Cancel",
            null
        )
        onCancel.invoke()
    }
}
