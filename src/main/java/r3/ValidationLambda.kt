/*
 * Text-change callback attached to each form field by populateFromOrder, with indices 0 to 7
 * matching first name through zip. Every index runs the same updateErrorVisibility on the shared
 * ui item, so the index only tells apart the instances.
 */
package r3

import kotlin.jvm.internal.Lambda

internal class ValidationLambda(val uiItem: SelsaViaStepFiveUiItem, val index: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> SelsaViaFormUtils.updateErrorVisibility(uiItem)
            1 -> SelsaViaFormUtils.updateErrorVisibility(uiItem)
            2 -> SelsaViaFormUtils.updateErrorVisibility(uiItem)
            3 -> SelsaViaFormUtils.updateErrorVisibility(uiItem)
            4 -> SelsaViaFormUtils.updateErrorVisibility(uiItem)
            5 -> SelsaViaFormUtils.updateErrorVisibility(uiItem)
            6 -> SelsaViaFormUtils.updateErrorVisibility(uiItem)
            else -> SelsaViaFormUtils.updateErrorVisibility(uiItem)
        }
    }
}
