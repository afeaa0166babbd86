/*
 * UI model holding a button label, an error flag and a yes/no Wi-Fi selection. The error flag is
 * recomputed from that selection in a callback registered on errorVisibilityWatcher.
 */
package app.selsavia

import androidx.databinding.ObservableField
import app.list.ObservableModel
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import app.util.ObservableBindings
import com.galrario.R

data class SelsaViaStepTwoUiItem(
    val buttonTextRes: ObservableField<Int> = ObservableField(
        R.string.cyroren_order_a_mat_3_next),

    val isErrorVisible: ObservableField<Boolean> = ObservableField(false),
    val hasWifiSelection: ObservableField<CheckBoxRadioButtonsUiItem> = ObservableField()
) : ObservableModel() {

    val errorVisibilityWatcher: ObservableField<Boolean> = ObservableField(false)

    init {
        // Any value passed in for hasWifiSelection is replaced here, so the selection always
        // starts with 0 and the yes and no labels.
        hasWifiSelection.set(
            CheckBoxRadioButtonsUiItem(
                0,
                R.string.cyroren_order_has_wifi_yes,
                R.string.cyroren_order_has_wifi_no
            ))

        ObservableBindings.observeField(errorVisibilityWatcher) {
            // The error shows whenever optionLabel is false or null, not only when it is false.
            isErrorVisible.set(hasWifiSelection.get()!!.optionLabel.get() != true)
        }
    }
}
