/*
 * Holds the options of a multiple-choice bottom sheet as live data, starting from a default
 * MultipleChoiceBottomSheetUiItem; injection needs no constructor arguments.
 */
package com.galrario.features.multipleChoiceBottomSheet

import androidx.lifecycle.MutableLiveData
import app.listener.MultipleChoiceBaseViewModel
import app.listener.MultipleChoiceBottomSheetUiItem
import com.galrario.features.base.BaseViewModel
import javax.inject.Inject

class MultipleChoiceBottomSheetViewModel @Inject constructor() : BaseViewModel(),
    MultipleChoiceBaseViewModel {

    val options = MutableLiveData<MultipleChoiceBottomSheetUiItem>(
        MultipleChoiceBottomSheetUiItem()
    )

}
