package app.createpatient

import androidx.databinding.ObservableField
import app.form.model.FieldUiModel
import app.form.model.InputFieldType
import app.list.ObservableModel
import com.galrario.R

/**
 * The new-patient form bound by CreateNewPatientBinding3. Name and date of birth are required only
 * when the practice asks for personal information; otherwise the patient is told apart by the
 * de-identified id.
 */
class PatientFormState(requirePersonalInformation: Boolean = false) : ObservableModel() {
    @JvmField val firstName = FieldUiModel(R.string.first_name, isRequired = requirePersonalInformation)
    @JvmField val lastName = FieldUiModel(R.string.last_name, isRequired = requirePersonalInformation)
    @JvmField val dateOfBirth = FieldUiModel(
        R.string.date_of_birth,
        type = InputFieldType.DATE_OF_BIRTH,
        isRequired = requirePersonalInformation,
    )
    @JvmField val patientId = FieldUiModel(0)
    @JvmField val deIdentifiedId = FieldUiModel(0)
    @JvmField val physician = FieldUiModel(0)

    /** The country calling code picked for the phone number; its text is the code. */
    @JvmField val phoneDetails = FieldUiModel(R.string.country, type = InputFieldType.COUNTRY_CODE)
    @JvmField val phoneNumber = FieldUiModel(R.string.profile_label_phone, type = InputFieldType.PHONE_NUMBER)
    @JvmField val email = FieldUiModel(R.string.email, type = InputFieldType.EMAIL)
    @JvmField val emailConfirmation = FieldUiModel(0, type = InputFieldType.EMAIL)

    /** The message shown under the form; null hides it. */
    @JvmField val error = ObservableField<String>()
    @JvmField val loading = ObservableField(false)

    /** Text of the description panel above the form. */
    @JvmField var label: String? = null
}
