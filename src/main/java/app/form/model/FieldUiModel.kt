/*
 * Holds one form field's display state for data binding; of the two mutable properties, only error
 * notifies observers when it is set.
 */
package app.form.model

import android.text.TextWatcher
import androidx.databinding.BaseObservable

data class FieldUiModel(
    val title: Int,
    val _content: String? = null,
    val _error: String? = null,
    val type: InputFieldType = InputFieldType.UNKNOWN,
    val isRequired: Boolean = false,
    val watcher: TextWatcher? = null,
    val shouldUseNewBackground: Boolean = true,
) : BaseObservable() {

    /**
     * Because text and error are declared in the body, they are left out of the data class equals,
     * hashCode and copy.
     */
    var text: String? = _content
    var error: String? = null
        set(value) {
            field = value
            // 21 is the generated data-binding id of this property
            notifyPropertyChanged(21)
        }
}
