package app.feature.models

import app.base.BaseBindingFragment
import app.databinding.SelectPatientFragmentBinding
import com.galrario.R
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientEpoxyController
import com.galrario.features.clinician.uploads.selectPatient.SelectPatientViewModel
import kotlin.reflect.KClass

/**
 * Lets the clinician pick the patient that uploaded data belongs to (see
 * AssociateUploadDataActivity). The device serial number comes in the "serial_number" argument;
 * the list, the search field and the save button are bound through SelectPatientFragmentBinding.
 */
class SelectPatientFragment :
    BaseBindingFragment<SelectPatientFragmentBinding, SelectPatientViewModel, SelectPatientUiItem>() {

    private val controller by lazy { SelectPatientEpoxyController(requireContext()) }

    override fun getViewModelClass(): KClass<SelectPatientViewModel> = SelectPatientViewModel::class

    override val layoutId: Int get() = R.layout.fragment_select_patient

    override fun getInitialRoute(): String? = null

    /**
     * The view model is the search field's callback and the save button's target; 14 is the
     * binding's controller variable.
     */
    override fun onPreSetup() {
        val viewModel = createViewModel() as SelectPatientViewModel
        binding.setSearchState(viewModel)
        binding.setVariable(14, controller)
        viewModel.practiceId = arguments?.getString("practice_id") ?: ""
        viewModel.refreshPatients(null, arguments?.getString("serial_number"))
    }

    override fun onResultReceived(result: SelectPatientUiItem) {
        binding.setPatientState(result)
        controller.setData(result, createViewModel() as SelectPatientViewModel, result.patients)
    }
}
