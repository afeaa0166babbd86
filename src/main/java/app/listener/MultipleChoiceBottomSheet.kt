/*
 * Shows a bottom sheet that lists every value of one code type (gender identity, race, ethnicity
 * or US state) and marks the current choice. The type and the current choice are read back from
 * the fragment arguments. onAttach injects the factory before onCreateView uses it to get a view
 * model scoped to this sheet. onViewCreated then refills that view model's options list and binds
 * the host activity's view model to the layout.
 */
package app.listener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.databinding.ListSectionBinding
import app.launch.CallbackLambda
import app.launch.ObserverAdapter
import app.profile2.Ethnicity
import app.profile2.GenderIdentity
import app.profile2.Race
import app.ui.UsState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galrario.features.multipleChoiceBottomSheet.MultipleChoiceBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class MultipleChoiceBottomSheet() : BottomSheetDialogFragment() {

    /**
     * type and selectedType are kept in the arguments, so a sheet the system re-creates after a
     * configuration change or process death has them again.
     */
    constructor(type: CodeSource, selectedType: CodeSource?) : this() {
        arguments = bundleOf("type" to type, "selected_type" to selectedType)
    }

    /**
     * Read from the arguments on every access, so requireArguments throws if the sheet was built
     * with the no-argument constructor and no arguments were set.
     */
    val type: CodeSource get() = requireArguments().getSerializable("type") as CodeSource

    val selectedType: CodeSource? get() = requireArguments().getSerializable("selected_type") as CodeSource?

    /** The screen's view model opens the sheet and takes its taps, so it is looked up on the host screen. */
    val callback: EventListener get() = (requireActivity() as BaseActivity).viewModel as EventListener

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ListSectionBinding

    lateinit var viewModel: MultipleChoiceBottomSheetViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_multiple_choice,
            container,
            false
        )
        // Scoped to this fragment, so the same instance comes back for as long as the sheet
        // exists.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            MultipleChoiceBottomSheetViewModel::class.java
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.options.observe(viewLifecycleOwner, ObserverAdapter(CallbackLambda(this, 1)))

        // Fill the list with every value of the given type and mark the selected one
        val uiItem = viewModel.options.value
        // If the options hold no value yet, the list is left unfilled.
        if (uiItem != null) {
            // Cleared first so that a re-created view does not append a second copy of every
            // value.
            uiItem.items.clear()
            // The branch follows the runtime class of type, so any Race value yields every Race
            // value in declaration order. Any other CodeSource gives an empty list.
            val types: Array<out CodeSource> = when {
                type is GenderIdentity -> GenderIdentity.values()
                type is Race -> Race.values()
                type is Ethnicity -> Ethnicity.values()
                type is UsState -> UsState.values()
                else -> arrayOf()
            }
            uiItem.items.addAll(types.map { item ->
                MultipleChoiceUiItem(item, item.code).apply {
                    // Inside apply, this.type is the row's value, not the sheet's type. With a
                    // null selectedType no row starts selected, because every row holds a non-null
                    // value.
                    if (this.type == selectedType) {
                        this.selected.set(true)
                    }
                }
            })
        }
        binding.item = callback
    }

}
