/*
 * Dialog button callback: index 0 reloads shipping data; any other index records a "Cancel" press
 * and submits the step with false.
 */
package r3

import com.galrario.features.sleep.cyroren.selsaVia.step5.SelsaViaStepFiveViewModel
import kotlin.jvm.internal.Lambda

internal class StepFiveViewLambda(val viewModel: SelsaViaStepFiveViewModel, val index: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> viewModel.refreshShippingData()
            else -> {
                viewModel.trackButtonPress("Cancel")
                viewModel.submitStep(false)
            }
        }
    }
}
