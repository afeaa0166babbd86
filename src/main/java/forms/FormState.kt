package forms

import androidx.databinding.ObservableBoolean

/**
 * Marks a form as edited once the user changes any of its fields.
 */
class FormState {
    val edited: ObservableBoolean = ObservableBoolean(false)
}
