/*
 * Focus listener that asks the patient-creation view model to validate the phone number when a
 * PHONE_NUMBER field loses focus; gaining focus and other field types do nothing.
 */
package app.ui.binding

import android.view.View
import app.form.model.InputFieldType
import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel

class PatientFocusListener(
    private val viewModel: CreateNewPatientViewModel?,
    private val type: InputFieldType
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (type) {
            InputFieldType.PHONE_NUMBER -> {
                if (!hasFocus) {
                    viewModel?.validatePhoneNumber()
                }
            }
            else -> {}
        }
    }
}
