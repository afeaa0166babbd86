package app.createpatient

import app.base.BaseBindingFragment
import app.databinding.CreateNewPatientBinding2
import app.list.ObservableModel
import com.galrario.R
import com.galrario.features.clinician.uploads.createNewPatient.CreateNewPatientViewModel
import kotlin.reflect.KClass

/**
 * The new-patient form of AssociateUploadDataActivity (the other choice being
 * SelectPatientFragment): the view model's form state is bound as the patient info and the view
 * model as the form's listener.
 */
class CreateNewPatientFragment :
    BaseBindingFragment<CreateNewPatientBinding2, CreateNewPatientViewModel, ObservableModel>() {

    override fun getViewModelClass(): KClass<CreateNewPatientViewModel> = CreateNewPatientViewModel::class

    override val layoutId: Int get() = R.layout.fragment_create_new_patient

    override fun getInitialRoute(): String? = null

    override fun onPreSetup() {
        val viewModel = createViewModel() as CreateNewPatientViewModel
        viewModel.setUp(
            arguments?.getString("serial_number"),
            arguments?.getString("practice_id"),
            arguments?.getBoolean("require_personal_information") ?: false,
        )
        binding.setViewModel(viewModel)
        binding.setPatientInfo(viewModel.formState)
    }
}
