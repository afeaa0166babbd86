/*
 * Hosts the resources list screen by binding a ResourcesUiItem to the layout and building a
 * SectionControllerRefactored that renders its search results and sections. It also routes
 * lifecycle events to the view model, and consumes a back press only while a search is active,
 * clearing that search instead. Once setup completes, touches on the list clear the focused search
 * field through FocusClearListener.
 */
package app.resources

import app.base.BaseBindingFragment
import app.databinding.FormBindingBase
import app.navigation.LifecycleEvent
import app.navigation.LifecycleFilter
import app.navigation.LifecycleListener
import app.util.bindToController
import app.util.observeField
import com.galrario.features.common.modelControllers.SectionControllerRefactored
import com.galrario.features.resources.ResourcesViewModel
import timber.log.Timber

class ResourcesFragment : BaseBindingFragment<FormBindingBase, ResourcesViewModel, ResourcesUiItem>(),
    LifecycleFilter,
    LifecycleListener {

    override fun getViewModelClass() = ResourcesViewModel::class

    override fun getInitialRoute(): String {
        return "resources"
    }

    override val layoutId: Int
        get() = R.layout.fragment_resources

    /**
     * The getter calls createViewModel() on each access rather than reading a stored field.
     */
    override val viewModel: ResourcesViewModel
        get() = createViewModel()

    override fun onLifecycleEvent(event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.BackPress -> {
                Timber.d("event back press")
            }
            LifecycleEvent.Paused -> {
                Timber.d("event paused")
            }

            LifecycleEvent.Resumed -> {
                // The search state is refreshed only once the view model factory is ready.
                if (isFactoryReady()) {
                    viewModel.updateSearchState()
                }
            }
        }
    }

    override fun handles(event: LifecycleEvent): Boolean {
        return when (event) {
            LifecycleEvent.BackPress -> {
                // Returns true only while isSearching is true, after clearing the search;
                // otherwise it returns false so this fragment does not consume the back press.
                viewModel.takeIf { it.isSearching }?.let {
                    it.onClearSearch()
                    true
                } ?: false
            }
            else -> false
        }
    }

    override fun onResultReceived(result: ResourcesUiItem) {
        val binding = binding
        val state = result
        val callback = viewModel

        //assign references
        binding.apply {
            setFormActions(state)
            setFormFieldState(callback)
        }

        state.apply {
            // Null counts as disabled: the root view is enabled only when the field holds exactly
            // true.
            isEnabled.observeField { binding.root.isEnabled = isEnabled.get() == true }
        }

        // builder controller
        val context = requireContext()
        val eventCallback = viewModel
        val resultCallback = viewModel

        // The view model serves as both the event callback and the result callback for this
        // controller.
        val controller = SectionControllerRefactored(context, state, eventCallback, resultCallback)
            .apply {

                // Enable if you want to track down odd behaviour in an Epoxy model
                isDebugLoggingEnabled = false
                setFilterDuplicates(true)
            }

        // Link controller to the recyclerview
        binding.listView.setController(controller)

        //Bind to the recyclerview
        state.searchResults.bindToController(controller)
        // Both lists feed the one controller, so a change to either the search results or the
        // sections reaches the same adapter.
        state.sections.bindToController(controller)

        controller.adapter.registerAdapterDataObserver(ScrollToTopObserver(binding))
    }

    override fun onSetupComplete() {
        // Kind 0 selects the MORE_LESS branch of FocusClearListener, which expects this fragment
        // as its receiver.
        binding.listView.setOnTouchListener(FocusClearListener(this, 0))
    }
}
