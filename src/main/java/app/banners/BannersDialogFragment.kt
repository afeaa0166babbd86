/*
 * Shows banners in a full-screen dialog driven by a view model that comes from an injected
 * factory. Injection in onAttach has to run before onCreateView reads viewModelFactory.
 * onCreateView then builds the binding and the view model. onViewCreated observes uiState,
 * rebinding on every post and dismissing once shouldCloseBanners is true. binding and viewModel
 * are lateinit, so nothing may read them before onCreateView.
 */
package app.banners

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.R
import app.databinding.BannersDialogBinding
import com.galrario.features.banners.BannersDialogViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BannersDialogFragment : DialogFragment()
{
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: BannersDialogBinding
    lateinit var viewModel: BannersDialogViewModel

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // Fills viewModelFactory; if this ran after onCreateView, the lateinit read there would
        // throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_banners_dialog, container, false)
        // Passing this scopes the view model to the fragment, so a configuration change gets the
        // same instance back.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BannersDialogViewModel::class.java)
        // The list's item clicks and the dismiss text act on this view model.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Lets the view model follow this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)

        // viewLifecycleOwner stops delivery once the view is destroyed, so binding is never
        // touched without a view.
        viewModel.uiState.observe(viewLifecycleOwner)
        {
            it?.let { uiState ->
                // Each posted state rebuilds the banner list and the dismiss text.
                binding.setState(uiState)
                when
                {
                    // A null flag counts as false here, so only an explicit true closes the
                    // dialog.
                    uiState.shouldCloseBanners.get() == true -> dismiss()
                }
            }
        }

        /* make dialog window fill the screen */
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawableResource(R.drawable.white)
        }
    }
}
