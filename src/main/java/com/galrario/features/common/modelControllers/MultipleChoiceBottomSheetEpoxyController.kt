/*
 * Shows a bottom sheet's multiple-choice items as one MultipleChoiceProfileItemModel each, keyed
 * by index and all wired to the same view model.
 */
package com.galrario.features.common.modelControllers

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import app.epoxy.MultipleChoiceProfileItemModel
import app.listener.MultipleChoiceBaseViewModel
import app.listener.MultipleChoiceUiItem

class MultipleChoiceBottomSheetEpoxyController(
    val context: Context,
    val interaction: MultipleChoiceBaseViewModel?,
    val items: List<MultipleChoiceUiItem>?,
): EpoxyController() {

    override fun buildModels() {
        // A null interaction or a null or empty item list leaves the sheet with no rows.
        if(interaction!=null && items!=null && items.isNotEmpty()) {
            for ((counter,item) in items.withIndex()){
                add(
                    MultipleChoiceProfileItemModel()
                        .withIds(arrayOf(counter))
                        .apply {
                            uiItem = item
                            // The labelled this is needed because the receiver of apply has its
                            // own interaction property.
                            this.interaction = this@MultipleChoiceBottomSheetEpoxyController.interaction
                        }
                )
            }
        }
    }
}
