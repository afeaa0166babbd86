package app.steptwo

import androidx.databinding.ObservableField
import app.list.ObservableModel
import app.ui.checkbox.CheckBoxRadioButtonsUiItem
import com.galrario.R

/**
 * State of the WiFi question step of the mat order flow.
 */
class StepTwoUiState : ObservableModel() {
    /**
     * The yes/no WiFi answer. Set after construction: the item is itself Observable, so passing it
     * to the constructor would pick ObservableField(vararg dependencies) and leave the field empty.
     */
    val optionItem: ObservableField<CheckBoxRadioButtonsUiItem> = ObservableField<CheckBoxRadioButtonsUiItem>().apply {
        set(CheckBoxRadioButtonsUiItem(0, R.string.cyroren_order_has_wifi_yes, R.string.cyroren_order_has_wifi_no))
    }

    /**
     * Shown when Next is pressed with no answer picked; picking an answer hides it.
     */
    val wifiWarningVisible: ObservableField<Boolean> = ObservableField(false)

    /**
     * The no-WiFi content, shown in place of the question once the user has said there is no WiFi.
     */
    val altVisible: ObservableField<Boolean> = ObservableField(false)

    /**
     * Text of the Next button; 0 keeps the layout's text.
     */
    val progress: ObservableField<Int> = ObservableField(0)

    /**
     * With the no-WiFi content shown, back and Next end the flow instead of moving on.
     */
    val enabled: ObservableField<Boolean> get() = altVisible
}
