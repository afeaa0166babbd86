/*
 * Shows the home sections in a RecyclerView. When a HomeUiItem result arrives, onResultReceived
 * binds it, builds a section controller with the view model as event callback, binds sectionItems
 * to the list and registers a scroll-to-top observer. The home is reloaded silently with
 * loadHome(true) on a hidden-state change or a Resumed event, but only once isFactoryReady() is
 * true.
 */
package app.list2

import app.R
import app.base.BaseBindingFragment
import app.callbacks2.EventCallback
import app.databinding.RecyclerListBinding2
import app.navigation.LifecycleEvent
import app.navigation.LifecycleListener
import app.util.ObservableBindings
import com.galrario.features.common.modelControllers.SectionControllerRefactored
import com.galrario.features.home.HomeViewModel
import kotlin.reflect.KClass
import timber.log.Timber

class HomeFragment : BaseBindingFragment<RecyclerListBinding2, HomeViewModel, HomeUiItem>(),
    LifecycleListener {
    override fun onResultReceived(result: HomeUiItem) {
        binding.apply {
            viewModel = result
            val vm = createViewModel()
            val controller = SectionControllerRefactored(
                requireContext(),
                result,
                createViewModel() as EventCallback,
                null
            )
            controller.setDebugLoggingEnabled(false)
            controller.setFilterDuplicates(true)
            recyclerView.setController(controller)
            ObservableBindings.bindToRecyclerView(result.sectionItems, recyclerView)

            // Each result registers a new observer on the new controller's adapter.
            controller.adapter.registerAdapterDataObserver(ScrollToTopObserver(this))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // hidden is not checked, so the reload runs on both hide and show.
        if(isFactoryReady()) {
            (createViewModel() as HomeViewModel).loadHome(true)
        }
        super.onHiddenChanged(hidden)
    }

    override val layoutId: Int get() = R.layout.fragment_home
    override fun getViewModelClass(): KClass<HomeViewModel> = HomeViewModel::class
    override fun getInitialRoute(): String = "home"

    override fun onLifecycleEvent(event: LifecycleEvent) {
        when(event) {
            LifecycleEvent.BackPress -> {
                Timber.d("event back press")
            }
            LifecycleEvent.Paused -> {
                Timber.d("event paused")
            }
            LifecycleEvent.Resumed -> {
                if(isFactoryReady()) {
                    (createViewModel() as HomeViewModel).loadHome(true)
                }
            }
        }
    }
}
