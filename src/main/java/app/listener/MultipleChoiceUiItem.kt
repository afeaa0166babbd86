/*
 * Describes one row of the sheet: a code value, its text resource, and observable state for
 * selection and colours. The row starts unselected, with black text on a white background.
 */
package app.listener

import androidx.databinding.ObservableField
import app.list.ObservableModel
import app.util.ObservableBindings

class MultipleChoiceUiItem(val type: CodeSource, val textRes: Int) : ObservableModel() {
    val selected: ObservableField<Boolean> = ObservableField<Boolean>(false).also {
        ObservableBindings.observeField(it) {
        }
    }
    val textColor = ObservableField<Int>(R.color.black)
    val backgroundColor = ObservableField<Int>(R.color.white)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleChoiceUiItem) return false

        // Equality and hashCode use only type and textRes. Selection and colours are ignored, so
        // rows for the same value stay equal whether or not they are selected.
        if (type != other.type) return false
        if (textRes != other.textRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + textRes
        return result
    }

    override fun toString(): String {
        return "MultipleChoiceUiItem(type=$type, textRes=$textRes)"
    }
}
