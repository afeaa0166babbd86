/*
 * Holds the observable state bound to the remote-type selection screen: title, radio selection,
 * error, loading and flow flags. During construction, the demo-mode feature flag chooses the title
 * and both radio labels and makes the demo description visible. Any change to isSelectionPending
 * is sent to UiActionLambda with id 5. equals, hashCode and toString work on the ObservableField
 * holder objects, not on values read through get(). isSelectionPending takes no part in any of the
 * three.
 */
package app.remote.demo

import androidx.databinding.ObservableField
import app.chart.FeatureFlags
import app.list.ObservableModel
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import app.util.ObservableBindings
import app.viewmodels.UiActionLambda
import com.galrario.R

class SelectRemoteTypeUiItem : ObservableModel() {

    val titleRes = ObservableField<Int>()
    val remoteDeviceSelection: ObservableField<CheckBoxRadioButtonsUiItem> = ObservableField()
    val isErrorVisible = ObservableField(false)
    val buttonTextRes = ObservableField(R.string.pelde_ro_step_factory_1_button_text)
    val isLoading = ObservableField(false)
    val isDemoDescriptionVisible = ObservableField(false)
    /**
     * Items start in the patient flow until something sets this to false.
     */
    val isPatient = ObservableField(true)
    val isProcessingSelection = ObservableField(false)
    val isSelectionPending = ObservableField(false)

    init {
        // The observer is registered first, so it is in place before any later change to
        // isSelectionPending.
        ObservableBindings.observe(isSelectionPending, UiActionLambda(this, 5))
        // FeatureFlags.demoMode is read only once, here, so a flag change after construction does
        // not update this item.
        isDemoDescriptionVisible.set(FeatureFlags.demoMode)
        title(if (FeatureFlags.demoMode) R.string.select_remote_type_ui_item_res else R.string.select_remote_type_ui_item_res_2)
        val demoMode = FeatureFlags.demoMode
        // In demo mode the radio labels are select_remote_type_ui_item_2 and
        // select_remote_type_ui_item; otherwise they are _4 and _3.
        val remoteDeviceSelection = CheckBoxRadioButtonsUiItem(
            0,
            if (demoMode) R.string.select_remote_type_ui_item_2 else R.string.select_remote_type_ui_item_4,
            if (demoMode) R.string.select_remote_type_ui_item else R.string.select_remote_type_ui_item_3
        )
        // The property needs the `this.` qualifier because the local val above shadows it.
        this.remoteDeviceSelection.set(remoteDeviceSelection)
    }

    private fun title(resId: Int) {
        titleRes.set(resId)
    }

    /**
     * Eight fields are compared, each by its ObservableField holder. Two separately built items
     * therefore differ unless their holders compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectRemoteTypeUiItem) return false

        if (titleRes != other.titleRes) return false
        if (remoteDeviceSelection != other.remoteDeviceSelection) return false
        if (isErrorVisible != other.isErrorVisible) return false
        if (buttonTextRes != other.buttonTextRes) return false
        if (isLoading != other.isLoading) return false
        if (isDemoDescriptionVisible != other.isDemoDescriptionVisible) return false
        if (isPatient != other.isPatient) return false
        if (isProcessingSelection != other.isProcessingSelection) return false

        return true
    }

    /**
     * Folds the same eight holders as equals with the usual multiplier of 31, so items that equals
     * treats as equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = titleRes.hashCode()
        result = 31 * result + remoteDeviceSelection.hashCode()
        result = 31 * result + isErrorVisible.hashCode()
        result = 31 * result + buttonTextRes.hashCode()
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + isDemoDescriptionVisible.hashCode()
        result = 31 * result + isPatient.hashCode()
        result = 31 * result + isProcessingSelection.hashCode()
        return result
    }

    /**
     * Interpolates the holder objects themselves and leaves out isSelectionPending, matching
     * equals.
     */
    override fun toString(): String {
        return "SelectRemoteTypeUiItem(titleRes=$titleRes, remoteDeviceSelection=$remoteDeviceSelection, isErrorVisible=$isErrorVisible, buttonTextRes=$buttonTextRes, isLoading=$isLoading, isDemoDescriptionVisible=$isDemoDescriptionVisible, isPatient=$isPatient, isProcessingSelection=$isProcessingSelection)"
    }
}
