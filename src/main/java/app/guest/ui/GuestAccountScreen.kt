/*
 * Fragment for the guest account screen. It binds a newly created GuestAccountViewModel before
 * setup, then on each GuestAccountUiItem result binds the account state and the
 * accepted-agreements list to the recycler view.
 */
package app.guest.ui

import app.base.BaseBindingFragment
import app.databinding.GuestAccountBinding
import app.documentation.InspireDocumentationModelsLambda
import app.list.ObservableModel
import app.util.ObservableBindings
import com.galrario.R
import com.galrario.features.account.guest.GuestAccountViewModel

class GuestAccountScreen : BaseBindingFragment<GuestAccountBinding, GuestAccountViewModel, GuestAccountUiItem>() {

    override val layoutId: Int = R.layout.fragment_guest_account

    override fun getViewModelClass() = GuestAccountViewModel::class
    override fun getInitialRoute(): String = "profile_guest"

    override fun onPreSetup() {
        // Sets ViewModel here
        binding.setViewModel(createViewModel() as GuestAccountViewModel)
    }

    /**
     * Each result rebinds the account state, links the observable agreements list to the recycler
     * view so later changes to the list reach it, and rebuilds the list models with this binding.
     */
    override fun onResultReceived(result: GuestAccountUiItem) {
        with(result) {
            with(binding) {
                setAccountState(result)

                itemList.apply {
                    ObservableBindings.bindToRecyclerView(result.acceptedAgreementsObservable, this)
                    withModels(InspireDocumentationModelsLambda(result, this@with, 2))
                }
            }
        }
    }
}
